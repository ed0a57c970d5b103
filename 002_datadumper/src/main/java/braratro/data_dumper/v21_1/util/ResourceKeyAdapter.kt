/*
 * Converts between CommonIdentifier and class_5321 keys: it builds a registry key from an
 * identifier and reads a key's identifier back.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ResourceKeyAdapter : braratro.data_dumper.util.ResourceKeyAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * T is not checked, so the caller decides which element type the key stands for.
     */
    override fun <T> createRegistryKey(id: CommonIdentifier): class_5321<class_2378<T>> =
        class_5321.method_29180(id as class_2960)

    /**
     * The cast ties CommonIdentifier to method_29177's result type.
     */
    override val class_5321<*>.identifier: CommonIdentifier
        get() = method_29177() as CommonIdentifier
}
