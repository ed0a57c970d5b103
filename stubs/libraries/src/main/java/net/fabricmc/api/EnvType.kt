// Stand-in for Fabric Loader's EnvType (see net/fabricmc/loader/impl/launch/knot/Knot.kt).
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }
