/*
 * Converts a CommonIdentifier into a class_5321 registry key and a key back into its identifier,
 * via the companion's service.
 */
package braratro.data_dumper.util

import net.minecraft.class_2378
import net.minecraft.class_5321

interface ResourceKeyAdapter {
    fun <T> createRegistryKey(id: CommonIdentifier): class_5321<class_2378<T>>
    val class_5321<*>.identifier: CommonIdentifier

    companion object: ResourceKeyAdapter by ServiceLoaderUtil.findService() {
        /**
         * Renamed because the identifier getter also compiles to getIdentifier(class_5321).
         */
        @JvmName("identifierOf")
        fun getIdentifier(key: class_5321<*>) = key.identifier
    }
}
