/*
 * Gives the running game's version name, which requireCurrent compares against.
 */
package braratro.data_dumper.util

interface MinecraftVersionNameProvider {
    fun currentVersionName(): String

    companion object : MinecraftVersionNameProvider by ServiceLoaderUtil.findService()
}
