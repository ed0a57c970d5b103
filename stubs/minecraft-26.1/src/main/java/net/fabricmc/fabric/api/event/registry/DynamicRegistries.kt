// Stand-in for Fabric API's DynamicRegistries: the data-driven registries the server loaded.
package net.fabricmc.fabric.api.event.registry

import net.minecraft.resources.RegistryDataLoader

object DynamicRegistries {
    internal val registries = mutableListOf<RegistryDataLoader.RegistryData<*>>()

    @JvmStatic fun getDynamicRegistries(): List<RegistryDataLoader.RegistryData<*>> = registries
}
