/*
 * Search request for auth.oauth.provider records, with an empty domain filter by default. It asks
 * for the fields named by OAuthConfiguration.buildRequestedFields and sorts by id.
 */
package vn.com.solleno.base.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OAuthConfigurationRequest(
    @Expose @SerializedName("model") val model: String = "auth.oauth.provider"
    , @Expose @SerializedName("domain") val domain: List<String> = emptyList()
    , @Expose @SerializedName("fields") private val fields: List<String> = OAuthConfiguration.buildRequestedFields()
    , @Expose @SerializedName("order") private val order: String = OAuthConfiguration.FIELD_ID
)
