/*
 * Runs the shared jobs tests on 1.21.1 and adds two more: the entry job with `--version 1.20.1`
 * also passed, and a run whose main is DumpFailedEntry instead of the server's.
 */
package braratro.data_dumper

import kotlin.io.path.readText
import net.minecraft.class_3298
import net.minecraft.server.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class Mod001Test : JobsTest("1.21.1") {
    @Test
    fun `entry dumps on 1_20_1`() {
        assertEquals("test:b\n", run("datadumper entry test:dynamic b\n", "--version", "1.20.1"))
        assertEquals("{\n  \"v\": [\n    1,\n    true\n  ]\n}", dumped("test/dynamic/b.json").readText())
    }

    @Test
    fun `dumpFailedEntry writes the resource's raw bytes`() {
        run("", main = "braratro.data_dumper.DumpFailedEntry")
        assertEquals("raw bytes", dumped("data_dumper/failed/raw.bin").readText())
    }
}

/** Starts the server, then hands dumpFailedEntry a stand-in resource, inside the loader stand-in. */
object DumpFailedEntry {
    @JvmStatic
    fun main(args: Array<String>) {
        Main.main(args)
        // The id data_dumper:failed/raw.bin maps to .datadumper/data_dumper/failed/raw.bin, which
        // is the file the second test reads back.
        RegistryDumper.dumpFailedEntry(DataDumper.id("failed/raw.bin"), class_3298 { "raw bytes".byteInputStream() })
    }
}
