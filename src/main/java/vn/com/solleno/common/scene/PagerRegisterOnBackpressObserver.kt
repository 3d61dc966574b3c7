/*
 * A lifecycle observer bound to one fragment. On resume it reads a count from the fragment's o().d
 * collection, and it also reacts on pause.
 */
package vn.com.solleno.common.scene

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.scene.AppActivity

class PagerRegisterOnBackpressObserver(activity:AppActivity,val fragment:Fragment):DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The elvis operator turns a null d into a count of zero.
        val count = fragment.o().d?.size ?: 0
        throw NullPointerException()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        throw NullPointerException()
    }
}
