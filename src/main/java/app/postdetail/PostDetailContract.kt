/*
 * Extends the post detail view with registering a nullable action and a StateFlow holding the
 * current, possibly null, detail event.
 */
package app.postdetail

import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.RegisterAction
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailPostView
import kotlinx.coroutines.flow.StateFlow

interface PostDetailContract : DetailPostView {

    fun registerAction(registerAction: RegisterAction?)

    val events: StateFlow<DetailEvent?>


}
