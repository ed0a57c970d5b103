// Stand-in for the dedicated server of Minecraft 26.1 under Fabric, started through the loader
// stand-in (net.fabricmc.loader.impl.launch.knot.Knot). Options: --world <file> (required),
// --version <default 26.1>, --permission <the player's level, default 0>, --gameDir <dir, default
// the working directory>. Commands come from standard input (stubs.host).
package net.minecraft.server

import com.google.gson.JsonElement
import com.mojang.brigadier.CommandDispatcher
import java.nio.file.Path
import net.fabricmc.api.EnvType
import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.registry.DynamicRegistries
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.SharedConstants
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.arguments.IdentifierArgument
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.Identifier
import net.minecraft.resources.RegistryDataLoader
import net.minecraft.resources.ResourceKey
import stubs.host.JsonValueCodec
import stubs.host.checkArgumentTypes
import stubs.host.options
import stubs.host.readWorld
import stubs.host.runConsole

/**
 * Turns each registry in the world file into a Registry and lists the dynamic ones with a JSON
 * codec. It then starts the loader and fires the command callbacks on a new dispatcher. After
 * checking its argument types, it runs the console with a level-4 console source and a player
 * source.
 */
object Main {
    @JvmStatic fun main(args: Array<String>) {
        val options = options(args)
        SharedConstants.version = options["version"] ?: "26.1"
        val registries = readWorld(Path.of(options["world"] ?: error("--world <file> is required"))).map { registry ->
            Registry(
                ResourceKey.createRegistryKey<JsonElement>(Identifier(registry.id)),
                registry.entries.mapKeys { Identifier(it.key) },
                registry.tags.entries.associate { (tag, ids) -> Identifier(tag) to ids.map(::Identifier) },
            ).also { if (registry.dynamic) DynamicRegistries.registries += RegistryDataLoader.RegistryData(it.key(), JsonValueCodec) }
        }
        val access = RegistryAccess(registries)
        ArgumentTypeRegistry.types[IdentifierArgument::class.java] = Identifier("minecraft", "resource_location")

        FabricLoader.start(EnvType.SERVER, Path.of(options["gameDir"] ?: ""))
        val dispatcher = CommandDispatcher<CommandSourceStack>()
        CommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, access, true) }
        dispatcher.root.checkArgumentTypes(ArgumentTypeRegistry.types.keys)

        dispatcher.runConsole(CommandSourceStack(access, 4, false), CommandSourceStack(access, options["permission"]?.toInt() ?: 0, true))
    }
}
