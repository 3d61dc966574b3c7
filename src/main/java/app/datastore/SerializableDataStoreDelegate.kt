/*
 * Exposes a nullable property whose value is cached in memory and mirrored into a DataStore
 * Preferences entry as a serialized string. The cache is filled once at construction, and each
 * read returns that cache.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import app.serialization.Serializer

/**
 * DataStore based delegate to keep objects serialized in it.
 */
class SerializableDataStoreDelegate<T>(
    internal val dataStore: DataStore<Preferences>,
    internal val serializer: Serializer,
    internal val type: Type,
    internal val prefKey: Preferences.Key<String>,
) : ReadWriteProperty<Any?, T?> {

    /**
     * Runs once when the delegate is created and blocks the constructing thread until the stored
     * value is loaded.
     */
    private var value: T? = runBlocking {
        serializableBackingField(null)
    }

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): T? = value

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T?,
    ) {
        // The cache is updated before the write, so reads see the new value even while the edit is
        // still pending.
        this.value = value
        // Blocks the caller until the DataStore edit has been committed.
        runBlocking {
            dataStore.edit { preferences ->
                if (value == null) {
                    // Assigning null deletes the key instead of storing a serialized null.
                    preferences.remove(prefKey)
                } else {
                    preferences[prefKey] = serializer.serialize(value!!)
                }
            }
        }
    }
}
