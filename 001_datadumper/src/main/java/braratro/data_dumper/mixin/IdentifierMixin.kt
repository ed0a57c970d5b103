/*
 * Adds CommonIdentifier to class_2960 by mixin: namespace and path answer from method_12836 and
 * method_12832, which @Shadow binds to the target class at runtime.
 */
package braratro.data_dumper.mixin

import net.minecraft.class_2960
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow

import braratro.data_dumper.util.CommonIdentifier

/**
 * Makes the game's identifier a CommonIdentifier.
 */
@Mixin(class_2960::class)
abstract class IdentifierMixin : CommonIdentifier {
    @Shadow
    abstract fun method_12836(): String

    @Shadow
    abstract fun method_12832(): String

    override val namespace: String get() = method_12836()
    override val path: String get() = method_12832()
}
