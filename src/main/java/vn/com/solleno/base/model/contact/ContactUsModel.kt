package vn.com.solleno.base.model.contact

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonArrayKeyValue

/**
 * Model data from api.
 */
data class ContactUsModel(
    @Expose
    @SerializedName("id")
    val id: Int = 0,

    @Expose
    @SerializedName("name")
    val name: String = "",

    @Expose
    @SerializedName("street")
    val street: String? = null,

    @Expose
    @SerializedName("city")
    val city: String? = null,

    @Expose
    @SerializedName("country_id")
    val country: JsonArrayKeyValue? = null,

    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("phone")
    val phone: String? = null

)
