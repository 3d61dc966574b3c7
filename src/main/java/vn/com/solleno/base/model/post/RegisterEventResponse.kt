/*
 * Gson reply carrying the event id and its participation state string, which defaults to the
 * UNDEFINED state value.
 */
package vn.com.solleno.base.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterEventResponse(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("participation_state") val participatedState: String = ParticipatedState.UNDEFINED.state
)
