package vn.com.solleno.common.util.bus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import eventbus.Bus

/**
 * Keeps subscribe registered on Bus from ON_CREATE to ON_DESTROY. An owner already past creation
 * still receives onCreate when the observer is added.
 */
fun LifecycleOwner.subscribeLifecycle(subscribe:Any):LifecycleObserver{
    val observer = object:DefaultLifecycleObserver{
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            Bus.getInstance().register(subscribe)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            Bus.getInstance().unregister(subscribe)
        }
    }
    lifecycle.addObserver(observer)
    return observer
}
fun postBusEvent(value:Any?) = Bus.getInstance().post(value)
