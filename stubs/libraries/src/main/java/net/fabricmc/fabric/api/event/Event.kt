// Stand-in for Fabric API's Event: listeners in the order they registered.
package net.fabricmc.fabric.api.event

class Event<T> {
    val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }
}
