/*
 * Selectable list adapter for filter options shown as title labels. Loading a non-empty list
 * selects the first entry, and a tap on a row asks the adapter to select it. Each bound row shows
 * itself as selected when its item equals the current selection value.
 */
package postlist

import adapter.BindableHolder
import adapter.ItemClickDelegate
import android.view.View
import android.view.ViewGroup
import app.binding2.BindingViewHolder
import app.binding2.SelectableListAdapter
import app.binding6.TitleLabelBinding
import vn.com.solleno.base.model.KeyValue
import vn.com.solleno.hoya.R

class FilterAdapter : SelectableListAdapter<KeyValue>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): BindableHolder<KeyValue> {
        return FilterViewHolder(parent)
    }

    override fun setItems(items: Collection<KeyValue>?) {
        super.setItems(items)

        // Right after the items are replaced, index 0 becomes the selection; a null or empty list
        // leaves nothing selected.
        if (items != null && items.isNotEmpty())
            select(0, true)
    }

    inner class FilterViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<TitleLabelBinding, KeyValue>(
        parent,
        R.layout.item_filterable
    ) {

        override fun initialize() {
            bindClickListener(binding.titleLabel, delegate = object : ItemClickDelegate<KeyValue> {
                override fun onItemClick(position: Int, view: View, item: KeyValue) {
                    // The tapped row is marked selected only when select returns true.
                    if (select(position, true)) {
                        binding.apply {
                            setSelected(true)
                            // Applies the changed binding at once rather than on the next frame,
                            // so the highlight shows immediately.
                            executePendingBindings()
                        }
                    }
                }
            })
        }

        override fun bind(position: Int, item: KeyValue) {
            this.item = item
            binding.apply {
                setTitle(item?.name)
                // Only the row equal to the current selection is marked selected; a null item never
                // is.
                setSelected(item != null && item == selectedFlow.value)
                executePendingBindings()
            }
        }
    }
}
