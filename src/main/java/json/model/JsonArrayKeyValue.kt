/*
 * Pairs an integer key with a string value as immutable data.
 */
package json.model

data class JsonArrayKeyValue(
        val key: Int,
        val value: String
)
