// Stand-in for Fabric Loader's FabricLoader (see net/fabricmc/loader/impl/launch/knot/Knot.kt): the
// mods found on the class path, the environment, the game dir and the entrypoints.
package net.fabricmc.loader.api

import com.google.gson.JsonObject
import java.lang.reflect.InvocationTargetException
import java.nio.file.Path
import net.fabricmc.api.EnvType
import net.fabricmc.loader.impl.launch.knot.Knot

class FabricLoader private constructor(val environmentType: EnvType, val gameDir: Path) {
    private val mods = Knot.mods(FabricLoader::class.java.classLoader)

    fun isModLoaded(id: String) = mods.any { it["id"].asString == id }

    /** Calls each `pkg.Object::function` entrypoint (the `kotlin` adapter) of the stage. */
    private fun invokeEntrypoints(stage: String) {
        for (mod in mods) for (entrypoint in mod.getAsJsonObject("entrypoints")?.getAsJsonArray(stage) ?: continue) {
            val value = (entrypoint as? JsonObject)?.get("value") ?: entrypoint
            val (className, function) = value.asString.split("::")
            try {
                val target = Class.forName(className, true, FabricLoader::class.java.classLoader)
                target.getMethod(function).invoke(target.getField("INSTANCE").get(null))
            } catch (e: Throwable) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                throw RuntimeException("Could not execute entrypoint stage '$stage' due to errors, provided by '${mod["id"].asString}'", cause)
            }
        }
    }

    companion object {
        private var current: FabricLoader? = null

        @JvmStatic fun getInstance() = current ?: error("Fabric Loader has not started")

        /** Called by the game once it is up: runs `main`, and `client` on a client. */
        @JvmStatic fun start(environment: EnvType, gameDir: Path) {
            val loader = FabricLoader(environment, gameDir).also { current = it }
            loader.invokeEntrypoints("main")
            if (environment == EnvType.CLIENT) loader.invokeEntrypoints("client")
        }
    }
}
