/*
 * Fabric implementation of the common LoaderAdapter, answering side, game directory and mod
 * presence from FabricLoader.getInstance().
 */
package braratro.data_dumper.fabric.util

import java.nio.file.Path

import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader

class LoaderAdapter : braratro.data_dumper.util.LoaderAdapter {
    /**
     * Both vals are fixed when the adapter is constructed, while isModLoaded queries the loader on
     * every call.
     */
    override val isClient: Boolean = FabricLoader.getInstance().environmentType == EnvType.CLIENT

    override val gameDir: Path = FabricLoader.getInstance().gameDir

    override fun isModLoaded(modId: String): Boolean {
        return FabricLoader.getInstance().isModLoaded(modId)
    }
}
