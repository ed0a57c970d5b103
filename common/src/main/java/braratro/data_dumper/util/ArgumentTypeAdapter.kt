/*
 * Gives the identifier argument type of whichever version implementation ServiceLoaderUtil finds.
 */
package braratro.data_dumper.util

import com.mojang.brigadier.arguments.ArgumentType

interface ArgumentTypeAdapter {
    fun identifier(): ArgumentType<CommonIdentifier>

    companion object : ArgumentTypeAdapter by ServiceLoaderUtil.findService()
}
