/*
 * Base for recycler holders that inflate an item layout without attaching it, because the recycler
 * view attaches it, and then bind that layout at construction.
 */
package app.binding2

import adapter.BindableHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<BINDER : ViewDataBinding, MODEL: Any>(parent: ViewGroup, layoutRes: Int) : BindableHolder<MODEL>(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

    /**
     * Throws if the inflated layout has no data binding.
     */
    var binding: BINDER = DataBindingUtil.bind(itemView)!!

    companion object
}
