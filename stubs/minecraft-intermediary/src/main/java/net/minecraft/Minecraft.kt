// Stand-in for Minecraft 1.20.1 / 1.21.1 under Fabric, in Fabric's intermediary names: only the
// members the mod calls and what the dedicated server stand-in (net.minecraft.server.Main) needs.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package net.minecraft

import com.google.gson.JsonElement
import com.google.gson.stream.JsonWriter
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import com.mojang.serialization.Codec
import com.mojang.serialization.DynamicOps
import java.io.InputStream
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier
import java.util.stream.Stream
import stubs.host.Lang
import stubs.host.writeJson

/** SharedConstants: the game version, set by the server's start option. */
object class_155 {
    internal var version = "1.21.1"

    @JvmStatic fun method_16673() = GameVersion(version)

    class GameVersion(private val name: String) {
        fun method_48019() = name
    }
}

/** Identifier `namespace:path`. */
class class_2960(private val namespace: String, private val path: String) {
    /**
     * Characters are not checked here, unlike the game, which throws on invalid ones. An id like
     * ":path" keeps an empty namespace here, where the game falls back to minecraft.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    fun method_12836() = namespace
    fun method_12832() = path
    override fun toString() = "$namespace:$path"
    override fun equals(other: Any?) = other is class_2960 && other.toString() == toString()
    override fun hashCode() = toString().hashCode()

    companion object {
        @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
        @JvmStatic fun method_60654(id: String) = class_2960(id)
    }
}

/** ResourceKey: an entry's id within the registry named by [registry]. */
data class class_5321<T> private constructor(private val registry: class_2960, private val location: class_2960) {
    fun method_29177() = location
    override fun toString() = "ResourceKey[$registry / $location]"

    companion object {
        private val ROOT = class_2960("minecraft", "root")
        @JvmStatic fun <T> method_29180(id: class_2960) = class_5321<class_2378<T>>(ROOT, id)
        @JvmStatic fun <T> method_29179(registry: class_5321<out class_2378<T>>, id: class_2960) = class_5321<T>(registry.location, id)
    }
}

/** Holder (registry entry). */
class class_6880<T>(private val key: class_5321<T>, private val value: T) {
    fun method_40230() = Optional.of(key)
    fun comp_349() = value
}

/** TagKey. */
data class class_6862<T>(private val registry: class_5321<out class_2378<T>>, private val id: class_2960) {
    fun comp_327() = id

    companion object {
        @JvmStatic fun <T> method_40092(registry: class_5321<out class_2378<T>>, id: class_2960) = class_6862(registry, id)
    }
}

/** Registry: its entries in the world file's order, and its tags. */
class class_2378<T>(internal val key: class_5321<out class_2378<T>>, values: Map<class_2960, T>, private val tags: Map<class_2960, List<class_2960>>) {
    private val holders = values.map { (id, value) -> class_6880(class_5321.method_29179(key, id), value) }

    fun method_40295(): Iterable<class_6880<T>> = holders
    fun method_42021(): Set<class_5321<T>> = holders.mapTo(LinkedHashSet()) { it.method_40230().get() }
    fun method_40273(): Stream<class_6862<T>> = tags.keys.stream().map { class_6862.method_40092(key, it) }
    fun method_40260(tag: class_6862<T>): Iterable<class_6880<T>> =
        tags[tag.comp_327()].orEmpty().mapNotNull { id -> holders.find { it.method_40230().get().method_29177() == id } }
}

/** RegistryWrapper and its WrapperLookup. */
interface class_7225 {
    interface class_7874
}

/** DynamicRegistryManager (registry access). */
class class_5455(private val registries: List<class_2378<*>>) : class_7225.class_7874 {
    fun <E> method_33310(key: class_5321<out class_2378<out E>>): Optional<class_2378<E>> =
        Optional.ofNullable(registries.find { it.key == key } as class_2378<E>?)

    fun <E> method_30530(key: class_5321<out class_2378<out E>>): class_2378<E> =
        method_33310<E>(key).orElseThrow { IllegalStateException("Missing registry: $key") }

    fun method_40311(): Stream<class_6892<*>> = registries.stream().map { class_6892(it) }

    class class_6892<T>(private val registry: class_2378<T>) {
        fun comp_350() = registry.key
    }
}

/** RegistryLoader and its Entry: a dynamic registry with the codec of its elements. */
class class_7655 {
    class class_7657<T>(private val key: class_5321<out class_2378<T>>, private val codec: Codec<T>) {
        fun comp_985() = key
        fun comp_986() = codec
    }
}

/** RegistryOps. */
class class_6903<T> private constructor(ops: DynamicOps<T>) : DynamicOps<T> by ops {
    companion object {
        /**
         * The lookup is ignored and the result only delegates to ops, unlike the game's
         * RegistryOps, which keeps the lookup for codecs that refer to registry entries.
         */
        @JvmStatic fun <T> method_46632(ops: DynamicOps<T>, lookup: class_7225.class_7874) = class_6903(ops)
    }
}

/** JsonHelper. */
object class_3518 {
    @JvmStatic fun method_43677(writer: JsonWriter, json: JsonElement?, keyOrder: Comparator<String>?) = writeJson(writer, json, keyOrder)
}

/** Resource, read from [input]. */
class class_3298(private val input: () -> InputStream) {
    fun method_14482(): InputStream = input()
}

/** Text. */
interface class_2561 {
    fun getString(): String

