/*
 * Creates and parses CommonIdentifier values through whichever implementation the companion
 * locates.
 */
package braratro.data_dumper.util

import java.util.ServiceLoader

interface IdentifierFactory {
    fun create(namespace: String, path: String): CommonIdentifier
    fun parse(value: String): CommonIdentifier

    /**
     * Kotlin initializes the companion on first access, so the ServiceLoader lookup runs once and
     * every later call reuses that implementation.
     */
    companion object :
        IdentifierFactory by ServiceLoaderUtil.findService(
            IdentifierFactory::class.java,
            ServiceLoader.load(IdentifierFactory::class.java),
            ServiceLoaderUtil.defaultLogger,
        )
}
