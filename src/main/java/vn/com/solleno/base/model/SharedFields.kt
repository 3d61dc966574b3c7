/*
 * Holds the string keys used as field names for posts, comments, events and notifications, grouped
 * under comment headers. Because these are const vals, Kotlin inlines them where they are used, so
 * any code that uses them must be recompiled after a value changes.
 */
package vn.com.solleno.base.model

object SharedFields {
    const val FIELD_ID = "id"
    const val FIELD_MODEL = "model"
    const val FIELD_NAME = "name"
    const val FIELD_URL = "url"


    // For Post
    const val FIELD_TEASER = "teaser"
    const val FIELD_COVER_URL = "cover_url"
    const val FIELD_TITLE = "title"
    const val FIELD_SUBTITLE = "subtitle"
    const val FIELD_DATE = "date"
    const val FIELD_AUTHOR = "author_id"
    const val FIELD_CONTENT = "content"

    // Field for comment
    const val FIELD_RES_ID = "res_id"
    /**
     * The key names a count of website messages, so this constant refers to a number rather than
     * to a list of comments.
     */
    const val FIELD_COMMENTS = "website_message_count"
    const val FIELD_LIKED = "liked"
    const val FIELD_LIKES = "likes"
    const val FIELD_MESSAGE = "message"
    const val FIELD_RES_MODEL = "res_model"

    // For Event
    const val FIELD_PARTICIPATED_STATE = "participation_state"
    /**
     * This has the same key as FIELD_EVENT_DATE below, so editing one constant still leaves the
     * other pointing at date_begin.
     */
    const val FIELD_DATE_BEGIN = "date_begin"
    const val FIELD_DATE_END = "date_end"
    const val FIELD_ADDRESS = "address_id"
    const val FIELD_CONTENT_URL = "content_url"
    const val FIELD_GOOGLE_MAP_URL = "google_map_link"

    const val FIELD_AVATAR = "avatar_src"
    const val FIELD_TAGS = "tag_ids"
    const val FIELD_CREATOR = "create_uid"
    const val FIELD_BODY = "body"
    const val FIELD_APPROVER = "approver_ids"
    const val FIELD_COMMENT_STATE = "comment_state"
    const val FIELD_EVENT_COUNTRY = "country_id"
    const val FIELD_EVENT_ADDRESS = "event_address"
    /**
     * This shares the date_begin key with FIELD_DATE_BEGIN.
     */
    const val FIELD_EVENT_DATE = "date_begin"

    // For Notification
    const val FIELD_EVENTS = "event_ids"
    const val FIELD_CUSTOM_TAGS = "custom_tag_ids"
    const val FIELD_NOTIFICATION_TIME = "push_time"
    const val FIELD_ACTION = "action"
    const val FIELD_VISITS = "visits"
    const val FIELD_BLOG = "blog_id"
    const val FIELD_DATE_TIMEZONE = "date_tz"
    const val FIELD_DESCRIPTION = "description"
}