    companion object {
        @JvmStatic fun method_43470(text: String) = class_5250(text, null, emptyArray())
        @JvmStatic fun method_43471(key: String) = class_5250(null, key, emptyArray())
        @JvmStatic fun method_43469(key: String, vararg args: Any?) = class_5250(null, key, args)
    }
}

/** MutableText: a literal or a translation with its arguments, then its siblings. */
class class_5250(private val literal: String?, private val key: String?, private val args: Array<out Any?>) : class_2561 {
    private val siblings = mutableListOf<class_2561>()
    private var style = class_2583(null, null)

    fun method_10852(text: class_2561) = apply { siblings += text }
    fun method_10862(style: class_2583) = apply { this.style = style }
    fun method_10866() = style

    override fun getString(): String =
        (literal ?: Lang.translate(key!!, args.map { (it as? class_2561)?.getString() ?: it })) + siblings.joinToString("") { it.getString() }
}

/** Style. */
class class_2583(val hoverEvent: class_2568?, val clickEvent: class_2558?) {
    /**
     * Only hover and click events exist here; the game's Style also carries colour, formatting and
     * other attributes, which this stub drops.
     */
    fun method_10949(event: class_2568?) = class_2583(event, clickEvent)
    fun method_10958(event: class_2558?) = class_2583(hoverEvent, event)
}

/** HoverEvent. */
class class_2568(val action: class_5247<*>, val value: Any?) {
    class class_5247<T> {
        companion object {
            @JvmField val field_24342 = class_5247<class_2561>()
        }
    }
}

/** ClickEvent. */
class class_2558(val action: class_2559, val value: String) {
    enum class class_2559(val id: String) { field_21462("copy_to_clipboard") }
}

/** CommandSource (SharedSuggestionProvider). */
interface class_2172 {
    fun method_9259(level: Int): Boolean

    companion object {
        @JvmStatic fun method_9257(ids: Stream<class_2960>, builder: SuggestionsBuilder) = method_40182(ids, builder, "")

        /** Suggests `prefix + id` where it, or `prefix + path`, starts with what was typed. */
        @JvmStatic fun method_40182(ids: Stream<class_2960>, builder: SuggestionsBuilder, prefix: String): CompletableFuture<Suggestions> {
            // Matching here is a plain case-sensitive startsWith. Unlike the game, the typed text
            // is not lowercased, and the path alone matches for every namespace, not only
            // minecraft.
            ids.forEach { if ("$prefix$it".startsWith(builder.remaining) || "$prefix${it.method_12832()}".startsWith(builder.remaining)) builder.suggest("$prefix$it") }
            return builder.buildFuture()
        }
    }
}

/** ServerCommandSource: prints what it is sent, for a player with the hover text and click action. */
class class_2168(private val access: class_5455, private val level: Int, private val player: Boolean) : class_2172 {
    override fun method_9259(level: Int) = this.level >= level
    fun method_30497() = access
    fun method_43737() = player

    /**
     * Here broadcastToOps is ignored and the text is only printed, unlike the game, which can also
     * relay the message to other operators.
     */
    fun method_9226(message: Supplier<class_2561>, broadcastToOps: Boolean) {
        val text = message.get()
        println(text.getString())
        val style = (text as? class_5250)?.method_10866() ?: return
        if (!player) return
        style.hoverEvent?.let { println("  hover: " + (it.value as class_2561).getString()) }
        style.clickEvent?.let { println("  click ${it.action.id}: ${it.value}") }
    }
}

/** CommandManager. */
object class_2170 {
    @JvmStatic fun method_9247(name: String) = LiteralArgumentBuilder.literal<class_2168>(name)
    @JvmStatic fun <T> method_9244(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder.argument<class_2168, T>(name, type)
}

/** IdentifierArgumentType: reads the characters an identifier may hold. */
class class_2232 : ArgumentType<class_2960> {
    override fun parse(reader: StringReader): class_2960 {
        val start = reader.cursor
        while (reader.canRead() && reader.peek().let { it in 'a'..'z' || it in '0'..'9' || it in "_-.:/" }) reader.skip()
        // The read text is not validated: "a:b:c" gives namespace a and path "b:c" here, where the
        // game rejects it with a syntax error.
        return class_2960(reader.string.substring(start, reader.cursor))
    }

    companion object {
        @JvmStatic fun method_9441() = class_2232()
    }
}

/** ArgumentSerializer and its ArgumentTypeProperties. */
interface class_2314<A : ArgumentType<*>, T : class_2314.class_7217<A>> {
    interface class_7217<A : ArgumentType<*>>
}

/** ConstantArgumentSerializer: makes the argument type with [factory] wherever it is read back. */
class class_2319<A : ArgumentType<*>> private constructor(val factory: Supplier<A>) : class_2314<A, class_2314.class_7217<A>> {
    companion object {
        @JvmStatic fun <A : ArgumentType<*>> method_41999(factory: Supplier<A>) = class_2319(factory)
    }
}
