package vn.com.solleno.base.model.user

import serialization.Exposed
import serialization.JsonName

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
