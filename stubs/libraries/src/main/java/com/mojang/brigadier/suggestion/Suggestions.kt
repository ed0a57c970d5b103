// Stand-in for Brigadier's suggestions (see CommandDispatcher.kt).
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

class Suggestion(val text: String)

class Suggestions(val list: List<Suggestion>) {
    companion object {
        @JvmStatic fun empty(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(emptyList()))
    }
}

class SuggestionsBuilder(val input: String, val start: Int) {
    private val result = LinkedHashSet<String>()
    val remaining: String get() = input.substring(start)

    fun suggest(text: String) = apply { if (text != remaining) result += text }
    /**
     * Suggestions keep the order they were added in; Brigadier sorts them ignoring case.
     */
    fun build() = Suggestions(result.map(::Suggestion))
    fun buildFuture(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(build())
}

fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}
