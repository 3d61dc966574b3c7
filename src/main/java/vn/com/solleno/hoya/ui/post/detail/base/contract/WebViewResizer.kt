package vn.com.solleno.hoya.ui.post.detail.base.contract

import android.webkit.JavascriptInterface

class WebViewResizer(private val callback: Function2<Int, Int,Unit>)  {

    @JavascriptInterface
    fun processHeight(id: String?, height: String?) {
        val postId = id?.toIntOrNull()?: return
        val height = height?.toIntOrNull()?: return
        callback.invoke(postId, height)
    }
}
