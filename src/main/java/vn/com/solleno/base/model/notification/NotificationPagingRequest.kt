/*
 * Requests notifications page by page with a fixed column list; unlike the base toRawRequest, it
 * sends no criteria or order.
 */
package vn.com.solleno.base.model.notification

import vn.com.solleno.base.model.RawPagingRequest
import vn.com.solleno.base.model.post.CommonPagingRequest

class NotificationPagingRequest : CommonPagingRequest() {

    val fields: List<String> =
        listOf("id", "title", "body", "push_time", "create_uid", "avatar_src", "res_model", "res_id")

    override fun toRawRequest(): RawPagingRequest {
        return RawPagingRequest(offset = offset, limit = limit, columns = fields)
    }
}
