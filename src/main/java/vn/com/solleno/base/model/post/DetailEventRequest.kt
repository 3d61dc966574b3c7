/*
 * Request body that asks for one event by id and names the JSON keys the response should contain.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id has no default, so each request must name an event. Passing fields replaces the whole default
 * list of seventeen keys rather than adding to it.
 */
data class DetailEventRequest(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("fields")
        val fields: List<String> = listOf(
                "id",
                "name",
                "cover_url",
                "visits",
                "likes",
                "liked",
                "website_message_count",
                "date_begin",
                "date_end",
                "date_tz",
                "address_id",
                "event_address",
                "participation_state",
                "google_map_link",
                "custom_tag_ids",
                "approver_ids",
                "content_url"
        )
)
