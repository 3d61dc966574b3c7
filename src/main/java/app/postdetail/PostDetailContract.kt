package app.postdetail

import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.RegisterAction
import vn.com.solleno.hoya.ui.post.detail.base.contract.DetailPostView
import flow.r0_2

/**
 * Detail post view that also accepts register actions and exposes detail events.
 */
interface PostDetailContract : DetailPostView {

    fun registerAction(registerAction: RegisterAction)

    fun getEvents(): r0_2<DetailEvent>

}
