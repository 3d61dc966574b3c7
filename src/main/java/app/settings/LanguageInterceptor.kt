/*
 * Adds the stored language to every outgoing request as one RequestInterceptor step.
 */
package app.settings

import app.request.RequestInterceptor
import okhttp3.Request

/**
 * Sends the chosen language as Accept-Language (e.g. "vi-VN"); nothing while none is chosen.
 */
class LanguageInterceptor(
    private val settingManager: LanguageSettingManager,
) : RequestInterceptor {
    override fun intercept(request: Request, builder: Request.Builder) {
        val language = settingManager.languageCode
        if (language.isNotEmpty()) {
            // header() replaces any Accept-Language already set rather than adding a second one.
            builder.header("Accept-Language", language)
        }
    }
}
