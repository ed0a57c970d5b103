/*
 * Builds a class_6862 tag key from a registry key and a CommonIdentifier, after the V1211 check.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_6862

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class TagKeyAdapter : braratro.data_dumper.util.TagKeyAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * The identifier is cast to class_2960, and T ties the tag's element type to the registry
     * key's, so a mismatched pair fails to compile.
     */
    override fun <T> create(
        registryKey: class_5321<class_2378<T>>,
        id: CommonIdentifier,
    ): class_6862<T> = class_6862.method_40092(registryKey, id as class_2960)
}
