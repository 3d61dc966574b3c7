/*
 * Keeps the chosen language code in a Preferences DataStore under one string key and offers it
 * both as a read-write property and as a flow. Both read paths map a missing value to an empty
 * string, which LanguageInterceptor takes to mean that no language has been chosen.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.preference
import app.settings.LanguageSettingManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LanguageSettingManagerImpl @Inject constructor(
    context: Context,
) : LanguageSettingManager {

    private val dataStore = context.dataStore

    private var prefLanguageCode: String? by dataStore.preference(
        key = LANGUAGE_CODE_KEY,
    )

    /**
     * Emits an empty string, never null, while no language code has been stored.
     */
    override fun flowOfLanguageCode(): Flow<String> =
        dataStore.data.map { it[LANGUAGE_CODE_KEY].orEmpty() }

    /**
     * Writing an empty string stores it as it is, but reads then cannot tell it apart from unset.
     */
    override var languageCode: String
        set(code) {
            prefLanguageCode = code
        }
        get() = prefLanguageCode.orEmpty()

    companion object {
        @Deprecated("")
        private val LANGUAGE_CODE_KEY = stringPreferencesKey("LANGUAGE_CODE")
    }
}
