package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to empty strings, so a no-argument constructor exists.
 */
data class KeyValue(
    @a_2
        @c_2("id") val id: String = ""
    , @a_2
        @c_2("name") val name: String = ""
)
