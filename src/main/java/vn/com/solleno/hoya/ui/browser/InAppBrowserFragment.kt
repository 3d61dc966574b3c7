/*
 * Displays a web page in the app: it inflates a layout with a WebView and a progress indicator,
 * ties the indicator to load progress, enables JavaScript and loads the URL from the navigation
 * arguments.
 */
package vn.com.solleno.hoya.ui.browser

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding5.ViewCompatBindings
import app.binding6.WebProgressBinding
import browser.InAppBrowserArgs
import hilt.HiltBaseFragment
import rh.ServerConfig
import vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel

class InAppBrowserFragment : HiltBaseFragment<InAppBrowserViewModel>() {

    override val viewModel by viewModels<InAppBrowserViewModel>()
    val navArgs by navArgs<InAppBrowserArgs>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        WebProgressBinding.inflate(inflater, container, false).apply {
            // Progress arrives on a 0 to 100 scale, so the maximum matches it.
            progressIndicator.max = 100
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressIndicator.progress = newProgress
                    // At 40 the bar is shown; it hides once loading reaches 100.
                    ViewCompatBindings.bindVisibility(progressIndicator, newProgress < 100)
                }
            }
            // With a client set, links open inside this WebView rather than in an outside app.
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(
                // Paths starting with "/" are resolved against the portal's base address.
                if (navArgs.url.startsWith("/")) {
                    // For "/news" the leading slash is dropped, so hostUrl must end with a slash
                    // to keep a separator.
                    ServerConfig.hostUrl + navArgs.url.removePrefix("/")
                } else {
                    navArgs.url
                },
            )
        }

    override fun getBindingVariable(): Int = 35

}
