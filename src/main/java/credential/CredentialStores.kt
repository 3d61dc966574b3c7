/*
 * Provides the preferences DataStore named "credential" that holds the stored cookies and
 * authentication model.
 */
package credential

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore("credential")
