/*
 * Describes one selectable language: its id, display name, flag icon and confirmation message.
 */
package vn.com.solleno.hoya.model.data

import androidx.annotation.DrawableRes
import ui.model.TextSource

data class LanguageModel(
    val id: String,
    val name: TextSource,
    @DrawableRes val icon: Int,
    val confirmMessage: TextSource
)
