/*
 * Holds one push notification as parsed by Gson from JSON, plus a helper that turns its timestamp
 * into a label for display. getDisplayTime reads the clock on every call, so the label is never
 * cached and goes stale as time passes.
 */
package vn.com.solleno.base.model.notification

import android.content.Context
import android.text.format.DateUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.util.date.DateFormatter

import json.model.JsonTimeStamp

import vn.com.solleno.hoya.R

data class NotificationModel(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("body")
    val body: String = "",
    @Expose
    @SerializedName("push_time")
    val notificationTime: JsonTimeStamp? = null,
    @Expose
    @SerializedName("avatar_src")
    val avatar: String? = null,
    @Expose
    @SerializedName("res_model")
    val model: String = "",
    @Expose
    @SerializedName("res_id")
    val resId: Int = 0
) {
    /**
     * Picks a label by the notification's age, counting whole units by integer division, so 150000
     * ms gives 2 minutes and 3 h 59 min gives 3 hours.
     */
    fun getDisplayTime(context: Context): String {
        // No timestamp yields an empty label.
        if (notificationTime == null) {
            return ""
        }
        val now = System.currentTimeMillis()
        val notificationMillis = notificationTime.timeInMillis
        val period = now - notificationMillis
        return when {
            period in 0L until DateUtils.MINUTE_IN_MILLIS -> {
                context.getString(R.string.just_now)
            }
            period in DateUtils.MINUTE_IN_MILLIS until DateUtils.HOUR_IN_MILLIS -> {
                val minute = period / DateUtils.MINUTE_IN_MILLIS
                context.resources.getQuantityString(
                    R.plurals.duration_in_minute,
                    minute.toInt(),
                    minute
                )
            }
            period in DateUtils.HOUR_IN_MILLIS until DateUtils.DAY_IN_MILLIS -> {
                val hour = period / DateUtils.HOUR_IN_MILLIS
                context.resources.getQuantityString(
                    R.plurals.duration_in_hour,
                    hour.toInt(),
                    hour
                )
            }
            else -> {
                DateFormatter.formatMillis(
                    millis = notificationMillis,
                    pattern = context.getString(R.string.pattern_date_time_long)
                )
            }
        }
    }
}
