/*
 * Wraps a single time value, in milliseconds, as immutable data.
 */
package json.model

data class JsonTimeStamp(
        val timeInMillis: Long
)
