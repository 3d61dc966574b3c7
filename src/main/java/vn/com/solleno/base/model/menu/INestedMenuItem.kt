/*
 * A menu entry that may hold sub-entries; children can be null as well as empty.
 */
package vn.com.solleno.base.model.menu

interface INestedMenuItem : IMenuItem {

    val children: List<IMenuItem>?
}
