/*
 * Gson model of an id and name pair, both defaulting to empty strings.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KeyValue(
    @Expose
        @SerializedName("id") val id: String = ""
    , @Expose
        @SerializedName("name") val name: String = ""
)
