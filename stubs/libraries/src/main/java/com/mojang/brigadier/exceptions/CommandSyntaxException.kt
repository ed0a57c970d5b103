// Stand-in for Brigadier's command exceptions (see CommandDispatcher.kt).
package com.mojang.brigadier.exceptions

import com.mojang.brigadier.Message
import com.mojang.brigadier.StringReader

class CommandSyntaxException(val rawMessage: Message, val input: String, val cursor: Int) : Exception(rawMessage.getString()) {
    /** The end of the input before the cursor, as the game shows it under the message. */
    val context: String
        get() = (if (cursor > 10) "..." else "") + input.substring(maxOf(0, cursor - 10), cursor) + "<--[HERE]"
}

class SimpleCommandExceptionType(private val message: Message) {
    fun createWithContext(reader: StringReader) = CommandSyntaxException(message, reader.string, reader.cursor)
}
