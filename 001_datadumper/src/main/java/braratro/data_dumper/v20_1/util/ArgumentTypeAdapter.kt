/*
 * Supplies a command argument type for CommonIdentifier values by casting what
 * class_2232.method_9441() returns; the V1201 requireCurrent check runs in the constructor.
 */
package braratro.data_dumper.v20_1.util

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.class_2232
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.MinecraftVersion

class ArgumentTypeAdapter : braratro.data_dumper.util.ArgumentTypeAdapter {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * The generic cast is unchecked, since type arguments are erased at runtime.
     */
    override fun identifier(): ArgumentType<CommonIdentifier> =
        class_2232.method_9441() as ArgumentType<CommonIdentifier>
}
