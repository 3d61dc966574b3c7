/*
 * Asks to show or hide one comment by id, and action defaults to ACTION_SHOW.
 */
package vn.com.solleno.base.model.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCommentStateRequest(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("action")
    val action: String = ACTION_SHOW
) {
    /**
     * action is a plain String, so these two constants are the only values defined here.
     */
    companion object {
        const val ACTION_SHOW = "show"
        const val ACTION_HIDE = "hide"
    }
}
