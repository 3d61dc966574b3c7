/*
 * Both shouldOverrideUrlLoading overloads feed handleRedirect: the request-based one is called on
 * newer WebViews, the deprecated string one before API 24. Returning false lets the WebView load
 * the URL itself; returning true keeps the redirect page from loading.
 */
package hilt

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import feature.navigation.BackDirection
import ui.model.TextSource
import vn.com.solleno.base.model.OAuthConfiguration
import vn.com.solleno.hoya.ui.authentication.signin.sns.MicrosoftO365LoginFragment

/**
 * WebView client of the O365 sign-in page: it lets the provider's pages load, and stops at the
 * redirect to [info]'s redirect uri. A redirect carrying an access token signs in with it; one
 * carrying an error shows the error's description and leaves the screen.
 */
class OAuthWebViewClient(
    private val info: OAuthConfiguration,
    private val fragment: MicrosoftO365LoginFragment,
    private val webView: WebView,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleRedirect(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handleRedirect(Uri.parse(url))

    /**
     * True when [uri] is the redirect, which is then handled here instead of loaded.
     */
    private fun handleRedirect(uri: Uri): Boolean {
        if (!info.shouldAcceptRedirectUri(uri)) {
            return false
        }
        // Stops the page load so the redirect target is never shown while the result is handled.
        webView.stopLoading()
        // resolveUri yields a flag and a string: the token when the flag is true, else the text
        // shown to the user.
        val (signedIn, value) = info.resolveUri(uri)
        if (signedIn) {
            fragment.viewModel.signInWithOAuthToken(value)
        } else {
            fragment.showMessage(TextSource.plain(value))
            feature.navigation.navigate(fragment, BackDirection)
        }
        return true
    }
}
