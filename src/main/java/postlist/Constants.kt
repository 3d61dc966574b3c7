/*
 * Holds shared constants for the post list; NONE is zero.
 */
package postlist

object Constants {
    const val NONE = 0
}
