// Shared by the two Minecraft stand-ins (stubs/minecraft-intermediary, stubs/minecraft-26.1): the
// parts of a dedicated server that name no Minecraft class. Start options, the world file, the lang
// files, the console loop, the JSON codec of data-driven registry entries and JSON writing.
package stubs.host

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Path
import java.util.zip.ZipFile
import kotlin.io.path.reader

/** `--name value` pairs. */
fun options(args: Array<String>): Map<String, String> =
    args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }

/** One registry of the world file: `{"registries": {id: {"dynamic": bool, "entries": {id: json}, "tags": {id: [ids]}}}}`. */
class WorldRegistry(val id: String, val dynamic: Boolean, val entries: Map<String, JsonElement>, val tags: Map<String, List<String>>)

fun readWorld(path: Path): List<WorldRegistry> =
    path.reader().use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonObject("registries").asMap().map { (id, json) ->
        val registry = json.asJsonObject
        WorldRegistry(
            id,
            registry["dynamic"]?.asBoolean == true,
            registry.getAsJsonObject("entries").asMap(),
            registry.getAsJsonObject("tags")?.asMap().orEmpty().mapValues { (_, ids) -> ids.asJsonArray.map { it.asString } },
        )
    }

/** The element codec of a dynamic registry: an entry's JSON value, built again through the given ops. */
object JsonValueCodec : Codec<JsonElement> {
    override fun <T> encodeStart(ops: DynamicOps<T>, input: JsonElement): DataResult<T> = DataResult.success(convert(ops, input))

    private fun <T> convert(ops: DynamicOps<T>, json: JsonElement): T = when {
        json.isJsonObject -> ops.createMap(json.asJsonObject.asMap().entries.associate { ops.createString(it.key) to convert(ops, it.value) })
        json.isJsonArray -> ops.createList(json.asJsonArray.asList().stream().map { convert(ops, it) })
        json.isJsonNull -> ops.empty()
        json.asJsonPrimitive.isBoolean -> ops.createBoolean(json.asBoolean)
        json.asJsonPrimitive.isNumber -> ops.createNumeric(json.asNumber)
        else -> ops.createString(json.asString)
    }
}

/** Writes [json], object keys ordered by [keyOrder] when one is given. */
fun writeJson(writer: JsonWriter, json: JsonElement?, keyOrder: Comparator<String>?) {
    when {
        json == null || json.isJsonNull -> writer.nullValue()
        json.isJsonObject -> {
            writer.beginObject()
            val entries = json.asJsonObject.asMap().entries
            for ((key, value) in if (keyOrder == null) entries else entries.sortedWith(compareBy(keyOrder) { it.key })) {
                writer.name(key)
                writeJson(writer, value, keyOrder)
            }
            writer.endObject()
        }
        json.isJsonArray -> {
            writer.beginArray()
            json.asJsonArray.forEach { writeJson(writer, it, keyOrder) }
            writer.endArray()
        }
        else -> writer.jsonValue(json.toString())
    }
}

/** The en_us translations of every `assets/<namespace>/lang/en_us.json` on the class path. */
object Lang {
    private val translations = HashMap<String, String>().apply {
        val loader = Lang::class.java.classLoader
        val names = (loader as URLClassLoader).urLs.map { File(it.toURI()) }.filter { it.exists() }.flatMap { root ->
            if (root.isDirectory) root.resolve("assets").list().orEmpty().map { "assets/$it/lang/en_us.json" }
            else ZipFile(root).use { zip -> zip.entries().toList().map { it.name } }
        }
        for (name in names.filter { it.matches(Regex("assets/[^/]+/lang/en_us\\.json")) }.distinct()) {
            for (url in loader.getResources(name)) url.openStream().reader().use { reader ->
                JsonParser.parseReader(reader).asJsonObject.asMap().forEach { (key, value) -> put(key, value.asString) }
            }
        }
    }

    fun translate(key: String, args: List<Any?>): String = translations[key]?.format(*args.toTypedArray()) ?: key
}

/** As when the command tree is sent to a player: every argument type in it must be registered. */
fun <S> ArgumentBuilder<S, *>.checkArgumentTypes(registered: Collection<Class<*>>) {
    for (child in children) {
        if (child is RequiredArgumentBuilder<S, *>) {
            require(child.type.javaClass in registered) { "Unrecognized argument type ${child.type.javaClass.name}" }
        }
        child.checkArgumentTypes(registered)
    }
}

/**
 * Reads standard input to its end, a command a line: `?` prints the completion suggestions for the
 * rest of the line, `/` runs it as [player], any other line runs as [console].
 */
fun <S> CommandDispatcher<S>.runConsole(console: S, player: S) {
    for (line in System.`in`.bufferedReader().lineSequence()) {
        try {
            when {
                line.isBlank() -> {}
                line.startsWith("?") -> getCompletionSuggestions(line.substring(1), console).join().list.forEach { println(it.text) }
                line.startsWith("/") -> execute(line.substring(1), player)
                else -> execute(line, console)
            }
        } catch (e: CommandSyntaxException) {
            println(e.rawMessage.getString())
            println(e.context)
        } catch (e: Exception) {
            println("An unexpected error occurred trying to execute that command")
            println(e)
        }
    }
    // A server takes its time to stop: background work, such as file writes, finishes meanwhile.
    Thread.sleep(1000)
}
