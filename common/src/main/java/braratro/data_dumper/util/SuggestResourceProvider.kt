/*
 * Produces Brigadier suggestions for resource identifiers, with the implementation supplied by
 * ServiceLoaderUtil through the companion delegate.
 */
package braratro.data_dumper.util

import com.google.common.collect.Streams
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import java.util.stream.Stream

interface SuggestResourceProvider {
    fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String? = null
    ): CompletableFuture<Suggestions>

    companion object : SuggestResourceProvider by ServiceLoaderUtil.findService() {
        // Iterable overload that wraps the input with Guava Streams.stream and passes it, with
        // builder and prefix unchanged, to the delegated Stream version.
        fun suggestResource(
            identifiers: Iterable<CommonIdentifier>,
            builder: SuggestionsBuilder,
            prefix: String? = null
        ) = suggestResource(Streams.stream(identifiers), builder, prefix)
    }
}
