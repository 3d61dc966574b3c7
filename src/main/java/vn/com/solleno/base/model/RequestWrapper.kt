package vn.com.solleno.base.model

import com.google.gson.JsonElement as k_2
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the content as a k_2 value, set only through the constructor and kept private.
 */
data class RequestWrapper<T>(
    @a_2 @c_2("params") private val content: k_2
)
