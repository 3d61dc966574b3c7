package text

import androidx.annotation.StringRes
import ui.model.TextSource

/** A text read from the string resource [stringResId] when shown. */
fun TextSource.Companion.fromResource(@StringRes stringResId: Int): TextSource = TextSource.Dynamic(stringResId)
