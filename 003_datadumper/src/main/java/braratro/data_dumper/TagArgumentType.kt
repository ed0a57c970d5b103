/*
 * Reads a `#namespace:path` tag for the registry commands and completes it. parse requires a
 * leading `#`, skips it and lets ArgumentTypeAdapter's identifier type read the rest.
 * listSuggestions builds a registry key from the earlier "key" argument, looks it up in the
 * source's RegistryAccess and passes that registry's tagIds to SuggestResourceProvider with `#` as
 * the prefix.
 */
package braratro.data_dumper

import com.mojang.brigadier.LiteralMessage
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.commands.CommandSourceStack
import braratro.data_dumper.util.ArgumentTypeAdapter
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.RegistryAccessAdapter
import braratro.data_dumper.util.RegistryAdapter
import braratro.data_dumper.util.ResourceKeyAdapter
import braratro.data_dumper.util.SuggestResourceProvider

/**
 * A tag in the game's syntax, `#namespace:path`: the `#` tells it from a regex. Suggests the tags of
 * the registry named by the "key" argument.
 */
class TagArgumentType : ArgumentType<CommonIdentifier> {
    override fun parse(reader: StringReader): CommonIdentifier {
        // Nothing is consumed when this fails, for example on `minecraft:logs` written without
        // `#`, or at the end of input.
        if (!reader.canRead() || reader.peek() != '#') throw EXPECTED_TAG.createWithContext(reader)
        reader.skip()
        return ArgumentTypeAdapter.identifier().parse(reader)
    }

    override fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // Sources other than CommandSourceStack get empty suggestions instead of a cast failure.
        val source = context.source as? CommandSourceStack ?: return Suggestions.empty()
        val registryKey = ResourceKeyAdapter.createRegistryKey<Any>(context.getArgument("key", CommonIdentifier::class.java))
        // A registry absent from the access yields an empty Optional and so no suggestions; for
        // minecraft:block the tag test expects `#minecraft:logs` from here.
        return with(RegistryAccessAdapter) { source.registryAccess().lookupRegistry(registryKey) }
            .map { with(RegistryAdapter) { SuggestResourceProvider.suggestResource(it.tagIds, builder, "#") } }
            .orElseGet { Suggestions.empty() }
    }

    companion object {
        private val EXPECTED_TAG = SimpleCommandExceptionType(LiteralMessage("Expected a tag: #namespace:path"))
    }
}
