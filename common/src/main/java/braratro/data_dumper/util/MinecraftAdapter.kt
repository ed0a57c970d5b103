package braratro.data_dumper.util

/**
 * No members: resolving it tells whether the mod supports the running game version.
 */
interface MinecraftAdapter {
    companion object : MinecraftAdapter by ServiceLoaderUtil.findService()
}
