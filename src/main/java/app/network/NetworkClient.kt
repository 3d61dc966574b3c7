package app.network

import kotlinx.coroutines.flow.Flow

/**
 * The app's settings that go with every request: the chosen language (a LanguageModel id such as
 * "vi-VN"; empty while none is chosen). Implemented by app.settings.LanguageSettingManagerImpl.
 */
interface NetworkClient {
    fun flowOfLanguageCode(): Flow<String>

    var languageCode: String
}
