/*
 * Property delegate that mirrors one Preferences DataStore key in memory: the value is read once,
 * blocking, when the delegate is built, and later reads return that cached copy. A write that
 * changes the value updates the cache, then blocks until DataStore stores the value or, for null,
 * removes the key.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept under [key] in this DataStore (see [NullablePrimitiveDataStoreDelegate]).
 */
fun <T> DataStore<Preferences>.preference(key: Preferences.Key<T & Any>) =
    NullablePrimitiveDataStoreDelegate<T>(this, key)

class NullablePrimitiveDataStoreDelegate<T>(
    private val dataStore: DataStore<Preferences>,
    private val prefKey: Preferences.Key<T & Any>
) : ReadWriteProperty<Any?, T?> {

    // An absent key or empty data yields null.
    private var value: T? = runBlocking {
        dataStore.data.firstOrNull()?.get(prefKey)
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Assigning an equal value skips the DataStore write entirely.
        if (this.value != value) {
            this.value = value

            runBlocking {
                dataStore.edit {
                    if (value == null) {
                        it.remove(prefKey)
                    } else {
                        it[prefKey] = value
                    }
                }
            }
        }
    }
}
