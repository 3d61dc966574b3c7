/*
 * Exposes one preferences DataStore, named "settings", as an extension property on any Context.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val SETTINGS_STORE_NAME = "settings"

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(SETTINGS_STORE_NAME)
