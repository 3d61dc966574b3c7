/*
 * String keys naming the blog categories news, announcement, events and message.
 */
package vn.com.solleno.base.model.post

object BlogDomain {
    const val NEWS = "news"
    const val ANNOUNCEMENT = "announcement"
    const val EVENTS = "events"
    const val MESSAGE = "message"
}
