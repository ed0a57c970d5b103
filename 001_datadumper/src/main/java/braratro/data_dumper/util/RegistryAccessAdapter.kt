/*
 * Looks up a registry on a class_5455 by key, as an Optional or as a plain value, delegating to
 * the implementation from ServiceLoaderUtil.findService().
 */
package braratro.data_dumper.util

import java.util.Optional

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_5455

interface RegistryAccessAdapter {
    fun <T> class_5455.lookupRegistry(registryKey: class_5321<class_2378<T>>): Optional<class_2378<T>>
    fun <T> class_5455.lookupRegistryOrThrow(registryKey: class_5321<class_2378<T>>): class_2378<T>

    companion object: RegistryAccessAdapter by ServiceLoaderUtil.findService() {
        // @JvmName is needed because the inherited extension compiles to the same JVM name and
        // parameters.
        @JvmName("lookupRegistryOrThrowOf")
        fun <T> lookupRegistryOrThrow(access: class_5455, registryKey: class_5321<class_2378<T>>) =
            access.lookupRegistryOrThrow(registryKey)
    }
}
