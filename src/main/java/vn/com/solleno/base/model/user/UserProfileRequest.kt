package vn.com.solleno.base.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The default fields match the SerializedName keys that UserProfile reads.
 */
data class UserProfileRequest(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("model")
    val model: String = "res.users",
    @Expose
    @SerializedName("fields")
    val fields: List<String> =  listOf("id", "name", "login", "phone", "job_id", "company_id")
)
