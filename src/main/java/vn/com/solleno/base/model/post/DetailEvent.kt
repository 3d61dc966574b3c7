/*
 * Gson-mapped model of one event's detail response: each property is bound to a JSON key by
 * @SerializedName, and a key missing from the response keeps its constructor default. The four
 * computed getters turn the begin and end timestamps into display text in the event's own date_tz
 * zone through DateFormatter. They are recomputed on every read and return null when the matching
 * timestamp is null. participatedState is the only var, so it can be changed after parsing.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonArrayKeyValue
import json.model.JsonTimeStamp
import app.util.date.DateFormatter
import vn.com.solleno.base.model.user.UserProfile

/**
 * address_id is read as location and website_message_count as commentCount. participation_state
 * falls back to the state string of ParticipatedState.UNDEFINED. tags defaults to an empty list,
 * while approver defaults to null.
 */
data class DetailEvent(
        @Expose
        @SerializedName("id")
        val id: Int = 0,
        @Expose
        @SerializedName("name")
        val name: String = "",
        @Expose
        @SerializedName("cover_url")
        val coverUrl: String? = null,
        @Expose
        @SerializedName("description")
        val description: String? = null,
        @Expose
        @SerializedName("visits")
        val visits: Int = 0,
        @Expose
        @SerializedName("likes")
        val likes: Int = 0,
        @Expose
        @SerializedName("liked")
        val liked: Boolean = false,
        @Expose
        @SerializedName("website_message_count")
        val commentCount: Int = 0,
        @Expose
        @SerializedName("date_begin")
        val startDate: JsonTimeStamp? = null,
        @Expose
        @SerializedName("date_end")
        val endDate: JsonTimeStamp? = null,
        @Expose
        @SerializedName("date_tz")
        val timeZone: String = "",
        @Expose
        @SerializedName("address_id")
        val location: JsonArrayKeyValue? = null,
        @Expose
        @SerializedName("event_address")
        val eventAddress: String = "",
        @Expose
        @SerializedName("participation_state")
        var participatedState: String = ParticipatedState.UNDEFINED.state,
        @Expose
        @SerializedName("google_map_link")
        val googleMapUrl: String? = null,
        @Expose
        @SerializedName("custom_tag_ids")
        val tags: List<CustomTags>? = listOf(),
        @Expose
        @SerializedName("approver_ids")
        val approver: List<UserProfile>? = null,
        @Expose
        @SerializedName("content_url")
        val contentUrl: String = "about:blank",
) {
        // The pattern "hh:mm aa" gives a 12-hour clock with an AM/PM marker, so a begin time of
        // 14:05 in timeZone reads "02:05 PM".
        val startTime: String?
                get() = startDate?.let { DateFormatter.formatMillis(it.timeInMillis, "hh:mm aa", timeZoneId = timeZone) }

        // Uses the same pattern and zone as startTime, applied to date_end.
        val endTime: String?
                get() = endDate?.let { DateFormatter.formatMillis(it.timeInMillis, "hh:mm aa", timeZoneId = timeZone) }

        // The pattern gives the full weekday name, the full month name, the day without zero
        // padding and a four-digit year.
        val startDateText: String?
                get() = startDate?.let { DateFormatter.formatMillis(it.timeInMillis, "EEEE, MMMM d, yyyy", timeZoneId = timeZone) }

        val endDateText: String?
                get() = endDate?.let { DateFormatter.formatMillis(it.timeInMillis, "EEEE, MMMM d, yyyy", timeZoneId = timeZone) }
}
