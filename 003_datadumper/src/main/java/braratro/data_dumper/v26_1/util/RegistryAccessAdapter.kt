/*
 * Maps the common registry lookups onto 26.1's RegistryAccess.lookup and lookupOrThrow.
 * TagArgumentType uses the Optional form, so a missing registry there gives no suggestions rather
 * than an exception.
 */
package braratro.data_dumper.v26_1.util

import java.util.Optional
import net.minecraft.core.Registry
import net.minecraft.core.RegistryAccess
import net.minecraft.resources.ResourceKey
import braratro.data_dumper.util.MinecraftVersion

class RegistryAccessAdapter : braratro.data_dumper.util.RegistryAccessAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun <T : Any> RegistryAccess.lookupRegistry(registryKey: ResourceKey<Registry<T>>): Optional<Registry<T>> =
        lookup(registryKey)

    override fun <T : Any> RegistryAccess.lookupRegistryOrThrow(registryKey: ResourceKey<Registry<T>>): Registry<T> =
        lookupOrThrow(registryKey)
}
