package vn.com.solleno.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the content as a JsonElement value, set only through the constructor and kept private.
 */
data class RequestWrapper<T>(
    @Expose @SerializedName("params") private val content: JsonElement
)
