/*
 * Creates class_2960 identifiers from a namespace and path or parses them from one string,
 * returning them as CommonIdentifier.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.class_2960

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class IdentifierFactory : braratro.data_dumper.util.IdentifierFactory {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    override fun create(
        namespace: String,
        path: String,
    ): CommonIdentifier = class_2960.method_60655(namespace, path) as CommonIdentifier

    override fun parse(value: String): CommonIdentifier = class_2960.method_60654(value) as CommonIdentifier
}
