/*
 * Fabric startup for the data dumper. Creating the object loads DataDumper and runs
 * Entrypoint.construct. init() then runs the common init, registers the tag and regex argument
 * types through the adapter, and adds the command tree from buildCommands on every command
 * registration event. buildCommands gets a permission check and two lambdas: one lists Fabric's
 * dynamic registry keys and the other finds a registry's element codec. clientInit only forwards
 * to Entrypoint.clientInit.
 */
package braratro.data_dumper.fabric

import com.mojang.serialization.Codec
import me.lucko.fabric.api.permissions.v0.Permissions
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.registry.DynamicRegistries
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.synchronization.SingletonArgumentInfo
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.DataDumper
import braratro.data_dumper.RegexArgumentType
import braratro.data_dumper.TagArgumentType
import braratro.data_dumper.buildCommands
import braratro.data_dumper.fabric.util.ArgumentTypeRegistryAdapter
import braratro.data_dumper.util.Entrypoint
import braratro.data_dumper.util.ResourceKeyAdapter

object DataDumperFabric {
    init {
        // Reading the DataDumper object forces it to initialize before Entrypoint.construct runs.
        requireNotNull(DataDumper)
        Entrypoint.construct()
    }

    fun init() {
        Entrypoint.init()
        // Each type is registered under a DataDumper id. contextFree builds the argument info from
        // the type's no-argument constructor.
        ArgumentTypeRegistryAdapter.registerArgumentType(
            DataDumper.id("tag"),
            TagArgumentType::class.java,
            SingletonArgumentInfo.contextFree(::TagArgumentType),
        )

        ArgumentTypeRegistryAdapter.registerArgumentType(
            DataDumper.id("regex"),
            RegexArgumentType::class.java,
            SingletonArgumentInfo.contextFree(::RegexArgumentType),
        )

        // The registry key list and the codec lookup are passed as lambdas, so they are evaluated
        // only when buildCommands calls them, not at registration time.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                buildCommands(
                    permissionChecker = { source ->
                        hasCommandPermission(source)
                    },
                    dynamicRegistryKeys = {
                        DynamicRegistries.getDynamicRegistries().map { with(ResourceKeyAdapter) { it.key().identifier } }
                    },
                    dynamicRegistryCodec = { findRegistryCodec(it) as Codec<Any>? },
                ),
            )
        }
    }

    fun clientInit() {
        Entrypoint.clientInit()
    }

    /**
     * The source needs permission node "commands.data_dumper". If no permission provider answers,
     * the check falls back to permission level 4.
     */
    private fun hasCommandPermission(source: CommandSourceStack) =
        Permissions.check(source, "commands.data_dumper", 4)

    /**
     * Searches the dynamic registries one by one for an exact key match. An unknown key gives
     * null, and the caller then casts the result to Codec<Any>?.
     */
    private fun findRegistryCodec(registryKey: ResourceKey<*>): Codec<*>? = DynamicRegistries
        .getDynamicRegistries()
        .firstOrNull { it.key() == registryKey }
        ?.elementCodec()

}
