/*
 * Builds a class_6862 tag key from a registry key and identifier, forwarding to the implementation
 * found by ServiceLoaderUtil.
 */
package braratro.data_dumper.util

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_6862

interface TagKeyAdapter {
    fun <T> create(registryKey: class_5321<class_2378<T>>, id: CommonIdentifier): class_6862<T>


    companion object: TagKeyAdapter by ServiceLoaderUtil.findService()
}
