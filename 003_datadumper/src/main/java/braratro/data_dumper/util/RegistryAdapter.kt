/*
 * Exposes registry tag lookups as extension members, whose implementation is chosen at runtime.
 */
package braratro.data_dumper.util

import java.util.stream.Stream
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.tags.TagKey

interface RegistryAdapter {
    val Registry<*>.tagIds: Stream<CommonIdentifier>
    fun <T : Any> Registry<T>.getOrCreateTag(tagKey: TagKey<T>): Iterable<Holder<T>>

    /**
     * The companion forwards every member to the implementation returned by
     * ServiceLoaderUtil.findService().
     */
    companion object : RegistryAdapter by ServiceLoaderUtil.findService()
}
