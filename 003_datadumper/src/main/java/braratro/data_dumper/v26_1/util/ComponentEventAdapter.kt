/*
 * Builds 26.1's text hover and clipboard click events from ShowText and CopyToClipboard. Its
 * constructor throws on other versions, so ServiceLoaderUtil moves on to the next provider.
 */
package braratro.data_dumper.v26_1.util

import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent
import braratro.data_dumper.util.MinecraftVersion

class ComponentEventAdapter : braratro.data_dumper.util.ComponentEventAdapter {
    init {
        MinecraftVersion.V261.requireCurrent()
    }

    override fun showText(text: Component): HoverEvent = HoverEvent.ShowText(text)

    override fun copyToClipboard(text: String): ClickEvent = ClickEvent.CopyToClipboard(text)
}
