/*
 * Version-specific identifier factory that builds and parses ResourceLocation values and returns
 * them as CommonIdentifier.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.resources.ResourceLocation
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class IdentifierFactory : braratro.data_dumper.util.IdentifierFactory {
    /**
     * Runs the V1211 version check at construction, before any create or parse call can be made.
     */
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    override fun create(namespace: String, path: String): CommonIdentifier = ResourceLocation.fromNamespaceAndPath(namespace, path) as CommonIdentifier

    override fun parse(value: String): CommonIdentifier = ResourceLocation.parse(value) as CommonIdentifier
}
