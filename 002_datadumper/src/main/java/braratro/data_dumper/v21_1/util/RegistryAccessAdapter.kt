/*
 * Offers two registry lookups by key on class_5455: one returns an Optional, the other returns the
 * registry directly.
 */
package braratro.data_dumper.v21_1.util

import java.util.Optional

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_5455

import braratro.data_dumper.util.MinecraftVersion

class RegistryAccessAdapter : braratro.data_dumper.util.RegistryAccessAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * Delegates to method_33310, so the caller handles absence through the Optional.
     */
    override fun <T> class_5455.lookupRegistry(registryKey: class_5321<class_2378<T>>): Optional<class_2378<T>> =
        method_33310(registryKey)

    /**
     * Use this variant only where the registry must exist, because its result type leaves no room
     * for absence.
     */
    override fun <T> class_5455.lookupRegistryOrThrow(registryKey: class_5321<class_2378<T>>): class_2378<T> =
        method_30530(registryKey)
}
