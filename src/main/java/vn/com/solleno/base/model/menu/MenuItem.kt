/*
 * Top-level menu entry read from JSON, with sub-entries taken from the child_id field as
 * ChildMenuItem objects. Unlike ChildMenuItem, it exposes url as navigationUrl. SlideMenuDirection
 * uses that value to choose home, contact or an external link.
 */
package vn.com.solleno.base.model.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuItem(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("article_category")
    val articleCategory: String?,
    @Expose
    @SerializedName("article_type")
    val articleType: String?,
    @Expose
    @SerializedName("child_id")
    val items: List<ChildMenuItem>?
) : INestedMenuItem {
    /**
     * Starts as true; toggleSelectionState flips it in place on this instance.
     */
    override var isSelected: Boolean = true

    override fun toggleSelectionState() {
        isSelected = !isSelected
    }

    override val identifier: Int
        get() = id

    override val title: String
        get() = name

    override val navigationUrl: String
        get() = url

    override val category: String?
        get() = articleCategory

    override val type: String?
        get() = articleType

    /**
     * Widens the ChildMenuItem list to IMenuItem and passes a null list through unchanged.
     */
    override val children: List<IMenuItem>?
        get() = items
}
