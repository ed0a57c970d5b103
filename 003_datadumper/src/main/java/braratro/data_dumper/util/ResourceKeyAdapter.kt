/*
 * Converts between identifiers and resource keys through an implementation that the companion
 * obtains from ServiceLoaderUtil.
 */
package braratro.data_dumper.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey

interface ResourceKeyAdapter {
    fun <T : Any> createRegistryKey(id: CommonIdentifier): ResourceKey<Registry<T>>

    val ResourceKey<*>.identifier: CommonIdentifier

    companion object : ResourceKeyAdapter by ServiceLoaderUtil.findService() {
        /**
         * Plain function form of the identifier extension, named identifierOf on the JVM.
         */
        @JvmName("identifierOf")
        fun getIdentifier(key: ResourceKey<*>) = key.identifier
    }
}
