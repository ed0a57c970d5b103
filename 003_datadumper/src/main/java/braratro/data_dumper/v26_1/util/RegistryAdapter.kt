/*
 * For 26.1, lists a registry's tag names as CommonIdentifiers and returns the holders of a tag.
 */
package braratro.data_dumper.v26_1.util

import java.util.stream.Stream
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.tags.TagKey
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class RegistryAdapter : braratro.data_dumper.util.RegistryAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * Each tag's location is cast, which holds because the mixin makes Identifier a
     * CommonIdentifier; TagArgumentType completes from this stream.
     */
    override val Registry<*>.tagIds: Stream<CommonIdentifier>
        get() = tagNames.map { it.location() as CommonIdentifier }

    override fun <T : Any> Registry<T>.getOrCreateTag(tagKey: TagKey<T>): Iterable<Holder<T>> = getOrCreateTag(tagKey)
}
