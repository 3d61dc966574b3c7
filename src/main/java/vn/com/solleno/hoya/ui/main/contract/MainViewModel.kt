package vn.com.solleno.hoya.ui.main.contract

import android.app.Application
import javax.inject.Inject
import ui.base.ErrorAwareViewModel
import app.contract.MainContract

/**
 * Holds no state of its own beyond ErrorAwareViewModel.
 */
class MainViewModel @Inject constructor(
    application: Application,
) : ErrorAwareViewModel(application), MainContract
