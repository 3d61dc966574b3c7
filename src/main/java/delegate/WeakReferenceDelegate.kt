/*
 * Each call creates a separate delegate with its own reference, so properties never share a value.
 * Assigning null drops the reference outright; reads then return null, just as they do once the
 * referent is collected.
 */
package delegate

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable property that holds its value through a [WeakReference], so it never keeps the value
 * alive; it reads null once the value is collected.
 */
fun <T> weakReference(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    private var reference: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
