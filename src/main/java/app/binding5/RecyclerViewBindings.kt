/*
 * A data binding adapter that passes the rvAdapter attribute value straight to
 * RecyclerView.adapter, including null.
 */
package app.binding5

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindings {

    @JvmStatic
    @BindingAdapter("rvAdapter")
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        view.adapter = adapter
    }
}
