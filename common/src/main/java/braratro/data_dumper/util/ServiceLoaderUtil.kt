/*
 * Resolves an adapter interface to the implementation for the running game. Providers are tried in
 * ServiceLoader order and the first that constructs is returned; when none does, the error names
 * the interface and the version.
 */
package braratro.data_dumper.util

import braratro.data_dumper.DataDumper
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import org.slf4j.Logger

object ServiceLoaderUtil {
    val defaultLogger: Logger = DataDumper.logger

    /**
     * The first listed implementation that constructs. The others refuse the running game version
     * in their constructor and are skipped.
     */
    fun <T> findService(clazz: Class<T>, loader: ServiceLoader<T>, logger: Logger): T {
        for (provider in loader.stream()) {
            try {
                // Provider.get wraps a constructor's exception, such as a failed requireCurrent,
                // in ServiceConfigurationError. That error is logged at debug level and the next
                // provider is tried.
                return provider.get()
            } catch (e: ServiceConfigurationError) {
                logger.debug("Skipped {}: {}", provider.type().name, e.cause?.message)
            }
        }
        val version = runCatching { MinecraftVersionNameProvider.currentVersionName() }.getOrDefault("of unknown version")
        error("No implementation of ${clazz.name} supports Minecraft $version")
    }

    inline fun <reified T> findService(): T = findService(T::class.java, ServiceLoader.load(T::class.java), defaultLogger)

    inline fun <reified T> load(): T = findService()
}
