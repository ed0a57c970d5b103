/*
 * Creates CommonIdentifier values either from a namespace and a path or from a single string by
 * building a class_2960 and casting it, after the V1201 constructor check.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.class_2960
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class IdentifierFactory : braratro.data_dumper.util.IdentifierFactory {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * The cast throws ClassCastException at runtime if the built object is not a CommonIdentifier.
     */
    override fun create(namespace: String, path: String): CommonIdentifier =
        class_2960(namespace, path) as CommonIdentifier

    override fun parse(value: String): CommonIdentifier =
        class_2960(value) as CommonIdentifier
}
