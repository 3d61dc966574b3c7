package vn.com.solleno.base.model

import android.net.Uri
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class OAuthConfiguration(
    @a_2 @c_2("id") val id: Int = 0
    , @a_2 @c_2("enabled") val enabled: Boolean = false
    , @a_2 @c_2("name") val name: String = ""
    , @a_2 @c_2("client_id") private val clientId: String = ""
    , @a_2 @c_2("auth_endpoint") private val authEndpoint: String = ""
    , @a_2 @c_2("scope") private val scope: String = ""
    , @a_2 @c_2("redirect_uri") private var redirectUrl: String = ""
) {
    /**
     * response_type=token asks for the token in the redirect fragment, which resolveUri parses.
     */
    fun buildAuthenticationUrl(): Uri =
        Uri.parse(authEndpoint).buildUpon()
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", scope)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .build()

    /**
     * Gives (true, token), or (false, error_description), which is empty if absent.
     */
    fun resolveUri(uri: Uri): kotlin.Pair<Boolean, String> {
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
     * Prefix match: anything starting with redirectUrl passes, whatever fragment or query follows.
     */
    fun shouldAcceptRedirectUri(redirect: Uri): Boolean =
        redirect.toString().startsWith(redirectUrl)

    /**
     * Appends the path directly, so url should end in "/" to keep the separator.
     */
    fun setDomainUrl(url: String) {
        redirectUrl = url + REDIRECT_PATH
    }

    companion object {
        const val FIELD_ID = "id"
        const val REDIRECT_PATH = "auth_oauth/signin"

        /**
         * redirect_uri is not in this list; setDomainUrl sets it instead.
         */
        fun buildRequestedFields(): List<String> =
            listOf(FIELD_ID, "enabled", "name", "client_id", "auth_endpoint", "scope")
    }
}
