/*
 * Unwraps a DataResult or throws, through the version's implementation.
 */
package braratro.data_dumper.util

import com.mojang.serialization.DataResult

interface DataResultAdapter {
    fun <T : Any> DataResult<T>.getOrThrow(): T

    companion object : DataResultAdapter by ServiceLoaderUtil.findService() {
        /**
         * Renamed because the extension above compiles to the same JVM signature.
         */
        @JvmName("getOrThrowOf")
        fun <T : Any> getOrThrow(result: DataResult<T>): T = result.getOrThrow()
    }
}
