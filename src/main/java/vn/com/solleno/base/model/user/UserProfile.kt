package vn.com.solleno.base.model.user

import json.model.JsonArrayKeyValue

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

/**
 * @param host domain of server
 * Image User Host Location
 * web/image?model=res.users&id=51&field=avatar_128*/
data class UserProfile(
    @Exposed
    @JsonName("id")
    val id: Int,

    @Exposed
    @JsonName("name")
    val name: String,

    @Exposed
    @JsonName(FIELD_CONTACT)
    val contact: String,

    @Exposed
    @JsonName(FIELD_PHONE)
    val phone: String?,

    @Exposed
    @JsonName("company_id")
    val company: JsonArrayKeyValue =
        JsonArrayKeyValue(1, ""), // [id, name] formate json of Company, they is company_id

    @Exposed
    @JsonName(FIELD_JOB)
    val job: JsonArrayKeyValue? = null, // [id, name] formate json of job, they is job_id

    val host: String? = null,


) {
    /**
     * Rebuilt on every read and null when host is null or empty. No slash is inserted, so host
     * "h/" with id 51 gives "h/web/image?model=res.users&id=51&field=avatar_128".
     */
    val avatar: String?
        get() = if (host.isNullOrEmpty()) {
            null
        } else {
            "${host}web/image?model=res.users&id=$id&field=avatar_128"
        }

    /**
     * These keys are shared with the JsonName annotations above.
     */
    companion object {
        const val FIELD_CONTACT = "login"
        const val FIELD_JOB = "job_id"
        const val FIELD_PHONE = "phone"
    }
}
