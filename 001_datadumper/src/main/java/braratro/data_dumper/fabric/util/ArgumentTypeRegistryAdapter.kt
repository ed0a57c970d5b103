/*
 * Declares the hook for registering command argument types. The companion forwards each call to
 * the implementation from ServiceLoaderUtil.findService(), so callers go through the interface
 * name.
 */
package braratro.data_dumper.fabric.util

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_2314

import braratro.data_dumper.util.CommonIdentifier
import braratro.data_dumper.util.ServiceLoaderUtil

interface ArgumentTypeRegistryAdapter {
    fun <A : ArgumentType<*>, T : class_2314.class_7217<A>> registerArgumentType(
        id: CommonIdentifier,
        clazz: Class<A>,
        info: class_2314<A, T>
    )

    companion object: ArgumentTypeRegistryAdapter by ServiceLoaderUtil.findService()
}
