/*
 * Returns the version name read through class_155.method_16673(); no version check runs here.
 */
package braratro.data_dumper.v20_1.util

import net.minecraft.class_155

class MinecraftVersionNameProvider : braratro.data_dumper.util.MinecraftVersionNameProvider {
    override fun currentVersionName(): String = class_155.method_16673().method_48019()
}
