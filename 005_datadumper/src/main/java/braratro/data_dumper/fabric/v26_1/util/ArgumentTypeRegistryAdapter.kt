/*
 * Implements the argument type adapter for the v26_1 build by passing each registration to
 * Fabric's ArgumentTypeRegistry.
 */
package braratro.data_dumper.fabric.v26_1.util

import com.mojang.brigadier.arguments.ArgumentType
import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry
import net.minecraft.commands.synchronization.ArgumentTypeInfo
import net.minecraft.resources.Identifier
import braratro.data_dumper.util.CommonIdentifier

class ArgumentTypeRegistryAdapter : braratro.data_dumper.fabric.util.ArgumentTypeRegistryAdapter {
    override fun <A : ArgumentType<*>, T : ArgumentTypeInfo.Template<A>> registerArgumentType(
        id: CommonIdentifier,
        clazz: Class<A>,
        info: ArgumentTypeInfo<A, T>,
    ) {
        // The id must be a Minecraft Identifier at runtime. If it is any other CommonIdentifier,
        // the cast throws ClassCastException before anything is registered.
        ArgumentTypeRegistry.registerArgumentType(id as Identifier, clazz, info)
    }
}
