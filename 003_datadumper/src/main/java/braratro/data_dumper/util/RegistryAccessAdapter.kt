package braratro.data_dumper.util

import java.util.Optional
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceKey

/**
 * Extension members, so they are callable only inside with(RegistryAccessAdapter) or a similar
 * receiver scope; the companion's function takes the registry access as an argument.
 */
interface RegistryAccessAdapter {
    fun <T : Any> RegistryAccess.lookupRegistry(registryKey: ResourceKey<Registry<T>>): Optional<Registry<T>>
    fun <T : Any> RegistryAccess.lookupRegistryOrThrow(registryKey: ResourceKey<Registry<T>>): Registry<T>

    companion object : RegistryAccessAdapter by ServiceLoaderUtil.findService() {
        @JvmName("lookupRegistryOrThrowOf")
        fun <T : Any> lookupRegistryOrThrow(access: RegistryAccess, registryKey: ResourceKey<Registry<T>>) =
            access.lookupRegistryOrThrow(registryKey)
    }
}
