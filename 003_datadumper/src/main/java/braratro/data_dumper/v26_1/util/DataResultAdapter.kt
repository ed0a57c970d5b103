package braratro.data_dumper.v26_1.util

import com.mojang.serialization.DataResult
import braratro.data_dumper.util.MinecraftVersion

class DataResultAdapter : braratro.data_dumper.util.DataResultAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    /**
     * DataResult's own member getOrThrow; members win over extensions, so it does not recurse.
     */
    override fun <T : Any> DataResult<T>.getOrThrow(): T = getOrThrow()
}
