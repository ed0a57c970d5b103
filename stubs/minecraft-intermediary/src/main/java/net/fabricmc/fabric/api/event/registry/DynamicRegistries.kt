// Stand-in for Fabric API's DynamicRegistries: the data-driven registries the server loaded.
package net.fabricmc.fabric.api.event.registry

import net.minecraft.class_7655

object DynamicRegistries {
    internal val registries = mutableListOf<class_7655.class_7657<*>>()

    @JvmStatic fun getDynamicRegistries(): List<class_7655.class_7657<*>> = registries
}
