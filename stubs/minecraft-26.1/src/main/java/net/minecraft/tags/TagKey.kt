// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.tags

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

data class TagKey<T>(private val registry: ResourceKey<out Registry<T>>, private val location: Identifier) {
    fun location() = location

    companion object {
        @JvmStatic fun <T> create(registry: ResourceKey<out Registry<T>>, location: Identifier) = TagKey(registry, location)
    }
}
