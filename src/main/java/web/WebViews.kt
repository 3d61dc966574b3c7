/*
 * Enables JavaScript, installs a WrapContentWebClient as the web view client, then sets that same
 * client up with this view and the lifecycle owner.
 */
package web

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import vn.com.solleno.hoya.ui.post.detail.base.contract.WrapContentWebClient

/**
 * Shows a detail page's content: links the user taps are handed to [onRedirect] (true when it took
 * them over, so the web view does not load them), and the web view's height follows the page
 * (WrapContentWebClient's script bridge, which needs JavaScript).
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.handleRedirects(owner: LifecycleOwner, onRedirect: (uri: Uri) -> Boolean) {
    settings.javaScriptEnabled = true
    // One client instance both handles redirects and is set up, so both jobs share one object.
    val client = WrapContentWebClient(onRedirect)
    webViewClient = client
    // The owner is passed on to the client's setUp along with this view.
    client.setUp(this, owner)
}
