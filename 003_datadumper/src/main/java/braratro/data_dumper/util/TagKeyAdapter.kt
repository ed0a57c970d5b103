/*
 * Creates tag keys from a registry key and an identifier, delegating through the companion to a
 * service located by ServiceLoaderUtil.
 */
package braratro.data_dumper.util

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey

interface TagKeyAdapter {
    fun <T : Any> create(registryKey: ResourceKey<Registry<T>>, id: CommonIdentifier): TagKey<T>

    companion object : TagKeyAdapter by ServiceLoaderUtil.findService()
}
