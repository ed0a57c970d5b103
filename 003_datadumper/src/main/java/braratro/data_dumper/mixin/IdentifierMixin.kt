package braratro.data_dumper.mixin

import net.minecraft.resources.Identifier
import org.spongepowered.asm.mixin.Mixin

import braratro.data_dumper.util.CommonIdentifier

/**
 * Makes the game's identifier a CommonIdentifier; its getNamespace and getPath already match.
 */
@Mixin(Identifier::class)
abstract class IdentifierMixin : CommonIdentifier
