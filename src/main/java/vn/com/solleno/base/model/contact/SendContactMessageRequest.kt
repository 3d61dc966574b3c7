package vn.com.solleno.base.model.contact

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson names differ from the property names: title is sent as subject, content as description, and
 * emailFrom and emailTo as email_from and email_to. Title, content, name and emailFrom are
 * required; the rest may be null.
 */
data class SendContactMessageRequest(

    /**
     * Title of this message.
     */
    @Expose
    @SerializedName("subject")
    val title: String,

    /**
     * Detail of this message.
     */
    @Expose
    @SerializedName("description")
    val content: String,

    /**
     * Full name of the sender who sends this contact message.
     */
    @Expose
    @SerializedName("name")
    val name: String,

    /**
     * Phone number of the sender who sends this contact message.
     */
    @Expose
    @SerializedName("phone")
    val phone: String?,

    /**
     * Email of the sender who sends this contact message.
     */
    @Expose
    @SerializedName("email_from")
    val emailFrom: String,

    /**
     * Email of the receiver who gets this contact message.
     */
    @Expose
    @SerializedName("email_to")
    val emailTo: String?,

    @Expose
    @SerializedName("company")
    val company: String?
)
