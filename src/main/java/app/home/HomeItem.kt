/*
 * Closed set of home list entries: a group of blogs, one typed blog post, or a label with optional
 * text.
 */
package app.home

import ui.model.TextSource
import vn.com.solleno.base.model.post.SimpleBlog

sealed class HomeItem {
    data class Headlines(val list: List<SimpleBlog>) : HomeItem()
    data class SinglePost(val type: String, val model: SimpleBlog) : HomeItem()
    data class Label(val header: TextSource?) : HomeItem()
}
