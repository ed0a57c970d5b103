package braratro.data_dumper

import com.mojang.brigadier.LiteralMessage
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Reads the rest of the line as a regular expression; an invalid one is a syntax error.
 */
class RegexArgumentType : ArgumentType<Pattern> {
    override fun parse(reader: StringReader): Pattern {
        val regex = reader.remaining
        reader.cursor = reader.totalLength
        return try {
            Pattern.compile(regex)
        } catch (e: PatternSyntaxException) {
            throw SimpleCommandExceptionType(LiteralMessage("Invalid regex: ${e.description} near index ${e.index}")).createWithContext(reader)
        }
    }
}
