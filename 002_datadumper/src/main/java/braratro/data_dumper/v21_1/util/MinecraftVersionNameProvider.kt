/*
 * Reads the version name through class_155.method_16673().method_48019(); unlike its siblings
 * here, it runs no version check.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.class_155

class MinecraftVersionNameProvider : braratro.data_dumper.util.MinecraftVersionNameProvider {
    override fun currentVersionName(): String = class_155.method_16673().method_48019()
}
