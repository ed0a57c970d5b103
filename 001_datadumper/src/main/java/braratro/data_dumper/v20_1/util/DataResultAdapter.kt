package braratro.data_dumper.v20_1.util

import com.mojang.serialization.DataResult

import braratro.data_dumper.util.MinecraftVersion

class DataResultAdapter : braratro.data_dumper.util.DataResultAdapter {
    init {
        MinecraftVersion.V1201.requireCurrent()
    }

    /**
     * 1.20.1's DataFixerUpper only has the form with an error handler, which throws after it.
     */
    override fun <T : Any> DataResult<T>.getOrThrow(): T = getOrThrow(false) {}
}
