/*
 * Registers with FragmentUtils.observeLifecycle on every resume, after super; subclasses cannot
 * override this.
 */
package dialog

import app.scene.ComposeFragment
import util.FragmentUtils

abstract class ViewModelSheetBase<VIEWMODEL> : ComposeFragment<VIEWMODEL>() {
    final override fun onResume() {
        super.onResume()
        FragmentUtils.observeLifecycle(this)
    }
}
