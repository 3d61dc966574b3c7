/*
 * Serves as a three-argument item click callback for a language popup: a null item is ignored,
 * otherwise the popup is dismissed and onLanguageSelected fires only for a language different from
 * selectedLanguage.
 */
package app.language

import android.view.View
import android.widget.PopupWindow
import vn.com.solleno.hoya.model.data.LanguageModel

class LanguagePopupHandler(
    val popupWindow: PopupWindow,
    val selectedLanguage: LanguageModel,
    val onLanguageSelected: (LanguageModel) -> Unit
) : Function3<Int, View, LanguageModel?, Unit> {
    override fun invoke(
        position: Int,
        view: View,
        item: LanguageModel?
    ): Unit = item?.let {
        popupWindow.dismiss()
        if (selectedLanguage != item)
            onLanguageSelected(item)
    } ?: Unit
}
