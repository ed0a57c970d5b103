package braratro.data_dumper.util

enum class MinecraftVersion(val versionName: String) {
    V1201("1.20.1"),
    V1211("1.21.1"),
    V261("26.1");

    /**
     * Throws unless the running game is this version.
     */
    fun requireCurrent() = check(MinecraftVersionNameProvider.currentVersionName() == versionName) {
        "The running game is not Minecraft $versionName"
    }
}
