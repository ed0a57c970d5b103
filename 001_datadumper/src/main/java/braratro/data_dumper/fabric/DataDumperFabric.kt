/*
 * Connects the common data dumper to Fabric. The object's initializer runs Entrypoint.construct
 * once, on first access, so it comes before the Entrypoint.init and Entrypoint.clientInit calls.
 * init registers two custom argument types and a command callback. That callback builds the
 * command tree through buildCommands, using a permission check plus two lambdas that re-read the
 * dynamic registry list each time they run.
 */
package braratro.data_dumper.fabric

import com.mojang.serialization.Codec

import me.lucko.fabric.api.permissions.v0.Permissions

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.registry.DynamicRegistries
import net.minecraft.class_2319

import braratro.data_dumper.DataDumper
import braratro.data_dumper.RegexArgumentType
import braratro.data_dumper.TagArgumentType
import braratro.data_dumper.buildCommands
import braratro.data_dumper.fabric.util.ArgumentTypeRegistryAdapter
import braratro.data_dumper.util.Entrypoint
import braratro.data_dumper.util.ResourceKeyAdapter

object DataDumperFabric {
    init {
        // Make sure the common mod object is initialized before the entrypoints run
        requireNotNull(DataDumper)
        Entrypoint.construct()
    }

    fun init() {
        Entrypoint.init()
        // Each argument type is registered under a DataDumper.id key, with its class and an info
        // object built from a no-argument factory lambda.
        ArgumentTypeRegistryAdapter.registerArgumentType(
            DataDumper.id("tag"),
            TagArgumentType::class.java,
            class_2319.method_41999 { TagArgumentType() }
        )
        ArgumentTypeRegistryAdapter.registerArgumentType(
            DataDumper.id("regex"),
            RegexArgumentType::class.java,
            class_2319.method_41999 { RegexArgumentType() }
        )

        CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->
            dispatcher.register(
                buildCommands(
                    permissionChecker = { Permissions.check(it, "commands.data_dumper", 4) },
                    dynamicRegistryKeys = ({
                        // Maps each dynamic registry entry's comp_985 key to its identifier. The
                        // codec lambda below returns comp_986 of the first entry whose key equals
                        // the request, or null when none matches.
                        DynamicRegistries.getDynamicRegistries().map { with(ResourceKeyAdapter) { it.comp_985().identifier } }
                    }),
                    dynamicRegistryCodec = {
                        (DynamicRegistries.getDynamicRegistries().firstOrNull { e -> e.comp_985() == it }?.comp_986() as? Codec<Any>)
                    }
                ))
        }
    }

    fun clientInit() {
        Entrypoint.clientInit()
    }
}
