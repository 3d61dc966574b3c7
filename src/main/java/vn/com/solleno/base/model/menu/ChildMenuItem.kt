/*
 * Maps one child entry of the menu JSON onto IMenuItem. It does not override navigationUrl, so
 * that stays the interface's empty default even though url is parsed. As a result, only category
 * and type affect where this item leads.
 */
package vn.com.solleno.base.model.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildMenuItem(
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
    val articleType: String? = "news"
) :IMenuItem {
    /**
     * Starts as true, so a freshly created item counts as selected until toggleSelectionState
     * flips it.
     */
    override var isSelected: Boolean = true

    override fun toggleSelectionState() {
        isSelected = !isSelected
    }

    override val identifier: Int
        get() = id

    override val title: String
        get() = name

    override val category: String?
        get() = articleCategory

    override val type: String?
        get() = articleType
}
