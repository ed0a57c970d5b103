/*
 * Extends class_2378 with tag listing and tag lookup for shared code, after the V1211 check.
 */
package braratro.data_dumper.v21_1.util

import java.util.stream.Stream

import net.minecraft.class_2378
import net.minecraft.class_6862
import net.minecraft.class_6880

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class RegistryAdapter : braratro.data_dumper.util.RegistryAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * Maps each key from method_40273 to its comp_327 value and casts it; the stream is lazy, so
     * the casts run only as it is consumed.
     */
    override fun class_2378<*>.getTagIds(): Stream<CommonIdentifier> =
        method_40273().map { it.comp_327() as CommonIdentifier }

    /**
     * Returns method_40260's result directly as an Iterable of class_6880 entries.
     */
    override fun <T> class_2378<T>.getOrCreateTag(tagKey: class_6862<T>): Iterable<class_6880<T>> =
        method_40260(tagKey)
}
