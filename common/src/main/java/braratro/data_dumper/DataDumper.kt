/*
 * Holds the mod id, a logger named after it, and id(); for example, id("failed/raw.bin") gives
 * data_dumper:failed/raw.bin.
 */
package braratro.data_dumper

import braratro.data_dumper.util.CommonIdentifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DataDumper {
    const val MOD_ID = "data_dumper"

    val logger: Logger = LoggerFactory.getLogger(MOD_ID)

    /**
     * An identifier in the mod's namespace.
     */
    fun id(path: String): CommonIdentifier = CommonIdentifier.of(MOD_ID, path)
}
