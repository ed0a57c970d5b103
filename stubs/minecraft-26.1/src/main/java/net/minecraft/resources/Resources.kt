// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.resources

import com.mojang.serialization.Codec
import com.mojang.serialization.DynamicOps
import net.minecraft.core.HolderLookup
import net.minecraft.core.Registry

/** The identifier of 1.21, which the mod's older adapters name. */
typealias ResourceLocation = Identifier

class Identifier(val namespace: String, val path: String) {
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    override fun toString() = "$namespace:$path"
    override fun equals(other: Any?) = other is Identifier && other.toString() == toString()
    override fun hashCode() = toString().hashCode()

    companion object {
        @JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
        @JvmStatic fun parse(id: String) = Identifier(id)
    }
}

/** An entry's id within the registry named by [registry]. */
data class ResourceKey<T> private constructor(private val registry: Identifier, private val location: Identifier) {
    fun location() = location
    override fun toString() = "ResourceKey[$registry / $location]"

    companion object {
        private val ROOT = Identifier("minecraft", "root")
        @JvmStatic fun <T> createRegistryKey(id: Identifier) = ResourceKey<Registry<T>>(ROOT, id)
        @JvmStatic fun <T> create(registry: ResourceKey<out Registry<T>>, id: Identifier) = ResourceKey<T>(registry.location, id)
    }
}

class RegistryOps<T> private constructor(ops: DynamicOps<T>) : DynamicOps<T> by ops {
    companion object {
        @JvmStatic fun <T> create(ops: DynamicOps<T>, lookup: HolderLookup.Provider) = RegistryOps(ops)
    }
}

/** A dynamic registry with the codec of its elements. */
class RegistryDataLoader {
    class RegistryData<T>(private val key: ResourceKey<out Registry<T>>, private val elementCodec: Codec<T>) {
        fun key() = key
        fun elementCodec() = elementCodec
    }
}
