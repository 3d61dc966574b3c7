/*
 * Data binding adapters for text views and input layouts. compatMaxLength keeps at most one
 * LengthFilter among a view's filters. The two precomputedText adapters give AppCompatTextView a
 * PrecomputedTextCompat future built from the view's own text metrics. The obligatory adapters
 * append a red asterisk to a label or a TextInputLayout hint.
 */
package app.binding5

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import ui.model.TextSource

object TextViewBindings {

    @JvmStatic
    @BindingAdapter("compatMaxLength")
    fun bindMaxLength(view: TextView, maxLength: Int?) {
        // When the view has no filters, a null or non-positive maxLength leaves it untouched;
        // otherwise a single LengthFilter is installed.
        if (view.filters.isNullOrEmpty()) {
            if (maxLength != null && maxLength > 0) {
                view.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        } else {
            val filters = mutableListOf<InputFilter>()
            filters.addAll(view.filters.toList())
            // Any earlier LengthFilter is dropped, so rebinding replaces the cap instead of
            // stacking filters. Other filters keep their order, and a null or non-positive
            // maxLength simply removes the cap.
            filters.removeIf { it is InputFilter.LengthFilter }
            if (maxLength != null && maxLength > 0) {
                filters.add(InputFilter.LengthFilter(maxLength))
            }
            view.filters = filters.toTypedArray()
        }
    }

    @JvmStatic
    @BindingAdapter("precomputedText")
    fun bindPrecomputedText(view: AppCompatTextView, text: CharSequence?) {
        // Null or empty text is set directly, without building a future.
        if (text.isNullOrEmpty()) {
            view.text = text
        } else {
            view.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                    text,
                    TextViewCompat.getTextMetricsParams(view),
                    null,
                ),
            )
        }
    }

    @JvmStatic
    @BindingAdapter("precomputedText")
    fun bindPrecomputedSpanned(view: AppCompatTextView, text: TextSource?) {
        if (text == null) {
            view.text = null
        } else {
            val context = view.context
            view.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                    text.getBy(context),
                    TextViewCompat.getTextMetricsParams(view),
                    null,
                ),
            )
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["obligatory", "valueText"], requireAll = true)
    fun bindObligatory(
        view: TextView,
        obligatory: Boolean,
        text: String?,
    ) {
        if (obligatory) {
            val tail = " *"
            // Null text becomes just the tail. Example: "Name" gives "Name *", with length 6, so
            // the span runs from index 5 to 6 and colors only the asterisk.
            val dText = text.orEmpty() + tail
            val span = SpannableString(dText)
            span.setSpan(
                ForegroundColorSpan(Color.RED),
                dText.lastIndex,
                dText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            view.text = span
        } else {
            view.text = text
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:hint", "obligatory"], requireAll = true)
    fun bindHint(
        view: TextInputLayout,
        hint: String?,
        obligatory: Boolean,
    ) {
        // A null or empty hint is set as is even when obligatory, so a lone asterisk never
        // appears.
        if (obligatory && !hint.isNullOrEmpty()) {
            val tail = " *"
            val dHint = hint + tail
            val span = SpannableString(hint + tail)
            span.setSpan(
                ForegroundColorSpan(Color.RED),
                dHint.lastIndex,
                dHint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            view.hint = span
        } else {
            view.hint = hint
        }
    }
}
