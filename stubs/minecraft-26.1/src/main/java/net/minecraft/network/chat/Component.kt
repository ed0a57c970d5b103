// Stand-in for Minecraft 26.1 (official names): only the members the mod calls and what the
// dedicated server stand-in (net.minecraft.server.Main) needs.
package net.minecraft.network.chat

import stubs.host.Lang

interface Component {
    fun getString(): String

    companion object {
        @JvmStatic fun literal(text: String) = MutableComponent(text, null, emptyArray())
        @JvmStatic fun translatable(key: String) = MutableComponent(null, key, emptyArray())
        @JvmStatic fun translatable(key: String, vararg args: Any?) = MutableComponent(null, key, args)
    }
}

/** A literal or a translation with its arguments, then its siblings. */
class MutableComponent(private val literal: String?, private val key: String?, private val args: Array<out Any?>) : Component {
    private val siblings = mutableListOf<Component>()
    private var style = Style(null, null)

    fun append(component: Component) = apply { siblings += component }
    fun setStyle(style: Style) = apply { this.style = style }
    fun getStyle() = style

    override fun getString(): String =
        (literal ?: Lang.translate(key!!, args.map { (it as? Component)?.getString() ?: it })) + siblings.joinToString("") { it.getString() }
}

class Style(val hoverEvent: HoverEvent?, val clickEvent: ClickEvent?) {
    fun withHoverEvent(event: HoverEvent?) = Style(event, clickEvent)
    fun withClickEvent(event: ClickEvent?) = Style(hoverEvent, event)
}

sealed interface HoverEvent {
    class ShowText(val value: Component) : HoverEvent
}

sealed interface ClickEvent {
    class CopyToClipboard(val value: String) : ClickEvent
}
