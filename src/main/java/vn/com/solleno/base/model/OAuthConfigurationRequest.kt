package vn.com.solleno.base.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults ask for the fields OAuthConfiguration reads, ordered by id.
 */
data class OAuthConfigurationRequest(
    @a_2 @c_2("model") val model: String = "auth.oauth.provider"
    , @a_2 @c_2("domain") val domain: List<String> = emptyList()
    , @a_2 @c_2("fields") private val fields: List<String> = OAuthConfiguration.buildRequestedFields()
    , @a_2 @c_2("order") private val order: String = OAuthConfiguration.FIELD_ID
)
