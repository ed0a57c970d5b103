/*
 * Constructs only on 26.1; on any other version its init throws.
 */
package braratro.data_dumper.v26_1.util

import braratro.data_dumper.util.MinecraftVersion

class MinecraftAdapter : braratro.data_dumper.util.MinecraftAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }
}
