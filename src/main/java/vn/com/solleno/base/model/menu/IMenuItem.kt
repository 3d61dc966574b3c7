/*
 * Common view of a menu entry that SlideMenuDirection reads; navigationUrl defaults to an empty
 * string.
 */
package vn.com.solleno.base.model.menu

interface IMenuItem {
    val identifier: Int
    val title: String
    val type: String?
    val category: String?
    val navigationUrl: String
        get() = ""

    var isSelected: Boolean

    fun toggleSelectionState()
}
