/*
 * Converts in both directions between CommonIdentifier values and class_5321 keys, after the V1201
 * constructor check.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ResourceKeyAdapter : braratro.data_dumper.util.ResourceKeyAdapter {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * The id must be a class_2960 at runtime or the cast throws; T itself is never checked.
     */
    override fun <T> createRegistryKey(id: CommonIdentifier): class_5321<class_2378<T>> =
        class_5321.method_29180(id as class_2960)

    override val class_5321<*>.identifier: CommonIdentifier get() = method_29177() as CommonIdentifier
}
