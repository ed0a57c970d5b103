// Stand-in for Brigadier's builders (see CommandDispatcher.kt); here a builder is its own tree node.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.suggestion.SuggestionProvider
import java.util.function.Predicate

@Suppress("UNCHECKED_CAST")
abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    val children = mutableListOf<ArgumentBuilder<S, *>>()
    var command: Command<S>? = null
    var requirement: Predicate<S> = Predicate { true }

    /**
     * A same-named child is appended again; Brigadier merges its command and children into the
     * existing node.
     */
    fun then(argument: ArgumentBuilder<S, *>): T = apply { children += argument } as T
    fun executes(command: Command<S>): T = apply { this.command = command } as T
    fun requires(requirement: Predicate<S>): T = apply { this.requirement = requirement } as T
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>() {
    companion object {
        @JvmStatic fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}

class RequiredArgumentBuilder<S, T>(val name: String, val type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>() {
    var suggestionsProvider: SuggestionProvider<S>? = null

    fun suggests(provider: SuggestionProvider<S>) = apply { suggestionsProvider = provider }

    companion object {
        @JvmStatic fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type)
    }
}
