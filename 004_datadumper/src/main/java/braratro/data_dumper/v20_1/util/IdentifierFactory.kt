/*
 * Builds identifiers by constructing Minecraft ResourceLocation objects and casting them to
 * CommonIdentifier, after MinecraftVersion.V1201.requireCurrent() runs on construction.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.resources.ResourceLocation
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class IdentifierFactory : braratro.data_dumper.util.IdentifierFactory {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    override fun create(namespace: String, path: String): CommonIdentifier {
        // The cast succeeds only if ResourceLocation implements CommonIdentifier at runtime.
        return ResourceLocation(namespace, path) as CommonIdentifier
    }

    override fun parse(value: String): CommonIdentifier {
        return ResourceLocation(value) as CommonIdentifier
    }

}
