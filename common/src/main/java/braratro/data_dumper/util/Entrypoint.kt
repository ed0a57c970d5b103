package braratro.data_dumper.util

import braratro.data_dumper.DataDumper

object Entrypoint {
    /**
     * Resolves MinecraftAdapter, so an unsupported game version stops the mod at start.
     */
    fun construct() {
        requireNotNull(MinecraftAdapter)
    }

    fun init() {
        DataDumper.logger.info("Data Dumper loaded on Minecraft {}", MinecraftVersionNameProvider.currentVersionName())
    }

    fun clientInit() {
    }
}
