/*
 * Fabric implementation of the argument type hook that passes the id, class and info straight to
 * Fabric's ArgumentTypeRegistry.
 */
package braratro.data_dumper.fabric.v20_1.util

import com.mojang.brigadier.arguments.ArgumentType

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry
import net.minecraft.class_2314
import net.minecraft.class_2960

import braratro.data_dumper.util.CommonIdentifier

class ArgumentTypeRegistryAdapter: braratro.data_dumper.fabric.util.ArgumentTypeRegistryAdapter {
    override fun <A : ArgumentType<*>, T : class_2314.class_7217<A>> registerArgumentType(
        id: CommonIdentifier,
        clazz: Class<A>,
        info: class_2314<A, T>
    ) {
        // Requires id to be a class_2960 at runtime; any other CommonIdentifier throws
        // ClassCastException here.
        ArgumentTypeRegistry.registerArgumentType(id as class_2960, clazz, info)
    }
}
