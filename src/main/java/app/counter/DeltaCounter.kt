/*
 * Mutable count holder starting at zero; data class equality compares the count.
 */
package app.counter

data class DeltaCounter(var count: Int = 0)
