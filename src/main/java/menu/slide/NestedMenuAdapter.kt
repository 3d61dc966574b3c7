/*
 * Shows a two-level slide menu in which each parent row owns a SlideMenuAdapter that lists the
 * parent's children only while that parent is expanded. The shared selectedPair records the
 * expanded parent and the chosen child. Clicks on parent rows and child rows update selectedPair
 * and re-bind the old and new parent rows through notifyItemChanged. bind then reads the pair back
 * to decide which row shows its children. Child clicks and clicks on childless parents are
 * reported through onItemSelected.
 */
package menu.slide

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableHolder
import adapter.ItemClickDelegate
import app.binding2.BindingViewHolder
import app.binding2.ListAdapter
import app.binding5.ViewCompatBindings
import app.binding6.NestedMenuBinding
import androidx.core.view.ViewCompat
import vn.com.solleno.base.model.menu.IMenuItem
import vn.com.solleno.base.model.menu.INestedMenuItem
import vn.com.solleno.hoya.R

class NestedMenuAdapter(val onItemSelected: (parent: IMenuItem?, Child: IMenuItem) -> Unit) :
    ListAdapter<INestedMenuItem>() {

    // first: expanded parent position, second: selected child position
    var selectedPair = -1 to -1

    override fun createHolder(parent: ViewGroup, type: Int): BindableHolder<INestedMenuItem> {
        return NestedMenuHolder(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The outer list has nested scrolling off, while each child list turns it on in
        // SlideMenuAdapter.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
    }

    inner class NestedMenuHolder(parent: ViewGroup) :
        BindingViewHolder<NestedMenuBinding, INestedMenuItem>(parent, R.layout.item_slide_menu) {

        /**
         * Each holder has one child adapter, attached to binding.list in initialize and refilled
         * in bind.
         */
        val childAdapter = SlideMenuAdapter()

        init {
            childAdapter.setOnItemClickListener { position, _, item ->
                if (item == null) return@setOnItemClickListener
                // A child click is ignored until this holder has bound a parent item.
                val target = this.item?: return@setOnItemClickListener
                this@NestedMenuAdapter.onItemSelected(target, item)
                // Only the first half is read here: the parent that was expanded before this
                // click.
                val (parentPosition) = selectedPair

                if (parentPosition == adapterPosition) {
                    this@NestedMenuAdapter.selectedPair = adapterPosition to position
                } else {
                    this@NestedMenuAdapter.selectedPair = adapterPosition to position
                    // When a different parent was expanded, its row is re-bound so it collapses
                    // and clears its children.
                    if (parentPosition >= 0) {
                        this@NestedMenuAdapter.notifyItemChanged(parentPosition)
                    }
                }
                // Re-binds this row so the child adapter picks up the new selection. Example: with
                // (3,-1), tapping child 2 in row 3 gives (3,2), and row 3 re-binds with child 2
                // selected.
                refreshSelection(this@NestedMenuAdapter, this@NestedMenuHolder.adapterPosition)
            }
        }

        override fun bind(position: Int, item: INestedMenuItem) {
            this.item = item
            if (item == null) return
            binding.apply {
                setItem(item)
                // The expand icon shows only when the item has children.
                ViewCompatBindings.bindVisibility(icon, !item.children.isNullOrEmpty())
                val (parentPos) = selectedPair
                // Expanded state is taken from selectedPair on every bind, so a recycled holder
                // follows the shared pair rather than stale item state.
                item.isSelected = parentPos == position
                if (item.isSelected) {
                    val (_, childPosition) = selectedPair
                    // The child position is set before setItems so the child rows bind with the
                    // right selection.
                    childAdapter.selectedPosition = childPosition
                    childAdapter.setItems(item.children)
                } else {
                    // A collapsed row drops its child rows and child selection.
                    childAdapter.selectedPosition = RecyclerView.NO_POSITION
                    childAdapter.clear()
                }
                // Applies pending data-binding changes now instead of on the next frame.
                executePendingBindings()
            }
        }

        override fun initialize() {
            binding.list.adapter = childAdapter
            bindClickListener(binding.container, object : ItemClickDelegate<INestedMenuItem> {
                override fun onItemClick(position: Int, view: View, item: INestedMenuItem) {
                    val source = item as INestedMenuItem?
                    if (source != null) {
                        val (parentPosition, childPosition) = selectedPair
                        if (position == parentPosition) {
                            // Tapping the parent that is already expanded collapses it.
                            selectedPair = -1 to childPosition
                        } else {
                            val oldPosition = parentPosition
                            // Tapping another parent expands it with no child chosen and re-binds
                            // the old one. Example: (1,4), then a tap on row 5 gives (5,-1), and
                            // rows 1 and 5 re-bind.
                            selectedPair = position to -1
                            if (oldPosition >= 0) {
                                notifyItemChanged(oldPosition)
                            }
                        }
                        refreshSelection(this@NestedMenuAdapter, this@NestedMenuHolder.adapterPosition)
                        // A parent with no children acts as a leaf and is reported with a null
                        // parent.
                        if (source.children.isNullOrEmpty()) {
                            onItemSelected(null, source)
                        }
                    }
                }

            })
        }

        private fun refreshSelection(adapter: NestedMenuAdapter, position: Int?){
            // Skips NO_POSITION (-1), which adapterPosition returns when the holder has no current
            // adapter position.
            position?.takeIf { it > RecyclerView.NO_POSITION }?.let { viewPosition ->
                adapter.notifyItemChanged(viewPosition)
            }
        }
    }
}
