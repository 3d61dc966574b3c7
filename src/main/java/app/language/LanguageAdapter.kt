/*
 * Lists LanguageModel rows in a RecyclerView, disabling the row equal to selectedLanguage through
 * bindEnabled and forwarding row clicks to the adapter's listener. Attaching the adapter installs
 * its own spacing decoration, and each LanguageHolder then binds its model into the data-bound
 * item_language layout.
 */
package app.language

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import app.binding5.ViewCompatBindings.bindEnabled
import app.binding6.LanguageItemBinding
import app.decor.GridSpacingDecoration
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import utils.clearItemDecorations
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.model.data.LanguageModel

class LanguageAdapter(
    val selectedLanguage: LanguageModel? = null
) : ListAdapter<LanguageModel>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.clearItemDecorations()
        // The space_line dimension is read in pixels and passed as the first of four
        // GridSpacingDecoration arguments, with the other three set to zero; clearItemDecorations
        // runs before it is added.
        recyclerView.resources.getDimensionPixelSize(R.dimen.space_line).also {
            recyclerView
                    .addItemDecoration(GridSpacingDecoration(it, 0, 0, 0))
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<LanguageModel> {
        return LanguageHolder(parent)
    }

    inner class LanguageHolder(parent: ViewGroup) :
            BindingViewHolder<LanguageItemBinding, LanguageModel>(parent, R.layout.item_language) {
        override fun initialize() {
            bindItemClick(listener)
        }

        override fun bind(position: Int, model: LanguageModel) {
            item = model
            binding.apply {
                // Uses != (equals), so when selectedLanguage is null every row is enabled, and
                // otherwise only the row equal to it is disabled.
                bindEnabled(root, model != selectedLanguage)
                language = model
                executePendingBindings()
            }
        }
    }
}
