/*
 * Decodes packed raw duration values into a requested unit and defines a Duration whose instances
 * all compare, hash and print as zero.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * It holds no state, so every instance equals every other.
 */
class Duration : Comparable<Duration> {
    
    companion object {
        const val zeroRaw: Int = 0
        
        const val infiniteRaw: Long = Long.MAX_VALUE
        /**
         * This equals Long.MIN_VALUE + 1, not Long.MIN_VALUE.
         */
        const val negativeInfiniteRaw: Long = -infiniteRaw
        
        @JvmStatic
        fun convertToUnit(
            raw: Long,
            targetUnit: DurationUnit,
        ) : Long = if (
            raw == infiniteRaw
        ) {
            // The infinite markers map to the extremes whatever the target unit.
            Long.MAX_VALUE
        } else if (
            raw == negativeInfiniteRaw
        ) {
            Long.MIN_VALUE
        } else {
            // The lowest bit tells the unit of the value stored in the upper bits
            val value = raw shr 1
            // For example, raw 5 gives 2 milliseconds, which is 2,000,000 nanoseconds, while raw 4
            // gives 2 nanoseconds.
            val unit = if (
                (raw.toInt() and 1) == 0
            ) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
            
            // TimeUnit.convert truncates toward coarser units and saturates on overflow.
            targetUnit.toTimeUnit().convert(value, unit.toTimeUnit())
        }
    }
    
    override fun compareTo(other: Duration): Int = 0
    
    override fun hashCode(): Int = zeroRaw.hashCode()
    
    override fun equals(
        other: Any?,
    ): Boolean = other is Duration
    
    override fun toString(): String = "0s"
}
