/*
 * Builds a class_6862 tag key from a registry key and a CommonIdentifier, after the V1201 check in
 * the constructor.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_6862
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class TagKeyAdapter : braratro.data_dumper.util.TagKeyAdapter {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * The id must be a class_2960 at runtime, otherwise the cast throws ClassCastException.
     */
    override fun <T> create(registryKey: class_5321<class_2378<T>>, id: CommonIdentifier): class_6862<T> =
        class_6862.method_40092(registryKey, id as class_2960)
}
