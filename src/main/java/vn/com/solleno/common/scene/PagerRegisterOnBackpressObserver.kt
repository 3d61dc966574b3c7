package vn.com.solleno.common.scene

import androidx.fragment.app.n_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.scene.AppActivity

class PagerRegisterOnBackpressObserver(activity:AppActivity,val fragmentManager:n_2):DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // When d is null the count falls back to zero instead of failing.
        val count = fragmentManager.o().d?.size ?: 0
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        throw NullPointerException()
    }
}
