// Stand-in for Brigadier's ArgumentType (see CommandDispatcher.kt).
package com.mojang.brigadier.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

/**
 * Parsing and suggesting only: Brigadier's getExamples is not declared.
 */
interface ArgumentType<T> {
    fun parse(reader: StringReader): T

    fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> =
        Suggestions.empty()
}
