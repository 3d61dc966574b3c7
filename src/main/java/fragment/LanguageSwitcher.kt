/*
 * Implements (LanguageModel) -> Unit, so an instance goes straight in as the popup's selection
 * callback. Only onPositiveSelected is supplied, so storing the language and restarting happen
 * only on the positive choice.
 */
package fragment

import android.content.Intent
import app.settings.LanguageSettingManager
import scene.ViewModelBindingFragment
import ui.model.ConfirmRequest
import ui.model.TextSource
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.model.data.LanguageModel

/**
 * Switches the app's language from the profile's language popup: once the user confirms the
 * language's restart message, the language id is stored (every request sends it from then on) and
 * the app restarts from its launcher screen.
 */
class LanguageSwitcher(
    private val fragment: ViewModelBindingFragment<*>,
    private val settingManager: LanguageSettingManager,
) : (LanguageModel) -> Unit {

    override fun invoke(language: LanguageModel) {
        fragment.showConfirm(
            ConfirmRequest(
                message = language.confirmMessage,
                positive = TextSource.Dynamic(R.string.common_ok),
                negative = TextSource.Dynamic(R.string.cancel),
                onPositiveSelected = {
                    settingManager.languageCode = language.id
                    restart()
                }
            )
        )
    }

    private fun restart() {
        // Returns without restarting when the fragment has no activity or the package has no
        // launcher intent; the new languageCode is already stored either way.
        val activity = fragment.activity ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // NEW_TASK with CLEAR_TASK empties the task before the launcher screen starts, so no
        // screen built in the old language remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
