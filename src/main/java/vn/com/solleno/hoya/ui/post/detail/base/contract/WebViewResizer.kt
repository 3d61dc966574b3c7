/*
 * Lets JavaScript in a WebView report two heights as strings. It forwards them to the callback
 * only when both parse as integers.
 */
package vn.com.solleno.hoya.ui.post.detail.base.contract

import android.webkit.JavascriptInterface

class WebViewResizer(private val callback: Function2<Int, Int,Unit>)  {

    @JavascriptInterface
    fun processHeight(main: String?, wrap: String?) {
        // A null or non-integer value for either argument returns without calling the callback.
        val mainHeight = main?.toIntOrNull()?: return
        val wrapHeight = wrap?.toIntOrNull()?: return
        callback.invoke(mainHeight, wrapHeight)
    }
}
