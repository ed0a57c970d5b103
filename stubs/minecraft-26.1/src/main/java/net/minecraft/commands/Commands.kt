// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.commands

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier
import java.util.stream.Stream
import net.minecraft.core.RegistryAccess
import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent
import net.minecraft.network.chat.MutableComponent
import net.minecraft.resources.Identifier

interface SharedSuggestionProvider {
    fun hasPermission(level: Int): Boolean

    companion object {
        @JvmStatic fun suggestResource(ids: Stream<Identifier>, builder: SuggestionsBuilder) = suggestResource(ids, builder, "")

        /** Suggests `prefix + id` where it, or `prefix + path`, starts with what was typed. */
        @JvmStatic fun suggestResource(ids: Stream<Identifier>, builder: SuggestionsBuilder, prefix: String): CompletableFuture<Suggestions> {
            // Here a bare path matches in any namespace and case-sensitively; the game lowercases
            // the input and matches a bare path only under minecraft.
            ids.forEach { if ("$prefix$it".startsWith(builder.remaining) || "$prefix${it.path}".startsWith(builder.remaining)) builder.suggest("$prefix$it") }
            return builder.buildFuture()
        }
    }
}

/** Prints what it is sent, for a player with the hover text and click action. */
class CommandSourceStack(private val access: RegistryAccess, private val level: Int, private val player: Boolean) : SharedSuggestionProvider {
    override fun hasPermission(level: Int) = this.level >= level
    fun registryAccess() = access
    fun isPlayer() = player

    /**
     * broadcastToOps is ignored here; when it is true, the game also tells other operators.
     */
    fun sendSuccess(message: Supplier<Component>, broadcastToOps: Boolean) {
        val text = message.get()
        println(text.getString())
        val style = (text as? MutableComponent)?.getStyle() ?: return
        if (!player) return
        (style.hoverEvent as? HoverEvent.ShowText)?.let { println("  hover: " + it.value.getString()) }
        (style.clickEvent as? ClickEvent.CopyToClipboard)?.let { println("  click copy_to_clipboard: ${it.value}") }
    }
}

object Commands {
    @JvmStatic fun literal(name: String) = LiteralArgumentBuilder.literal<CommandSourceStack>(name)
    @JvmStatic fun <T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder.argument<CommandSourceStack, T>(name, type)
}
