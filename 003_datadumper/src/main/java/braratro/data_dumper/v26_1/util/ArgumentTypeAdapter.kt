/*
 * Supplies 26.1's identifier argument type; construction throws on other versions.
 */
package braratro.data_dumper.v26_1.util

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.arguments.IdentifierArgument
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ArgumentTypeAdapter : braratro.data_dumper.util.ArgumentTypeAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * The unchecked cast holds because the mixin makes Identifier implement CommonIdentifier.
     */
    override fun identifier() = IdentifierArgument.id() as ArgumentType<CommonIdentifier>
}
