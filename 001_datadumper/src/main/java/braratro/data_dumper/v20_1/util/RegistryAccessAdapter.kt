/*
 * Adds registry lookups as extension functions on class_5455, after the V1201 requireCurrent check
 * in the constructor.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_5455
import braratro.data_dumper.util.MinecraftVersion
import java.util.Optional

class RegistryAccessAdapter : braratro.data_dumper.util.RegistryAccessAdapter {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * Callers get the Optional from method_33310 as is and must handle its empty case themselves.
     */
    override fun <T> class_5455.lookupRegistry(registryKey: class_5321<class_2378<T>>): Optional<class_2378<T>> =
        method_33310(registryKey)

    /**
     * Returns the registry directly; whatever method_30530 does for an absent key reaches the
     * caller.
     */
    override fun <T> class_5455.lookupRegistryOrThrow(registryKey: class_5321<class_2378<T>>): class_2378<T> =
        method_30530(registryKey)
}
