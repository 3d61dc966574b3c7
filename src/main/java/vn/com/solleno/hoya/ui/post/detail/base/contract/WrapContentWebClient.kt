/*
 * Resizes a WebView to the height of its page content. When a page other than about:blank finishes
 * loading, load runs JavaScript that sends the scrollHeight of the main element and of #wrap to
 * the JavaScript bridge that setUp registers. The bridge callback scales the smaller value by
 * screen density and applies it as the layout height, then measures again after 2 seconds. setUp
 * must run before the page loads, or the bridge is missing when the script calls it.
 */
package vn.com.solleno.hoya.ui.post.detail.base.contract

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class WrapContentWebClient(
    private val urlFilter: (uri: Uri) -> Boolean
) : WebViewClient() {

    /**
     * Pixel difference that a new height must exceed; smaller changes are ignored, which ends the
     * resize and re-measure cycle once the height settles.
     */
    private val heightThreshold = 10

    companion object {
        const val ZERO = 0
    }

    fun setUp(view: WebView, owner: LifecycleOwner) {
        val resources = view.resources
        view.addJavascriptInterface(
            WebViewResizer { main, wrap ->
                Timber.d("WebViewResizer callback main=$main, wrap=$wrap")
                // Example: main=800 and wrap=760 give 760; at density 2.5 that is 1900 px.
                val maxHeight = min(main, wrap)
                if (maxHeight > ZERO) {
                    val wrapPx = (maxHeight * resources.displayMetrics.density).roundToInt()
                    if (wrapPx > ZERO) {
                        val oldWrap = view.layoutParams.height
                        Timber.d("WebViewResizer $maxHeight dp -> $wrapPx px, old=$oldWrap px")
                        if (abs(oldWrap - wrapPx) > heightThreshold) {
                            owner.lifecycleScope.launch {
                                if (!isActive) {
                                    return@launch
                                }
                                // Layout params must be changed on the main thread, while bridge
                                // callbacks are not guaranteed to arrive there.
                                withContext(Dispatchers.Main) {
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = wrapPx
                                    view.requestLayout()
                                }
                                // Đo lại chiều cao sau khi layout đã ổn định
                                delay(2000)
                                load(view)
                            }
                        }
                    }
                }
            },
            "WebViewResizer"
        )
    }

    /**
     * Returns true only for user-tapped, non-redirect URLs that urlFilter accepts, so the WebView
     * does not load those itself; it loads all others.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return !request.isRedirect && request.hasGesture() && urlFilter.invoke(request.url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        if (!url.isNullOrEmpty() && "about:blank" != url) {
            load(view)
        }
    }

    private fun load(view: WebView) {
        view.loadUrl(
            "javascript:window.WebViewResizer.processHeight(" +
                    "document.querySelector('main').scrollHeight" +
                    ", document.querySelector('#wrap').scrollHeight" +
                    ");"
        )
    }
}
