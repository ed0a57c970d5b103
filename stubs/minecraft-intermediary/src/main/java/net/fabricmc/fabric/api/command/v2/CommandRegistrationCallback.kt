// Stand-in for Fabric API's command registration (command v2): the callback fired when the
// dispatcher is built, and the registry of argument types.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2168
import net.minecraft.class_2314
import net.minecraft.class_2960
import net.minecraft.class_5455

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: class_5455, dedicated: Boolean)

    companion object {
        @JvmField val EVENT = Event<CommandRegistrationCallback>()
    }
}

object ArgumentTypeRegistry {
    /** The argument types the game knows, by class; the server adds its own. */
    internal val types = HashMap<Class<*>, class_2960>()

    @JvmStatic fun <A : ArgumentType<*>, T : class_2314.class_7217<A>> registerArgumentType(id: class_2960, clazz: Class<out A>, serializer: class_2314<A, T>) {
        types[clazz] = id
    }
}
