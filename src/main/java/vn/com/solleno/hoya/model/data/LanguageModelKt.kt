/*
 * Defines the fixed list of languages the app offers, plus a lookup by id. The list is built
 * lazily on first access and then kept for the life of the process. languageModelById scans it in
 * order and returns the first entry whose id matches exactly, or null when none does.
 */
@file:JvmName("LanguageModelKt")

package vn.com.solleno.hoya.model.data

import ui.model.TextSource
import vn.com.solleno.hoya.R

val allSupportedLanguages: List<LanguageModel> by lazy {
    // Every entry points at the same confirmation message resource, so the confirmation text does
    // not depend on the chosen language.
    listOf(
        LanguageModel(
            id = "en-US",
            name = TextSource.Dynamic(R.string.language_en),
            icon = R.drawable.ic_flag_uk,
            confirmMessage = TextSource.Dynamic(R.string.msg_restart_app_for_language_changes)
        ),
        LanguageModel(
            id = "vi-VN",
            name = TextSource.Dynamic(R.string.language_vi_vn),
            icon = R.drawable.ic_flag_vn,
            confirmMessage = TextSource.Dynamic(R.string.msg_restart_app_for_language_changes)
        ),
        LanguageModel(
            id = "ja-JP",
            name = TextSource.Dynamic(R.string.language_jp),
            icon = R.drawable.ic_flag_jp,
            confirmMessage = TextSource.Dynamic(R.string.msg_restart_app_for_language_changes)
        ),
        LanguageModel(
            id = "th-TH",
            name = TextSource.Dynamic(R.string.language_th_th),
            icon = R.drawable.ic_flag_th,
            confirmMessage = TextSource.Dynamic(R.string.msg_restart_app_for_language_changes)
        ),
        LanguageModel(
            id = "lo-LA",
            name = TextSource.Dynamic(R.string.language_lo_la),
            icon = R.drawable.ic_flag_la,
            confirmMessage = TextSource.Dynamic(R.string.msg_restart_app_for_language_changes)
        )
    )
}

fun languageModelById(id: String): LanguageModel? {
    // Matching is case-sensitive, so "en-us" gives null while "en-US" gives the English entry.
    return allSupportedLanguages.firstOrNull { id == it.id }
}
