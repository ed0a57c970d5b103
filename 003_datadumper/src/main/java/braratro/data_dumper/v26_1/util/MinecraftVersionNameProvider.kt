package braratro.data_dumper.v26_1.util

import net.minecraft.SharedConstants

/**
 * Like its siblings, no version check when constructed.
 */
class MinecraftVersionNameProvider : braratro.data_dumper.util.MinecraftVersionNameProvider {
    override fun currentVersionName(): String = SharedConstants.getCurrentVersion().name()
}
