package app.settings

import kotlinx.coroutines.flow.Flow

/**
 * The app's settings that go with every request: the chosen language (a LanguageModel id such as
 * "vi-VN"; empty while none is chosen). Implemented by LanguageSettingManagerImpl.
 */
interface LanguageSettingManager {
    fun flowOfLanguageCode(): Flow<String>

    var languageCode: String
}
