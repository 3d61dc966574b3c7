/*
 * Holds shared integer constants for list code.
 */
package ui.list

object ListConstants {
    const val NONE = 0
}
