/*
 * Turns registry contents into files and into command feedback. dumpEntries gets a codec from the
 * caller's provider. For each entry it reads the id and launches a coroutine that encodes the
 * value with registry-aware JSON ops. The coroutine writes the result, indented by two spaces, to
 * a path built from the entry's namespace, the registry's path and the entry's path.
 * sendRegistries reports a list of registry keys to the command's source.
 */
package braratro.data_dumper

import com.google.gson.stream.JsonWriter
import com.mojang.brigadier.context.CommandContext
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import java.nio.file.Path
import kotlin.io.path.createParentDirectories
import kotlin.io.path.writer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.minecraft.commands.CommandSourceStack
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.network.chat.Component
import net.minecraft.resources.RegistryOps
import net.minecraft.resources.ResourceKey
import net.minecraft.util.GsonHelper
import braratro.data_dumper.util.ComponentEventAdapter
import braratro.data_dumper.util.DataResultAdapter
import braratro.data_dumper.util.LoaderAdapter
import braratro.data_dumper.util.ResourceKeyAdapter

object RegistryDumper {
    fun getOutput(): Path = LoaderAdapter.gameDir.resolve(".datadumper")

    fun dumpEntries(
        entries: Iterable<Holder<Any>>,
        registryKey: ResourceKey<Registry<Any>>,
        registryManager: RegistryAccess,
        codecProvider: (ResourceKey<out Registry<*>>) -> Codec<Any>?
    ) {
        // Without a codec for this registry nothing is written.
        val encoder = codecProvider(registryKey) ?: return
        // Each entry is written on its own IO coroutine, which is not awaited.
        for (entry in entries) {
            // The key is read before launching. An entry without a key therefore throws
            // NoSuchElementException here, on the caller's thread, and the remaining entries are
            // never launched.
            val id = ResourceKeyAdapter.getIdentifier(entry.unwrapKey().orElseThrow())
            // Each scope is new and has no parent job, so an encoding or IO failure ends only that
            // coroutine and is never thrown to the caller of dumpEntries.
            CoroutineScope(CoroutineName("Dump $id")).launch(Dispatchers.IO) {
                val registryOps = RegistryOps.create(JsonOps.INSTANCE, registryManager)
                // <output>/<entry namespace>/<registry path>/<entry path>.json
                getOutput()
                    .resolve(id.namespace)
                    .resolve(ResourceKeyAdapter.getIdentifier(registryKey).path)
                    .resolve("${id.path}.json")
                    .also { it.createParentDirectories() }
                    .writer()
                    .use {
                        JsonWriter(it).apply {
                            setIndent("  ")
                            // The throwing unwrap goes through DataResultAdapter because
                            // DataResult's own method differs between game versions. For example,
                            // test:b's value {"v": [1, true]} comes out as the indented JSON that
                            // the tests compare.
                            GsonHelper.writeValue(this, DataResultAdapter.getOrThrow(encoder.encodeStart(registryOps, entry.value())), null)
                        }
                    }
            }
        }
    }

    fun sendRegistries(context: CommandContext<CommandSourceStack>, keys: List<ResourceKey<*>>) {
        // A player gets one summary line whose copy action holds all keys; the console a line a key.
        if (context.source.isPlayer())
            context.source.sendSuccess({
                val message = Component.literal("/${context.input}\n").append(Component.translatable("datadumper.message.clickToCopy"))
                // The count is the number of keys, so two registries give "Listed 2 ids" in the
                // player test.
                Component.translatable("commands.datadumper.registries.feedback.player", keys.size).apply {
                    setStyle(
                        getStyle().withHoverEvent(ComponentEventAdapter.showText(message))
                            .withClickEvent(ComponentEventAdapter.copyToClipboard(keys.joinToString("\n") {
                                // The copied text holds one id per line, for example
                                // minecraft:block and test:dynamic separated by a newline.
                                ResourceKeyAdapter.getIdentifier(it).toString()
                            }))
                    )
                }
            }, false)
        else
            keys.forEach { context.source.sendSuccess({ Component.literal(ResourceKeyAdapter.getIdentifier(it).toString()) }, false) }
    }
}
