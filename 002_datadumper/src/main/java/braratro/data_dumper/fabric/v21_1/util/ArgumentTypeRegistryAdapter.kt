/*
 * Forwards argument type registration to Fabric's ArgumentTypeRegistry, casting the shared
 * CommonIdentifier to class_2960.
 */
package braratro.data_dumper.fabric.v21_1.util

import com.mojang.brigadier.arguments.ArgumentType

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry
import net.minecraft.class_2314
import net.minecraft.class_2960

import braratro.data_dumper.util.CommonIdentifier

class ArgumentTypeRegistryAdapter : braratro.data_dumper.fabric.util.ArgumentTypeRegistryAdapter {
    override fun <A : ArgumentType<*>, T : class_2314.class_7217<A>> registerArgumentType(
        id: CommonIdentifier,
        clazz: Class<A>,
        info: class_2314<A, T>,
    ) {
        // The cast works only if the CommonIdentifier is a class_2960 at runtime; any other value
        // throws ClassCastException.
        ArgumentTypeRegistry.registerArgumentType(id as class_2960, clazz, info)
    }
}
