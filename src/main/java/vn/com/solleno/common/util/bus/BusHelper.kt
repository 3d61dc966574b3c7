package vn.com.solleno.common.util.bus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Keeps subscriber registered on EventBus from ON_CREATE to ON_DESTROY. An owner already past creation
 * still receives onCreate when the observer is added.
 */
fun LifecycleOwner.subscribeLifecycle(subscriber:Any):LifecycleObserver{
    val observer = object:DefaultLifecycleObserver{
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            EventBus.getDefault().register(subscriber)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            EventBus.getDefault().unregister(subscriber)
        }
    }
    lifecycle.addObserver(observer)
    return observer
}
fun postBusEvent(value:Any?) = EventBus.getDefault().post(value)
