package vn.com.solleno.common.util.bus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Automatically register subscriber for event in [EventBus] when the bounding lifecycle owner goes from
 * background to foreground
 */
class BusForegroundLifecycleObserver(val subscriber:Any): DefaultLifecycleObserver {
    /**
     * The subscriber is registered only between resume and pause, so it gets no events while
     * paused or stopped.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        EventBus.getDefault().register(subscriber)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        EventBus.getDefault().unregister(subscriber)
    }
}
