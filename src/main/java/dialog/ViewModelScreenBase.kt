/*
 * Registers with FragmentUtils.observeLifecycle on every resume; overriding subclasses must call
 * super to keep this.
 */
package dialog

import app.scene.BindingDialogFragment
import util.FragmentUtils

abstract class ViewModelScreenBase<VIEWMODEL> : BindingDialogFragment<VIEWMODEL>() {
    override fun onResume() {
        super.onResume()
        FragmentUtils.observeLifecycle(this)
    }
}
