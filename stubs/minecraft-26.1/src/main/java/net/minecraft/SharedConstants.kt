// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft

/** The game version, set by the server's start option. */
object SharedConstants {
    internal var version = "26.1"

    @JvmStatic fun getCurrentVersion() = WorldVersion(version)

    class WorldVersion(private val name: String) {
        fun name() = name
    }
}
