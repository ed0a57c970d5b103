// Stand-in for Brigadier's CommandContext (see CommandDispatcher.kt).
package com.mojang.brigadier.context

import com.mojang.brigadier.builder.ArgumentBuilder

class CommandContext<S>(
    val source: S,
    val input: String,
    val arguments: Map<String, Any>,
    val node: ArgumentBuilder<S, *>? = null,
) {
    /**
     * A value of the wrong class throws ClassCastException here; Brigadier throws
     * IllegalArgumentException.
     */
    fun <V> getArgument(name: String, clazz: Class<V>): V =
        clazz.cast(arguments[name] ?: throw IllegalArgumentException("No such argument '$name' exists on this command"))
}
