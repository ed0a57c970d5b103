// Stand-in for Fabric API's command registration (command v2): the callback fired when the
// dispatcher is built, and the registry of argument types.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import net.fabricmc.fabric.api.event.Event
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.synchronization.ArgumentTypeInfo
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.Identifier

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>, registryAccess: RegistryAccess, dedicated: Boolean)

    companion object {
        @JvmField val EVENT = Event<CommandRegistrationCallback>()
    }
}

object ArgumentTypeRegistry {
    /** The argument types the game knows, by class; the server adds its own. */
    internal val types = HashMap<Class<*>, Identifier>()

    @JvmStatic fun <A : ArgumentType<*>, T : ArgumentTypeInfo.Template<A>> registerArgumentType(id: Identifier, clazz: Class<out A>, info: ArgumentTypeInfo<A, T>) {
        types[clazz] = id
    }
}
