/*
 * Builds class_2568 and class_2558 event objects from text, each with a fixed action constant,
 * after the V1211 check at construction.
 */
package braratro.data_dumper.v21_1.util

import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568

import braratro.data_dumper.util.MinecraftVersion

class ComponentEventAdapter : braratro.data_dumper.util.ComponentEventAdapter {
    init {
        MinecraftVersion.V1211.requireCurrent()
    }

    override fun showText(text: class_2561): class_2568 =
        class_2568(class_2568.class_5247.field_24342, text)

    /**
     * The raw string becomes the event value with no escaping or length check.
     */
    override fun copyToClipboard(text: String): class_2558 =
        class_2558(class_2558.class_2559.field_21462, text)
}
