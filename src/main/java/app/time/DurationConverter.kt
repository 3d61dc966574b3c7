/*
 * Converts a count between kotlin.time units through TimeUnit.convert, which truncates toward
 * coarser units and saturates on overflow.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

open class DurationConverter {
    
    companion object {
        @JvmStatic
        fun convertDuration(
            value: Long,
            sourceUnit: DurationUnit,
            targetUnit: DurationUnit,
        ) : Long = targetUnit.toTimeUnit().convert(
            value, sourceUnit.toTimeUnit()
        )
    }
}
