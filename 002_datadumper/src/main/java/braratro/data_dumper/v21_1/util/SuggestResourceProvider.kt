/*
 * Turns a stream of identifiers into command suggestions, using method_40182 when a prefix is
 * given and method_9257 otherwise.
 */
package braratro.data_dumper.v21_1.util

import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder

import java.util.concurrent.CompletableFuture
import java.util.stream.Stream

import net.minecraft.class_2172
import net.minecraft.class_2960

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class SuggestResourceProvider : braratro.data_dumper.util.SuggestResourceProvider {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * The stream is passed on as is, so it must not have been consumed yet, because a Java stream
     * can be traversed only once.
     */
    override fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String?,
    ): CompletableFuture<Suggestions> {
        // Common identifiers are the native identifiers at runtime
        val nativeStream = identifiers as Stream<class_2960>
        // Only null selects method_9257; an empty prefix is still non-null and goes to
        // method_40182.
        return if (prefix != null) {
            class_2172.method_40182(nativeStream, builder, prefix)
        } else {
            class_2172.method_9257(nativeStream, builder)
        }
    }
}
