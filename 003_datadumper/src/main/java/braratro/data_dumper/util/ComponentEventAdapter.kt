/*
 * Factories for hover and click events. The companion delegates to the implementation that
 * ServiceLoaderUtil finds when the companion is first initialized.
 */
package braratro.data_dumper.util

import net.minecraft.network.chat.ClickEvent
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

interface ComponentEventAdapter {
    fun showText(text: Component): HoverEvent
    fun copyToClipboard(text: String): ClickEvent

    companion object : ComponentEventAdapter by ServiceLoaderUtil.findService()
}
