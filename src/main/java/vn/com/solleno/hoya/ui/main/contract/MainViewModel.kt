package vn.com.solleno.hoya.ui.main.contract

import android.app.Application
import javax.inject.Inject
import app.viewmodel.BaseViewModel
import app.contract.MainContract

/**
 * Holds no state of its own beyond BaseViewModel.
 */
class MainViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), MainContract
