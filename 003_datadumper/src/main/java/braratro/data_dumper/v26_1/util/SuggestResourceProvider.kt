/*
 * Passes identifier suggestions to 26.1's SharedSuggestionProvider, choosing the overload with or
 * without a prefix. The stream cast is unchecked, so a non-Identifier element fails only when the
 * suggestion code reads it.
 */
package braratro.data_dumper.v26_1.util

import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import java.util.stream.Stream
import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.resources.Identifier
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class SuggestResourceProvider : braratro.data_dumper.util.SuggestResourceProvider {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String?,
    ): CompletableFuture<Suggestions> {
        // Common identifiers are the native identifiers at runtime
        val nativeStream = identifiers as Stream<Identifier>
        // With the prefix "#", each id is offered as, for example, "#minecraft:logs"; a null
        // prefix offers bare ids such as minecraft:block.
        return if (prefix != null) {
            SharedSuggestionProvider.suggestResource(nativeStream, builder, prefix)
        } else {
            SharedSuggestionProvider.suggestResource(nativeStream, builder)
        }
    }
}
