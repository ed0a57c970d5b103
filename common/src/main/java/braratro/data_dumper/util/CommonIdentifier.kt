/*
 * A namespace and path identifier whose companion routes construction and parsing through the
 * IdentifierFactory companion.
 */
package braratro.data_dumper.util

interface CommonIdentifier {
    val namespace: String
    val path: String

    companion object {
        fun of(namespace: String, path: String) = IdentifierFactory.create(namespace, path)
        fun parse(value: String) = IdentifierFactory.parse(value)
    }
}
