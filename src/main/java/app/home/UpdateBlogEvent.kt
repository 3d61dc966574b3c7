/*
 * Pairs a type string with a blog to carry one blog update.
 */
package app.home

import vn.com.solleno.base.model.post.SimpleBlog

data class UpdateBlogEvent(val type: String, val blog: SimpleBlog)
