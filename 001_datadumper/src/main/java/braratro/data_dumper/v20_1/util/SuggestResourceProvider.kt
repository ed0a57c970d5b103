/*
 * Produces command suggestions from a stream of identifiers by handing it to one of two class_2172
 * helpers, chosen by whether a prefix is given; the V1201 requireCurrent check runs in the
 * constructor.
 */
package braratro.data_dumper.v20_1.util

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
        MinecraftVersion.V1201.requireCurrent()
    }

    override fun suggestResource(
        identifiers: Stream<CommonIdentifier>,
        builder: SuggestionsBuilder,
        prefix: String?,
    ): CompletableFuture<Suggestions> {
        // The stream cast is unchecked because of erasure, so a wrong element type would only show
        // up when the helper reads elements.
        val nativeStream = identifiers as Stream<class_2960>
        // Any non-null prefix goes with the stream and builder to method_40182; only null selects
        // the two-argument method_9257.
        return if (prefix != null) {
            class_2172.method_40182(nativeStream, builder, prefix)
        } else {
            class_2172.method_9257(nativeStream, builder)
        }
    }
}
