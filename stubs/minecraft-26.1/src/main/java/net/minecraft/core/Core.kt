// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
@file:Suppress("UNCHECKED_CAST")

package net.minecraft.core

import java.util.Optional
import java.util.stream.Stream
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey

class Holder<T>(private val key: ResourceKey<T>, private val value: T) {
    fun unwrapKey() = Optional.of(key)
    fun value() = value
}

/** A registry: its entries in the world file's order, and its tags. */
class Registry<T>(private val key: ResourceKey<out Registry<T>>, values: Map<Identifier, T>, private val tags: Map<Identifier, List<Identifier>>) {
    private val holders = values.map { (id, value) -> Holder(ResourceKey.create(key, id), value) }

    fun key() = key
    fun asHolderIdMap(): Iterable<Holder<T>> = holders
    fun registryKeySet(): Set<ResourceKey<T>> = holders.mapTo(LinkedHashSet()) { it.unwrapKey().get() }
    val tagNames: Stream<TagKey<T>> get() = tags.keys.stream().map { TagKey.create(key, it) }
    /**
     * An id with no entry is skipped here; the game's tag loading instead rejects a tag with a
     * missing required id.
     */
    fun getOrCreateTag(tag: TagKey<T>): Iterable<Holder<T>> =
        tags[tag.location()].orEmpty().mapNotNull { id -> holders.find { it.unwrapKey().get().location() == id } }
}

interface HolderLookup {
    interface Provider
}

class RegistryAccess(private val registries: List<Registry<*>>) : HolderLookup.Provider {
    fun <E> lookup(key: ResourceKey<out Registry<out E>>): Optional<Registry<E>> =
        Optional.ofNullable(registries.find { it.key() == key } as Registry<E>?)

    fun <E> lookupOrThrow(key: ResourceKey<out Registry<out E>>): Registry<E> =
        lookup<E>(key).orElseThrow { IllegalStateException("Missing registry: $key") }

    fun registries(): Stream<RegistryEntry<*>> = registries.stream().map { RegistryEntry(it) }

    class RegistryEntry<T>(private val registry: Registry<T>) {
        fun key() = registry.key()
    }
}
