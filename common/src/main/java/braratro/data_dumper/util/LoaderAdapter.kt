/*
 * The loader's client flag, game directory and mod lookup, taken from the implementation
 * ServiceLoaderUtil finds.
 */
package braratro.data_dumper.util

import java.nio.file.Path

interface LoaderAdapter {
    val isClient: Boolean
    val gameDir: Path
    fun isModLoaded(modId: String): Boolean

    companion object : LoaderAdapter by ServiceLoaderUtil.findService()
}
