/*
 * Wraps one page of notifications; a null list reaches IListModel callers as an empty list.
 */
package vn.com.solleno.base.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import vn.com.solleno.base.model.IListModel

data class PageNotificationModel(
    @Expose
    @SerializedName("notifications")
    val notifications: List<NotificationModel>?
) : IListModel<NotificationModel> {

    override val items: List<NotificationModel>
        get() = notifications ?: emptyList()
}
