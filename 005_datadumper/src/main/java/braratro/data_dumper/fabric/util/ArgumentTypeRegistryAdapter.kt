/*
 * Registers a command argument type under a CommonIdentifier without depending on a Minecraft
 * version. The companion forwards each call to whatever ServiceLoaderUtil.load returns, so callers
 * use the companion directly.
 */
package braratro.data_dumper.fabric.util

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.synchronization.ArgumentTypeInfo
import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.ServiceLoaderUtil

interface ArgumentTypeRegistryAdapter {
    fun <A : ArgumentType<*>, T : ArgumentTypeInfo.Template<A>> registerArgumentType(
        id: CommonIdentifier,
        clazz: Class<A>,
        info: ArgumentTypeInfo<A, T>,
    )

    // Delegates to the version-specific implementation found through ServiceLoader
    companion object : ArgumentTypeRegistryAdapter by ServiceLoaderUtil.load<ArgumentTypeRegistryAdapter>()
}
