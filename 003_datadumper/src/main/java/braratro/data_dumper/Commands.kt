/*
 * Builds the Brigadier command tree rooted at "datadumper". The "registries" branch lists every
 * registry key in the source's registry access. "registry <key>" lists the entry keys of one
 * registry, optionally narrowed by a tag or a regex. "entry <key>" narrows the same way, but first
 * hands the matched holders to RegistryDumper.dumpEntries and then sends their keys. Every
 * executor returns the number of keys it sent as the command result. The tag and regex nodes read
 * the "key" argument from their parent, so they only work when attached under a "key" node.
 */
package braratro.data_dumper

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.serialization.Codec
import kotlin.streams.asSequence
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.util.ArgumentTypeAdapter
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.RegistryAccessAdapter
import braratro.data_dumper.util.ResourceKeyAdapter
import braratro.data_dumper.util.SuggestResourceProvider
import braratro.data_dumper.util.TagKeyAdapter
import java.util.regex.Pattern

/**
 * The caller supplies three functions: the permission predicate applied to the root, the source of
 * suggestions for "entry <key>", and the codec lookup passed through to dumpEntries.
 */
fun buildCommands(
    permissionChecker: (CommandSourceStack) -> Boolean,
    dynamicRegistryKeys: () -> Iterable<CommonIdentifier>,
    dynamicRegistryCodec: (ResourceKey<out Registry<*>>) -> Codec<Any>?
): LiteralArgumentBuilder<CommandSourceStack> {
    val registryTag = Commands.argument("tag", TagArgumentType())
        .executes { context ->
            val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
            val registry = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey)
            // Minecraft's getOrCreateTag gives an empty set for a tag the registry does not know,
            // so an unknown tag reports 0 instead of failing.
            val keys = registry.getOrCreateTag(TagKeyAdapter.create(registryKey, context.getArgument("tag", CommonIdentifier::class.java)))
                .map { it.unwrapKey().orElseThrow() }
            // Keys are sent in tag order, unsorted, unlike the plain "registry <key>" listing.
            RegistryDumper.sendRegistries(context, keys)
            keys.size
        }

    val registryRegex = Commands.argument("regex", RegexArgumentType())
        .executes { context ->
            val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
            val registry = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey)
            val pattern = context.getArgument("regex", Pattern::class.java)
            // Holders are walked in registry id order, and the output keeps that order.
            val keys = registry.asHolderIdMap().asSequence()
                .map { holder -> holder.unwrapKey().orElseThrow() }
                .filter { key -> pattern.matcher(ResourceKeyAdapter.getIdentifier(key).toString()).find() }
                .toList()
            RegistryDumper.sendRegistries(context, keys)
            keys.size
        }

    val registry = Commands.literal("registry")
        .then(
            Commands.argument("key", ArgumentTypeAdapter.identifier())
                .suggests { context, builder ->
                    SuggestResourceProvider.suggestResource(
                        context.source.registryAccess().registries().map { ResourceKeyAdapter.getIdentifier(it.key()) },
                        builder
                    )
                }
                .executes { context ->
                    val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
                    val keys = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey).registryKeySet()
                    // Sorting by the identifier string puts "minecraft:acacia_log" before
                    // "minecraft:birch_log", whatever their registry ids are.
                    RegistryDumper.sendRegistries(context, keys.sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() })
                    keys.size
                }
                .then(registryTag)
                .then(registryRegex)
        )

    val entryTag = Commands.argument("tag", TagArgumentType())
        .executes { context ->
            val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
            val registry = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey)
            val entries = registry.getOrCreateTag(TagKeyAdapter.create(registryKey, context.getArgument("tag", CommonIdentifier::class.java)))
            // Entries are dumped before their keys are sent to the command source.
            RegistryDumper.dumpEntries(entries, registryKey, context.source.registryAccess(), dynamicRegistryCodec)
            val keys = entries.map { it.unwrapKey().orElseThrow() }
            RegistryDumper.sendRegistries(context, keys)
            keys.size
        }

    val entryRegex = Commands.argument("regex", RegexArgumentType())
        .executes { context ->
            val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
            val registry = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey)
            val pattern = context.getArgument("regex", Pattern::class.java)
            val entries = registry.asHolderIdMap().asSequence()
                .filter { entry -> pattern.matcher(ResourceKeyAdapter.getIdentifier(entry.unwrapKey().orElseThrow()).toString()).find() }
                .toList()
            RegistryDumper.dumpEntries(entries, registryKey, context.source.registryAccess(), dynamicRegistryCodec)
            val keys = entries.map { it.unwrapKey().orElseThrow() }
            RegistryDumper.sendRegistries(context, keys)
            // entries.size equals keys.size, since keys is mapped one-to-one from entries.
            entries.size
        }

    val entry = Commands.literal("entry")
        .then(
            Commands.argument("key", ArgumentTypeAdapter.identifier())
                .suggests { _, builder ->
                    SuggestResourceProvider.suggestResource(dynamicRegistryKeys(), builder)
                }
                .executes { context ->
                    val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
                    val registry = RegistryAccessAdapter.lookupRegistryOrThrow(context.source.registryAccess(), registryKey)
                    // All holders are dumped in id order, but the keys sent on the next lines are
                    // sorted by identifier.
                    RegistryDumper.dumpEntries(registry.asHolderIdMap().toList(), registryKey, context.source.registryAccess(), dynamicRegistryCodec)
                    val keys = registry.registryKeySet().sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() }
                    RegistryDumper.sendRegistries(context, keys)
                    keys.size
                }
                .then(entryTag)
                .then(entryRegex)
        )

    // requires sits on the root literal, so the permission check gates every subcommand at once.
    return Commands.literal("datadumper")
        .requires(permissionChecker)
        .then(Commands.literal("registries")
            .executes { context ->
                val registries = context.source.registryAccess().registries().asSequence()
                    .map { it.key() }
                    .sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() }
                    .toList()
                RegistryDumper.sendRegistries(context, registries)
                registries.size
            }
        )
        .then(registry)
        .then(entry)
}
