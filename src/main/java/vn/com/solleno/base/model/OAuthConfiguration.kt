/*
 * Describes one OAuth provider and drives a token sign-in through the browser.
 * buildAuthenticationUrl makes the authorization link, shouldAcceptRedirectUri recognises the
 * callback, and resolveUri pulls the access token or the error text out of it. The redirect URI is
 * not among the requested fields, so setDomainUrl must set it before the other methods run,
 * because each of them reads it.
 */
package vn.com.solleno.base.model

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OAuthConfiguration(
    @Expose @SerializedName("id") val id: Int = 0
    , @Expose @SerializedName("enabled") val enabled: Boolean = false
    , @Expose @SerializedName("name") val name: String = ""
    , @Expose @SerializedName("client_id") private val clientId: String = ""
    , @Expose @SerializedName("auth_endpoint") private val authEndpoint: String = ""
    , @Expose @SerializedName("scope") private val scope: String = ""
    , @Expose @SerializedName("redirect_uri") private var redirectUrl: String = ""
) {
    /**
     * Asks for response_type token, so the provider returns the token in the redirect itself
     * rather than a code to exchange.
     */
    fun buildAuthenticationUrl(): Uri =
        Uri.parse(authEndpoint).buildUpon()
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", scope)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .build()

    fun resolveUri(uri: Uri): Pair<Boolean, String> {
        var uriString = uri.toString()

        var qualifiedUri = uri

        // The token arrives in the fragment; turn the first '#' into '?' so it can be read as a query parameter.
        if (uriString.startsWith("$redirectUrl#")) {
            val indexOfHash = uriString.indexOf("#")
            if (indexOfHash >= 0) {
                uriString = uriString.substring(0, indexOfHash) + "?" +
                        uriString.substring(indexOfHash + 1)
            }
            qualifiedUri = Uri.parse(uriString)
        }

        val accessToken = qualifiedUri.getQueryParameter("access_token")
        return if (accessToken.isNullOrEmpty()) false to qualifiedUri.getQueryParameter("error_description").orEmpty()
        else true to accessToken
    }

    /**
     * Plain prefix match on the string form, so any query or fragment after the redirect URL still
     * matches.
     */
    fun shouldAcceptRedirectUri(redirect: Uri): Boolean =
        redirect.toString().startsWith(redirectUrl)

    fun setDomainUrl(url: String) {
        redirectUrl = url + REDIRECT_PATH
    }

    companion object {
        const val FIELD_ID = "id"
        const val REDIRECT_PATH = "auth_oauth/signin"

        /**
         * Leaves out redirect_uri, which is why it comes from setDomainUrl instead.
         */
        fun buildRequestedFields(): List<String> =
            listOf(FIELD_ID, "enabled", "name", "client_id", "auth_endpoint", "scope")
    }
}
