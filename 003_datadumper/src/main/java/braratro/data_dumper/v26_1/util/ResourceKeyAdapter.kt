/*
 * Converts between CommonIdentifier and 26.1's resource keys by casting in both directions.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ResourceKeyAdapter : braratro.data_dumper.util.ResourceKeyAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * A CommonIdentifier backed by a class other than Identifier fails here with
     * ClassCastException.
     */
    override fun <T : Any> createRegistryKey(id: CommonIdentifier): ResourceKey<Registry<T>> =
        ResourceKey.createRegistryKey(id as Identifier)

    override val ResourceKey<*>.identifier: CommonIdentifier
        get() = location() as CommonIdentifier
}
