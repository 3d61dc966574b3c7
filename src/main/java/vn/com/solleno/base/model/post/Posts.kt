/*
 * Factories for BlogPagingRequest with fixed field lists: blog pages ask for teaser, event pages
 * for date_begin and country_id.
 */
package vn.com.solleno.base.model.post

fun newBlogPagingRequest(name: String) = BlogPagingRequest(
    name, listOf("id", "name", "teaser", "cover_url", "visits", "likes", "website_message_count")
)

fun newEventPagingRequest(name: String) = BlogPagingRequest(
    name, listOf("id", "name", "cover_url", "date_begin", "country_id", "visits", "likes",
        "website_message_count")
)
