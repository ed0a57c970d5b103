/*
 * Has no members; constructing it only runs the V1211 version check.
 */
package braratro.data_dumper.v21_1.util

import braratro.data_dumper.util.MinecraftVersion

class MinecraftAdapter : braratro.data_dumper.util.MinecraftAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }
}
