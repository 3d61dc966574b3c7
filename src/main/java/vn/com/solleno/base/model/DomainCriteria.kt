/*
 * Holds optional filter values that Gson serializes under the key constants in the companion, and
 * any field left unset stays null.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DomainCriteria(
    @Expose
    @SerializedName(MAIN_MENU_CRITERIA)
    val menuName: String? = null,
    @Expose
    @SerializedName(MAIN_MENU_CRITERIA_EVENT)
    val eventMenuName: String? = null,
    @Expose
    @SerializedName(SUB_MENU_CRITERIA)
    val menuId: Int? = null,
    @Expose
    @SerializedName(TAG_CRITERIA)
    val tagIds: List<Int>? = null,
    @Expose
    @SerializedName("date")
    val eventDate: String? = null,
) {
    /**
     * Copies name into both menu fields and parses menuId, so "12" becomes 12, while "abc" or null
     * becomes null.
     */
    constructor(name:String, menuId: String? = null, tagIds: List<Int>? = null,eventDate: String? = null)
            :this(name,name,menuId?.toIntOrNull(), tagIds,eventDate)

    companion object {
        // These are the JSON keys the fields are serialized under, so renaming one changes the
        // request body.
        const val MAIN_MENU_CRITERIA = "menu_id.app_show_on_tab"
        const val MAIN_MENU_CRITERIA_EVENT = "wb_menu_id.article_type"
        const val SUB_MENU_CRITERIA = "sub_menu_id"
        const val TAG_CRITERIA = "tag_ids"
    }
}
