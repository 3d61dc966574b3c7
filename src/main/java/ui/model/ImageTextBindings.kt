/*
 * Data binding adapters let layouts bind android:src and android:text to source objects, resolved
 * with the view's own Context.
 */
package ui.model

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun ImageView.setImageSrc(source: DrawableSource?) {
    setImageDrawable(source?.getBy(context))
}

@BindingAdapter("android:text")
fun TextView.setText(source: TextSource?) {
    text = source?.getBy(context)
}
