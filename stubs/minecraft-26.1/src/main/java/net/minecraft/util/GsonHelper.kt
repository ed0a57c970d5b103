// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.util

import com.google.gson.JsonElement
import com.google.gson.stream.JsonWriter
import stubs.host.writeJson

object GsonHelper {
    @JvmStatic fun writeValue(writer: JsonWriter, json: JsonElement?, keyOrder: Comparator<String>?) = writeJson(writer, json, keyOrder)
}
