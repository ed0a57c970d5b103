// Stand-in for Mojang's DataFixerUpper serialization (com.mojang.serialization), which no package
// registry here serves: codecs encode through DynamicOps into a DataResult. Only what is called.
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.function.Consumer
import java.util.stream.Stream

interface DynamicOps<T> {
    fun empty(): T
    fun createNumeric(number: Number): T
    fun createString(value: String): T
    fun createBoolean(value: Boolean): T
    fun createList(input: Stream<T>): T
    fun createMap(map: Map<T, T>): T
}

/**
 * encodeStart is abstract here; in DataFixerUpper it is a default method that calls encode with
 * ops.empty() as the prefix.
 */
interface Codec<A> {
    fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T>
}

class DataResult<R> private constructor(private val result: R?, private val error: String?) {
    fun getOrThrow(): R = result ?: throw IllegalStateException(error)

    /** The older form: reports the error to [onError], then throws. */
    fun getOrThrow(allowPartial: Boolean, onError: Consumer<String>): R {
        if (error != null) {
            onError.accept(error)
            throw RuntimeException(error)
        }
        return result!!
    }

    companion object {
        @JvmStatic fun <R> success(result: R) = DataResult(result, null)
    }
}

class JsonOps private constructor() : DynamicOps<JsonElement> {
    override fun empty(): JsonElement = JsonNull.INSTANCE
    override fun createNumeric(number: Number) = JsonPrimitive(number)
    override fun createString(value: String) = JsonPrimitive(value)
    override fun createBoolean(value: Boolean) = JsonPrimitive(value)
    override fun createList(input: Stream<JsonElement>) = JsonArray().apply { input.forEach(::add) }
    override fun createMap(map: Map<JsonElement, JsonElement>) =
        JsonObject().apply { map.forEach { (key, value) -> add(key.asString, value) } }

    companion object {
        @JvmField val INSTANCE = JsonOps()
    }
}
