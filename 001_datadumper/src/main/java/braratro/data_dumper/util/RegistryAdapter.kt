/*
 * Extension hooks that stream a registry's tag ids and give the holders of a tag key as an
 * Iterable. Callers use them inside with(RegistryAdapter).
 */
package braratro.data_dumper.util

import java.util.stream.Stream

import net.minecraft.class_2378
import net.minecraft.class_6862
import net.minecraft.class_6880

interface RegistryAdapter {
    fun class_2378<*>.getTagIds(): Stream<CommonIdentifier>
    fun <T> class_2378<T>.getOrCreateTag(tagKey: class_6862<T>): Iterable<class_6880<T>>

    companion object: RegistryAdapter by ServiceLoaderUtil.findService()
}
