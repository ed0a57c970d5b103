/*
 * Exposes DataResult's getOrThrow through the shared adapter interface.
 */
package braratro.data_dumper.v21_1.util

import com.mojang.serialization.DataResult

import braratro.data_dumper.util.MinecraftVersion

class DataResultAdapter : braratro.data_dumper.util.DataResultAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    /**
     * The unqualified call resolves to DataResult's member, because Kotlin prefers members over
     * extensions.
     */
    override fun <T : Any> DataResult<T>.getOrThrow(): T = getOrThrow()
}
