/*
 * Makes CommonIdentifier values for v26_1 from Minecraft Identifier, either from a namespace and
 * path or by parsing a string.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.resources.Identifier
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class IdentifierFactory : braratro.data_dumper.util.IdentifierFactory {
    /**
     * Runs on every instantiation, before either factory method can be called.
     */
    init { MinecraftVersion.V261.requireCurrent() }

    override fun create(namespace: String, path: String) =
        Identifier.fromNamespaceAndPath(namespace, path) as CommonIdentifier

    override fun parse(value: String) = Identifier.parse(value) as CommonIdentifier
}
