/*
 * Lists a parent's child menu items as single-text rows and marks the row at selectedPosition as
 * selected; NestedMenuAdapter sets that position and supplies the items.
 */
package menu.slide

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import app.binding6.SingleTextBinding
import androidx.core.view.ViewCompat
import vn.com.solleno.base.model.menu.IMenuItem
import vn.com.solleno.hoya.R

class SlideMenuAdapter : ListAdapter<IMenuItem>() {
    /**
     * NO_POSITION means no row is highlighted; the value is read only at bind time, so a change
     * shows only after a re-bind.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun createHolder(parent: ViewGroup, type: Int): BindableHolder<IMenuItem> {
        return SlideMenuChildHolder(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ViewCompat.setNestedScrollingEnabled(recyclerView, true)
    }

    inner class SlideMenuChildHolder(parent: ViewGroup) :
        BindingViewHolder<SingleTextBinding, IMenuItem>(parent, R.layout.item_slide_menu_child) {

        override fun bind(position: Int, item: IMenuItem) {
            this.item = item
            if (item != null) {
                // The selection comes from the adapter-wide selectedPosition, compared against the
                // position being bound.
                binding.label.isSelected = position == selectedPosition
                binding.label.text = item.title
            }
        }

        override fun initialize() {
            bindItemClick(listener)
        }
    }
}
