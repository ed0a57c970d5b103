/*
 * Serializes one registry entry's value to an indented JSON file under the dumper's output
 * directory, nested by the entry's namespace, then the registry key's path, then the entry's path.
 * The codec encodes through ops built from JsonOps and the registry manager, and a JsonWriter
 * writes the result.
 */
package braratro.data_dumper

import com.google.gson.stream.JsonWriter
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps

import kotlin.io.path.createParentDirectories
import kotlin.io.path.writer

import net.minecraft.class_2378
import net.minecraft.class_3518
import net.minecraft.class_5321
import net.minecraft.class_5455
import net.minecraft.class_6880
import net.minecraft.class_6903
import net.minecraft.class_7225

import braratro.data_dumper.util.ResourceKeyAdapter.Companion.identifier

internal fun dumpEntry(
    registryManager: class_5455,
    entry: class_6880<Any>,
    registryKey: class_5321<class_2378<Any>>,
    codec: Codec<Any>,
) {
    // The cast requires registryManager to also be a class_7225.class_7874; if it is not, a
    // ClassCastException is thrown before any file is touched.
    val registryOps =
        class_6903.method_46632(
            JsonOps.INSTANCE,
            registryManager as class_7225.class_7874,
        )
    val output = RegistryDumper.getOutput()
    // <output>/<entry namespace>/<registry path>/<entry path>.json
    val namespacePath =
        output.resolve(entry.method_40230().orElseThrow().identifier.namespace)
    val registryPath = namespacePath.resolve(registryKey.identifier.path)
    // For example, entry a:b/c in a registry whose key path is x/y is written to
    // <output>/a/x/y/b/c.json; orElseThrow fails for an entry without a key.
    val entryPath = registryPath.resolve("${entry.method_40230().orElseThrow().identifier.path}.json")
    // The missing directories are created so the writer can open the file; writer() then truncates
    // any existing file.
    entryPath.createParentDirectories()
    entryPath.writer().use { writer ->
        val jsonWriter =
            JsonWriter(writer).apply {
                setIndent("  ")
            }
        // Encoding runs inside use, so the writer is still closed when getOrThrow throws on an
        // error result.
        class_3518.method_43677(
            jsonWriter,
            codec.encodeStart(registryOps, entry.comp_349()).getOrThrow(),
            null,
        )
    }
}
