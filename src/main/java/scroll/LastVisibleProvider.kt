/*
 * Supplies the adapter position of the last visible item in a list.
 */
package scroll

interface LastVisibleProvider {
    fun lastVisiblePosition(): Int
}
