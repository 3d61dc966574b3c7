/*
 * Supplies the confirm and loading dialogs for fragments built on ViewModelBindingFragment. The
 * confirm request is passed both through the field and as a serialized "REQUEST" argument, which
 * ConfirmDialogFragment reads back after recreation.
 */
package dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ui.model.ConfirmRequest
import feature.navigation.NavigationViewModel
import scene.ViewModelBindingFragment

abstract class ConfirmDialogHost<VIEWMODEL : NavigationViewModel> : ViewModelBindingFragment<VIEWMODEL>() {
    final override fun createConfirmDialog(confirmRequest: ConfirmRequest): DialogFragment = ConfirmDialogFragment().apply {
        request = confirmRequest
        arguments = Bundle().apply { putSerializable("REQUEST", confirmRequest) }
    }

    final override fun createLoadingDialog(): DialogFragment = LoadingDialogFragment()
}
