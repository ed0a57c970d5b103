// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.commands.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.resources.Identifier

/** Reads the characters an identifier may hold. */
class IdentifierArgument : ArgumentType<Identifier> {
    override fun parse(reader: StringReader): Identifier {
        val start = reader.cursor
        while (reader.canRead() && reader.peek().let { it in 'a'..'z' || it in '0'..'9' || it in "_-.:/" }) reader.skip()
        return Identifier(reader.string.substring(start, reader.cursor))
    }

    companion object {
        @JvmStatic fun id() = IdentifierArgument()
    }
}
