package vn.com.solleno.base.model.user

import json.model.JsonArrayKeyValue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param host domain of server
 * Image User Host Location
 * web/image?model=res.users&id=51&field=avatar_128*/
data class UserProfile(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName(FIELD_CONTACT)
    val contact: String,

    @Expose
    @SerializedName(FIELD_PHONE)
    val phone: String?,

    @Expose
    @SerializedName("company_id")
    val company: JsonArrayKeyValue =
        JsonArrayKeyValue(1, ""), // [id, name] formate json of Company, they is company_id

    @Expose
    @SerializedName(FIELD_JOB)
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
     * These keys are shared with the SerializedName annotations above.
     */
    companion object {
        const val FIELD_CONTACT = "login"
        const val FIELD_JOB = "job_id"
        const val FIELD_PHONE = "phone"
    }
}
