/*
 * Writes registry data as files under a ".datadumper" folder in the game directory, and reports
 * registry keys back to a command source. dumpFailedEntry copies a resource's bytes unchanged.
 * dumpEntries looks up a codec by registry key and encodes each entry to pretty-printed JSON,
 * launching one IO coroutine per entry, so it returns before the files are written. sendRegistries
 * either sends one summary message with a copy-to-clipboard action or one message per key.
 */
package braratro.data_dumper

import com.mojang.brigadier.context.CommandContext
import com.mojang.serialization.Codec
import com.google.gson.stream.JsonWriter
import com.mojang.serialization.JsonOps
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_3298
import net.minecraft.class_3518
import net.minecraft.class_5321
import net.minecraft.class_5455
import net.minecraft.class_6880
import net.minecraft.class_6903
import net.minecraft.class_7225
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.ComponentEventAdapter
import braratro.data_dumper.util.DataResultAdapter
import braratro.data_dumper.util.LoaderAdapter
import braratro.data_dumper.util.ResourceKeyAdapter
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.createParentDirectories
import kotlin.io.path.writer
import kotlin.jvm.JvmStatic

object RegistryDumper {
    /**
     * Resolved on every call, so both dump methods share this root.
     */
    fun getOutput(): Path = LoaderAdapter.gameDir.resolve(".datadumper")

    @JvmStatic
    fun dumpFailedEntry(identifier: CommonIdentifier, resource: class_3298) {
        // The file path is the namespace, then the identifier path, with no extension added;
        // Files.write overwrites an existing file.
        getOutput()
            .resolve(identifier.namespace)
            .resolve(identifier.path)
            .also { it.createParentDirectories() }
            .let { Files.write(it, resource.method_14482().use { input -> input.readAllBytes() }) }
    }

    fun dumpEntries(
        entries: Iterable<class_6880<Any>>,
        registryKey: class_5321<class_2378<Any>>,
        registryManager: class_5455,
        codecProvider: (class_5321<out class_2378<*>>) -> Codec<Any>?
    ) {
        // A null codec skips the whole registry, so nothing is written and no coroutine is
        // launched.
        val encoder = codecProvider(registryKey) ?: return
        for (entry in entries) {
            // Each entry is encoded and written on its own IO coroutine
            CoroutineScope(CoroutineName("Dump ${ResourceKeyAdapter.getIdentifier(entry.method_40230().orElseThrow())}")).launch(Dispatchers.IO) {
                // The cast fails inside the coroutine if registryManager is not a
                // class_7225.class_7874.
                val registryOps = class_6903.method_46632(JsonOps.INSTANCE, registryManager as class_7225.class_7874)
                // For example, entry foo:bar in registry minecraft:item goes to
                // .datadumper/foo/item/bar.json; the registry's own namespace is dropped.
                getOutput()
                    .resolve(ResourceKeyAdapter.getIdentifier(entry.method_40230().orElseThrow()).namespace)
                    .resolve(ResourceKeyAdapter.getIdentifier(registryKey).path)
                    .resolve("${ResourceKeyAdapter.getIdentifier(entry.method_40230().orElseThrow()).path}.json")
                    .also { it.createParentDirectories() }
                    .writer()
                    .use {
                        JsonWriter(it).apply {
                            setIndent("  ")
                            // getOrThrow throws when encoding fails, which affects only this
                            // entry's separate scope.
                            class_3518.method_43677(
                                this,
                                DataResultAdapter.getOrThrow(
                                    encoder.encodeStart(registryOps, entry.comp_349())
                                ),
                                null
                            )
                        }
                    }
            }
        }
    }

    fun sendRegistries(context: CommandContext<class_2168>, keys: List<class_5321<*>>) {
        // When method_43737 holds, all keys are summarised by count in one message.
        if (context.source.method_43737())
            context.source.method_9226({
                class_2561.method_43469(
                    "commands.datadumper.registries.feedback.player",
                    keys.size
                )
                    .apply {
                        // The hover text is the typed command with a "/" prefix, a newline, and
                        // then the click-to-copy hint.
                        val message = class_2561.method_43470("/${context.input}\n")
                            .method_10852(class_2561.method_43471("datadumper.message.clickToCopy"))
                        method_10862(
                            method_10866().method_10949(ComponentEventAdapter.showText(message))
                                .method_10958(ComponentEventAdapter.copyToClipboard(keys.joinToString("\n") {
                                    ResourceKeyAdapter.getIdentifier(it).toString()
                                }))
                        )
                    }
            }, false)
        else
            keys.forEach {
                // Otherwise each key's identifier is sent as its own message.
                context.source.method_9226({
                    class_2561.method_43470(
                        ResourceKeyAdapter.getIdentifier(it).toString()
                    )
                }, false)
            }
    }
}
