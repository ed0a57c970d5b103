/*
 * Turns a class_2561 into a class_2568 and a string into a class_2558, through the implementation
 * from ServiceLoaderUtil.findService().
 */
package braratro.data_dumper.util

import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568

interface ComponentEventAdapter {
    fun showText(text: class_2561): class_2568
    fun copyToClipboard(text: String): class_2558

    companion object: ComponentEventAdapter by ServiceLoaderUtil.findService()
}
