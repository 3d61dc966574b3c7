/*
 * Registers with FragmentUtils.observeLifecycle on every resume, after super; subclasses cannot
 * override this.
 */
package dialog

import app.scene.BindingFragment
import util.FragmentUtils

abstract class ViewModelDialogBase<VIEWMODEL> : BindingFragment<VIEWMODEL>() {
    final override fun onResume() {
        super.onResume()
        FragmentUtils.observeLifecycle(this)
    }
}
