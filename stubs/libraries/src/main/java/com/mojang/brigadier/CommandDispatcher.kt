// Stand-in for Mojang's Brigadier (com.mojang.brigadier), which no package registry here serves:
// the command tree, parsing and running a line, completion suggestions. Only what this project and
// the server stand-ins call.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

fun interface Message {
    fun getString(): String
}

class LiteralMessage(private val text: String) : Message {
    override fun getString() = text
}

class StringReader(val string: String) {
    var cursor = 0
    val remaining: String get() = string.substring(cursor)
    val totalLength: Int get() = string.length

    fun canRead() = cursor < string.length
    fun peek() = string[cursor]
    fun read() = string[cursor++]
    fun skip() { cursor++ }
}

class CommandDispatcher<S> {
    val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>): LiteralArgumentBuilder<S> = command.also { root.then(it) }

    fun execute(input: String, source: S): Int {
        val context = parse(root, StringReader(input), CommandContext(source, input, emptyMap()))
        // Runs only the command of the node the parse ended on, with no redirects or forks, which
        // Brigadier's execute supports.
        val command = context.node?.command ?: throw UNKNOWN.createWithContext(StringReader(input).apply { cursor = input.length })
        return command.run(context)
    }

    /** Suggestions for the last word of a partial line, from the children of the node before it. */
    fun getCompletionSuggestions(input: String, source: S): CompletableFuture<Suggestions> {
        // Completes from the last space, unlike Brigadier, which parses the whole line and
        // completes at the cursor; text after the last space is always treated as a new word here.
        val start = input.lastIndexOf(' ') + 1
        val context = try {
            if (start == 0) CommandContext(source, input, emptyMap(), root)
            else parse(root, StringReader(input.substring(0, start - 1)), CommandContext(source, input, emptyMap()))
        } catch (e: CommandSyntaxException) {
            return Suggestions.empty()
        }
        val builder = SuggestionsBuilder(input, start)
        for (child in context.node!!.children.filter { it.requirement.test(source) }) {
            when (child) {
                is LiteralArgumentBuilder -> if (child.literal.startsWith(builder.remaining)) builder.suggest(child.literal)
                is RequiredArgumentBuilder<S, *> ->
                    (child.suggestionsProvider?.getSuggestions(context, builder) ?: child.type.listSuggestions(context, builder)).join()
            }
        }
        return builder.buildFuture()
    }

    /**
     * Reads the children of [node] from the reader's cursor. The first child whose branch reads the
     * whole line wins; when none does, the error that got furthest is thrown.
     */
    private fun parse(node: ArgumentBuilder<S, *>, reader: StringReader, context: CommandContext<S>): CommandContext<S> {
        if (!reader.canRead()) return context
        var error: CommandSyntaxException? = null
        for (child in node.children.filter { it.requirement.test(context.source) }) {
            val childReader = StringReader(reader.string).apply { cursor = reader.cursor }
            try {
                val arguments = context.arguments.toMutableMap()
                when (child) {
                    is LiteralArgumentBuilder -> {
                        if (!childReader.remaining.startsWith(child.literal)) throw UNKNOWN.createWithContext(childReader)
                        childReader.cursor += child.literal.length
                    }
                    is RequiredArgumentBuilder<S, *> -> arguments[child.name] = child.type.parse(childReader)!!
                }
                if (childReader.canRead() && childReader.read() != ' ') throw TRAILING.createWithContext(childReader)
                return parse(child, childReader, CommandContext(context.source, context.input, arguments, child))
            } catch (e: CommandSyntaxException) {
                if (error == null || e.cursor > error.cursor) error = e
            }
        }
        throw error ?: UNKNOWN.createWithContext(reader)
    }

    companion object {
        val UNKNOWN = SimpleCommandExceptionType(LiteralMessage("Unknown or incomplete command, see below for error"))
        val TRAILING = SimpleCommandExceptionType(LiteralMessage("Expected whitespace to end one argument, but found trailing data"))
    }
}
