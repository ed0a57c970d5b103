/*
 * Supplies the class_2232.method_9441 argument type, typed as yielding CommonIdentifier.
 */
package braratro.data_dumper.v21_1.util

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_2232

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ArgumentTypeAdapter : braratro.data_dumper.util.ArgumentTypeAdapter {
    /**
     * The version check runs at construction, before any method can be called.
     */
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * The cast is unchecked, so parsed values are only treated as CommonIdentifier.
     */
    override fun identifier() = class_2232.method_9441() as ArgumentType<CommonIdentifier>
}
