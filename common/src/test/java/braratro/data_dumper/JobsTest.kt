/*
 * Drives the /datadumper command end to end on a tiny world. Each run writes WORLD into the test's
 * temp directory and launches a main class through Knot. The launch gets that world, the directory
 * as game directory and the subclass's version, with the given lines as console input. Dumped
 * files are read from .datadumper in the same directory. In the expected outputs, a line starting
 * with ? yields completion suggestions.
 */
package braratro.data_dumper

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText
import net.fabricmc.loader.impl.launch.knot.Knot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/**
 * The jobs of the /datadumper command, run through the mod as the server stand-in loads it; each
 * mod's test names the game version it runs on.
 */
abstract class JobsTest(private val version: String) {
    /**
     * Each test gets a fresh directory, so dump files from one test never show up in another.
     */
    @TempDir
    lateinit var dir: Path

    /** Starts [main] in the loader stand-in on the tests' world, with [input] as its console, and returns what it printed. */
    fun run(input: String, vararg options: String, main: String = "net.minecraft.server.Main"): String {
        val world = dir.resolve("world.json").apply { writeText(WORLD) }
        val output = ByteArrayOutputStream()
        // The real streams are saved first and restored in finally. A launch that throws, as in
        // the version test, therefore does not leave System.in and System.out redirected.
        val (stdin, stdout) = System.`in` to System.out
        System.setIn(input.byteInputStream())
        System.setOut(PrintStream(output, true))
        try {
            Knot.launch(main, arrayOf("--world", "$world", "--gameDir", "$dir", "--version", version, *options))
        } finally {
            System.setIn(stdin)
            System.setOut(stdout)
        }
        return output.toString()
    }

    fun dumped(path: String) = dir.resolve(".datadumper/$path")

    @Test
    fun `registries lists every registry sorted`() =
        assertEquals("minecraft:block\ntest:dynamic\n", run("datadumper registries\n"))

    /**
     * Block entries print alphabetically (cobblestone, oak_log, stone) although WORLD lists stone
     * first; the ? line then completes b to minecraft:block.
     */
    @Test
    fun `registry lists its entries sorted and its key suggests registries`() = assertEquals(
        "minecraft:cobblestone\nminecraft:oak_log\nminecraft:stone\nminecraft:block\n",
        run("datadumper registry minecraft:block\n?datadumper registry b\n"),
    )

    @Test
    fun `a tag lists its entries and tags are suggested`() = assertEquals(
        "minecraft:oak_log\n#minecraft:logs\n",
        run("datadumper registry minecraft:block #minecraft:logs\n?datadumper registry minecraft:block #\n"),
    )

    /**
     * Regex matches keep WORLD's order, with stone before cobblestone. For a[b, the regex type has
     * moved the cursor to the end before compiling, so the marker follows the b.
     */
    @Test
    fun `a regex lists what it finds and an invalid one is an error`() = assertEquals(
        "minecraft:stone\nminecraft:cobblestone\nInvalid regex: Unclosed character class near index 2\n...:block a[b<--[HERE]\n",
        run("datadumper registry minecraft:block stone\ndatadumper registry minecraft:block a[b\n"),
    )

    @Test
    fun `entry dumps a dynamic registry and only dynamic registries are suggested`() {
        assertEquals("test:a/x\ntest:b\ntest:dynamic\n", run("datadumper entry test:dynamic\n?datadumper entry \n"))
        assertEquals("{\n  \"v\": [\n    1,\n    true\n  ]\n}", dumped("test/dynamic/b.json").readText())
        // An entry path with a slash, a/x, becomes a subfolder, and a plain string value is
        // written as a JSON string.
        assertEquals("\"text\"", dumped("test/dynamic/a/x.json").readText())
    }

    @Test
    fun `entry of a registry without a codec lists and writes nothing`() {
        assertEquals("minecraft:cobblestone\nminecraft:oak_log\nminecraft:stone\n", run("datadumper entry minecraft:block\n"))
        // Folders are created only for each written file, so without a codec even .datadumper is
        // absent, though the ids are still listed.
        assertFalse(dir.resolve(".datadumper").exists())
    }

    @Test
    fun `entry with a tag dumps the tag's entries`() {
        assertEquals("test:a/x\n", run("datadumper entry test:dynamic #test:tagged\n"))
        assertFalse(dumped("test/dynamic/b.json").exists())
    }

    @Test
    fun `entry with a regex dumps what it finds`() {
        // b$ is anchored at the end, so test:b matches and test:a/x does not.
        assertEquals("test:b\n", run("datadumper entry test:dynamic b$\n"))
        assertTrue(dumped("test/dynamic/b.json").exists())
        assertFalse(dumped("test/dynamic/a/x.json").exists())
    }

    @Test
    fun `a player gets one summary line that hovers and copies`() = assertEquals(
        "Listed 2 ids\n  hover: /datadumper registries\nClick to copy\n  click copy_to_clipboard: minecraft:block\ntest:dynamic\n",
        run("/datadumper registries\n", "--permission", "4"),
    )

    /**
     * At level 3 the line parses no further than its start, which is why the marker sits at the
     * very beginning.
     */
    @Test
    fun `a player below level 4 does not get the command`() = assertEquals(
        "Unknown or incomplete command, see below for error\n<--[HERE]\n",
        run("/datadumper registries\n", "--permission", "3"),
    )

    @Test
    fun `an unsupported game version stops the mod at start`() {
        val error = assertThrows<RuntimeException> { run("", "--version", "1.19.4") }
        // The launch wraps the failure, so the test walks to the last cause to read
        // ServiceLoaderUtil's message.
        assertEquals(
            "No implementation of braratro.data_dumper.util.MinecraftAdapter supports Minecraft 1.19.4",
            generateSequence<Throwable>(error) { it.cause }.last().message,
        )
    }

    companion object {
        /**
         * test:dynamic is marked dynamic and holds JSON values that get written back out;
         * minecraft:block maps its ids to plain numbers.
         */
        const val WORLD = """{"registries": {
            "minecraft:block": {"entries": {"minecraft:stone": 1, "minecraft:cobblestone": 2, "minecraft:oak_log": 3},
                "tags": {"minecraft:logs": ["minecraft:oak_log"]}},
            "test:dynamic": {"dynamic": true, "entries": {"test:b": {"v": [1, true]}, "test:a/x": "text"},
                "tags": {"test:tagged": ["test:a/x"]}}}}"""
    }
}
