package vn.com.solleno.common.util.bus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Automatically register subscriber for event in [EventBus] when the bounding lifecycle owner
 * goes from background to foreground. This differs from [BusForegroundLifecycleObserver] in which
 * it uses onStart/onStop event as trigger
 */
class BusVisibleLifecycleObserver(val subscriber:Any): DefaultLifecycleObserver {
    /**
     * Registration spans start to stop, so unlike the resume-based observer, the subscriber stays
     * registered while started but paused.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        EventBus.getDefault().register(subscriber)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        EventBus.getDefault().unregister(subscriber)
    }
}
