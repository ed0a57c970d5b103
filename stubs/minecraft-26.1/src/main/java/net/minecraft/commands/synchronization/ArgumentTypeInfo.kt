// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.commands.synchronization

import com.mojang.brigadier.arguments.ArgumentType
import java.util.function.Supplier

interface ArgumentTypeInfo<A : ArgumentType<*>, T : ArgumentTypeInfo.Template<A>> {
    interface Template<A : ArgumentType<*>>
}

/** Makes the argument type with [factory] wherever it is read back. */
class SingletonArgumentInfo<A : ArgumentType<*>> private constructor(val factory: Supplier<A>) : ArgumentTypeInfo<A, ArgumentTypeInfo.Template<A>> {
    companion object {
        @JvmStatic fun <A : ArgumentType<*>> contextFree(factory: Supplier<A>) = SingletonArgumentInfo(factory)
    }
}
