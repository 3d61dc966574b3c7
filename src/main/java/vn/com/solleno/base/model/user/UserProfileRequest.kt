package vn.com.solleno.base.model.user

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The default fields match the JsonName keys that UserProfile reads.
 */
data class UserProfileRequest(
    @Exposed
    @JsonName("id")
    val id: Int,
    @Exposed
    @JsonName("model")
    val model: String = "res.users",
    @Exposed
    @JsonName("fields")
    val fields: List<String> =  listOf("id", "name", "login", "phone", "job_id", "company_id")
)
