// Stand-in for the dedicated server of Minecraft 1.20.1 / 1.21.1 under Fabric, started through the
// loader stand-in (net.fabricmc.loader.impl.launch.knot.Knot). Options: --world <file> (required),
// --version <1.20.1|1.21.1, default 1.21.1>, --permission <the player's level, default 0>,
// --gameDir <dir, default the working directory>. Commands come from standard input (stubs.host).
package net.minecraft.server

import com.google.gson.JsonElement
import com.mojang.brigadier.CommandDispatcher
import java.nio.file.Path
import net.fabricmc.api.EnvType
import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.registry.DynamicRegistries
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_155
import net.minecraft.class_2168
import net.minecraft.class_2232
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_5455
import net.minecraft.class_7655
import stubs.host.JsonValueCodec
import stubs.host.checkArgumentTypes
import stubs.host.options
import stubs.host.readWorld
import stubs.host.runConsole

/**
 * Maps each registry of the world file to a class_2378 and lists the dynamic ones with a JSON
 * codec. It starts the loader, lets every registration callback fill a new dispatcher and checks
 * the argument types. It then runs the console with a level-4 console source and a player source.
 */
object Main {
    @JvmStatic fun main(args: Array<String>) {
        val options = options(args)
        class_155.version = options["version"] ?: "1.21.1"
        val registries = readWorld(Path.of(options["world"] ?: error("--world <file> is required"))).map { registry ->
            class_2378(
                class_5321.method_29180<JsonElement>(class_2960(registry.id)),
                registry.entries.mapKeys { class_2960(it.key) },
                registry.tags.entries.associate { (tag, ids) -> class_2960(tag) to ids.map(::class_2960) },
            ).also { if (registry.dynamic) DynamicRegistries.registries += class_7655.class_7657(it.key, JsonValueCodec) }
        }
        val access = class_5455(registries)
        ArgumentTypeRegistry.types[class_2232::class.java] = class_2960("minecraft", "resource_location")

        FabricLoader.start(EnvType.SERVER, Path.of(options["gameDir"] ?: ""))
        val dispatcher = CommandDispatcher<class_2168>()
        CommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, access, true) }
        dispatcher.root.checkArgumentTypes(ArgumentTypeRegistry.types.keys)

        dispatcher.runConsole(class_2168(access, 4, false), class_2168(access, options["permission"]?.toInt() ?: 0, true))
    }
}
