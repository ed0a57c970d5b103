/*
 * Creates 26.1 tag keys for a registry from CommonIdentifiers.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class TagKeyAdapter : braratro.data_dumper.util.TagKeyAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * The id must be a game Identifier; any other CommonIdentifier implementation throws
     * ClassCastException here.
     */
    override fun <T : Any> create(registryKey: ResourceKey<Registry<T>>, id: CommonIdentifier): TagKey<T> =
        TagKey.create(registryKey, id as Identifier)
}
