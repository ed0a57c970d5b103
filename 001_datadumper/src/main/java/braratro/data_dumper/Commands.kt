/*
 * Builds the Brigadier command tree rooted at the literal "datadumper", with three branches:
 * "registries", "registry <key> [tag|regex]" and "entry <key> [tag|regex]". Every executor
 * resolves its registry from the source's registry access, picks a set of resource keys and passes
 * them to RegistryDumper.sendRegistries. It then returns how many keys it found as the command
 * result. The "entry" executors also call RegistryDumper.dumpEntries on the matching entries
 * first. The tag and regex nodes read the "key" argument, so they work only as children of a "key"
 * node.
 */
package braratro.data_dumper

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.serialization.Codec
import java.util.regex.Pattern
import kotlin.streams.asSequence
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2378
import net.minecraft.class_5321
import braratro.data_dumper.util.ArgumentTypeAdapter
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.RegistryAccessAdapter
import braratro.data_dumper.util.ResourceKeyAdapter
import braratro.data_dumper.util.SuggestResourceProvider
import braratro.data_dumper.util.TagKeyAdapter

/**
 * permissionChecker gates the whole tree, dynamicRegistryKeys is used only for "entry" key
 * suggestions, and dynamicRegistryCodec is handed unchanged to every dumpEntries call.
 */
fun buildCommands(
    permissionChecker: (class_2168) -> Boolean,
    dynamicRegistryKeys: () -> Iterable<CommonIdentifier>,
    dynamicRegistryCodec: (class_5321<out class_2378<*>>) -> Codec<Any>?
): LiteralArgumentBuilder<class_2168> {
    // Reads the "key" argument, so this node only works when attached under the "key" node, as it
    // is below.
    val registryTag = class_2170.method_9244("tag", TagArgumentType()).executes { context ->
        val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
        // If the key names no registry, lookupRegistryOrThrow throws and the executor stops before
        // anything is sent.
        val registryHolder =
            RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)
        val registryEntries = registryHolder.method_40260(
            TagKeyAdapter.create(resourceKey, context.getArgument("tag", CommonIdentifier::class.java))
        )
        // orElseThrow means every tag member must carry a resource key, or the command fails.
        // Unlike the plain registry listing, tag results are sent in the order method_40260 yields
        // them, without sorting.
        val registryKeys = registryEntries.map { entry -> entry.method_40230().orElseThrow() }
        RegistryDumper.sendRegistries(context, registryKeys)
        // An empty tag still sends an empty list and returns 0.
        return@executes registryKeys.size
    }

    val registryRegex = class_2170.method_9244("regex", RegexArgumentType()).executes { context ->
        val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
        val registryHolder: class_2378<*> =
            RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)
        val pattern = context.getArgument("regex", Pattern::class.java)
        // Keys are unwrapped before the filter runs, so orElseThrow applies to every entry in the
        // registry, not only to those that match.
        val registryKeys = registryHolder.method_40295()
            .asSequence()
            .map { it.method_40230().orElseThrow() }
            .filter {
                // find() searches for the pattern anywhere in the identifier string, so "stone"
                // also matches an id containing "cobblestone". Use ^ and $ anchors to require a
                // whole match.
                pattern.matcher(ResourceKeyAdapter.getIdentifier(it).toString()).find()
            }
            .toList()
        RegistryDumper.sendRegistries(context, registryKeys)
        return@executes registryKeys.size
    }

    val registry = class_2170.method_9247("registry")
        .then(
            class_2170.method_9244("key", ArgumentTypeAdapter.identifier()).suggests { context, builder ->
                val registryKeys = context.source.method_30497().method_40311()
                    .map { ResourceKeyAdapter.getIdentifier(it.comp_350()) }
                SuggestResourceProvider.suggestResource(registryKeys, builder)
            }.executes { context ->
                val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
                val registryHolder: class_2378<*> =
                    RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)

                // The key set is sorted by identifier string so the output order is stable.
                // Sorting keeps the size, so the returned count equals the number of keys sent.
                val registryKeys = registryHolder.method_42021()
                RegistryDumper.sendRegistries(
                    context,
                    registryKeys.sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() }
                )
                return@executes registryKeys.size
            }.then(registryTag).then(registryRegex)
        )

    // Same "key" dependency as the registry tag node; attached under "key" below.
    val entryTag = class_2170.method_9244("tag", TagArgumentType()).executes { context ->
        val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
        val registryHolder =
            RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)
        val registryEntries = registryHolder.method_40260(
            TagKeyAdapter.create(resourceKey, context.getArgument("tag", CommonIdentifier::class.java))
        )

        // The dump runs before the keys are sent. If dumpEntries throws, nothing is sent and no
        // count is returned.
        RegistryDumper.dumpEntries(registryEntries, resourceKey, context.source.method_30497(), dynamicRegistryCodec)

        val registryKeys = registryEntries.map { entry -> entry.method_40230().orElseThrow() }
        RegistryDumper.sendRegistries(context, registryKeys)
        return@executes registryKeys.size
    }

    val entryRegex = class_2170.method_9244("regex", RegexArgumentType()).executes { context ->
        val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
        val registryHolder =
            RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)

        val pattern = context.getArgument("regex", Pattern::class.java)
        // This filter keeps entries rather than keys because dumpEntries needs the entries. The
        // keys are derived from them afterwards.
        val registryEntries = registryHolder.method_40295().asSequence().filter {
            pattern.matcher(
                ResourceKeyAdapter.getIdentifier(it.method_40230().orElseThrow()).toString()
            ).find()
        }.toList()

        RegistryDumper.dumpEntries(registryEntries, resourceKey, context.source.method_30497(), dynamicRegistryCodec)

        val registryKeys = registryEntries.map { entry -> entry.method_40230().orElseThrow() }
        RegistryDumper.sendRegistries(context, registryKeys)
        return@executes registryKeys.size
    }

    val entry = class_2170.method_9247("entry")
        .then(
            class_2170.method_9244("key", ArgumentTypeAdapter.identifier()).suggests { _, builder ->
                SuggestResourceProvider.suggestResource(dynamicRegistryKeys(), builder)
            }.executes { context ->
                val resourceKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
                val registryHolder =
                    RegistryAccessAdapter.lookupRegistryOrThrow(context.source.method_30497(), resourceKey)
                // Entries are dumped in stream order, while the keys sent afterwards come
                // separately from method_42021 and are sorted by identifier.
                val registryEntries = registryHolder.method_40295().toList()

                RegistryDumper.dumpEntries(registryEntries, resourceKey, context.source.method_30497(), dynamicRegistryCodec)

                val registryKeys = registryHolder.method_42021()
                RegistryDumper.sendRegistries(
                    context,
                    registryKeys.sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() }
                )
                return@executes registryKeys.size
            }.then(entryTag).then(entryRegex)
        )

    // Because requires sits on the root, a false result from permissionChecker blocks every
    // subcommand at once.
    return class_2170.method_9247("datadumper")
        .requires(permissionChecker)
        .then(
            class_2170.method_9247("registries").executes { context ->
                val allRegistryKeys = context.source.method_30497().method_40311()
                    .asSequence()
                    .map { it.comp_350() }
                    .sortedBy { ResourceKeyAdapter.getIdentifier(it).toString() }
                    .toList()

                RegistryDumper.sendRegistries(context, allRegistryKeys)
                return@executes allRegistryKeys.size
            }
        )
        .then(registry)
        .then(entry)
}
