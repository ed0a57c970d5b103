// Stand-in for Fabric Loader's launcher (Knot), which no package registry here serves: it starts the
// game in a class loader of its own that applies the mixins named by the mods' fabric.mod.json as
// their target classes load (the mixin's interfaces are added to the target and its non-abstract
// methods copied in). Only what the project needs.
package net.fabricmc.loader.impl.launch.knot

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.net.URLClassLoader
import kotlin.system.exitProcess
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.SimpleRemapper
import org.objectweb.asm.tree.ClassNode

object Knot {
    /** Starts the dedicated server stand-in; a failed start prints its causes and exits with 1. */
    @JvmStatic fun main(args: Array<String>) {
        try {
            launch("net.minecraft.server.Main", args)
        } catch (e: Throwable) {
            generateSequence(e) { it.cause }.forEach { System.err.println(it) }
            exitProcess(1)
        }
    }

    /** Runs `main` of [mainClass] loaded, with everything it uses, by a new [KnotClassLoader]. */
    @JvmStatic fun launch(mainClass: String, args: Array<String>) {
        val classPath = System.getProperty("java.class.path").split(File.pathSeparator)
        val loader = KnotClassLoader(classPath.map { File(it).toURI().toURL() }.toTypedArray())
        val thread = Thread.currentThread()
        val previous = thread.contextClassLoader
        thread.contextClassLoader = loader
        try {
            loader.loadClass(mainClass).getMethod("main", Array<String>::class.java).invoke(null, args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } finally {
            thread.contextClassLoader = previous
        }
    }

    fun mods(loader: ClassLoader): List<JsonObject> =
        loader.getResources("fabric.mod.json").toList().map { url -> url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject } }
}

class KnotClassLoader(urls: Array<URL>) : URLClassLoader(urls, getPlatformClassLoader()) {
    /** Internal names of the mixin classes, by the internal name of the class they apply to. */
    private val mixins = HashMap<String, MutableList<String>>()

    init {
        for (mod in Knot.mods(this)) for (config in mod.getAsJsonArray("mixins") ?: continue) {
            val json = getResourceAsStream(config.asString)!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            for (name in json.getAsJsonArray("mixins")) {
                val mixin = (json["package"].asString + "." + name.asString).replace('.', '/')
                val node = ClassNode().also { ClassReader(bytes(mixin)).accept(it, 0) }
                val annotation = (node.invisibleAnnotations.orEmpty() + node.visibleAnnotations.orEmpty())
                    .first { it.desc == "Lorg/spongepowered/asm/mixin/Mixin;" }
                for (target in annotation.values[annotation.values.indexOf("value") + 1] as List<*>) {
                    mixins.getOrPut((target as Type).internalName) { mutableListOf() } += mixin
                }
            }
        }
    }

    private fun bytes(internalName: String) =
        getResourceAsStream("$internalName.class")?.use { it.readBytes() } ?: throw ClassNotFoundException(internalName)

    override fun findClass(name: String): Class<*> {
        val internalName = name.replace('.', '/')
        val bytes = mixins[internalName].orEmpty().fold(bytes(internalName)) { target, mixin -> apply(target, internalName, mixin) }
        return defineClass(name, bytes, 0, bytes.size)
    }

    private fun apply(targetBytes: ByteArray, target: String, mixin: String): ByteArray {
        val targetNode = ClassNode().also { ClassReader(targetBytes).accept(it, 0) }
        val mixinNode = ClassNode().also { ClassReader(bytes(mixin)).accept(ClassRemapper(it, SimpleRemapper(mixin, target)), 0) }
        targetNode.interfaces.addAll(mixinNode.interfaces - targetNode.interfaces.toSet())
        targetNode.methods.addAll(mixinNode.methods.filter { method ->
            method.access and Opcodes.ACC_ABSTRACT == 0 && !method.name.startsWith("<") &&
                targetNode.methods.none { it.name == method.name && it.desc == method.desc }
        })
        return ClassWriter(0).also { targetNode.accept(it) }.toByteArray()
    }
}
