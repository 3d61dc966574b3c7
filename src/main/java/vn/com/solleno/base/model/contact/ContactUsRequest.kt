/*
 * Gson request body that asks for one record's contact fields by id.
 */
package vn.com.solleno.base.model.contact

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults name the res.company model and the exact fields ContactUsModel maps, so callers
 * pass only userId.
 */
data class ContactUsRequest(

    @Expose
    @SerializedName("id")
    val userId: Int,

    @Expose
    @SerializedName("fields")
    val fields: List<String> = listOf("id", "name", "street", "city", "country_id", "email", "phone"),

    @Expose
    @SerializedName("model")
    val model: String = "res.company"

)
