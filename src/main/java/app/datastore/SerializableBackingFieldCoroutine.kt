/*
 * Decodes the delegate's stored JSON string to T, falling back to defaultValue when it is absent
 * or empty.
 */
package app.datastore

import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> SerializableDataStoreDelegate<T>.serializableBackingField(defaultValue: T?): T? {
    val prefs = dataStore.data.firstOrNull()
    val value = prefs?.get(prefKey)?.takeIf { it.isNotEmpty() }

    return value?.let { serializer.fromJson<T>(it, type) } ?: defaultValue
}
