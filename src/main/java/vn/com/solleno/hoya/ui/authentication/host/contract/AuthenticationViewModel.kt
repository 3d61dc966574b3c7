package vn.com.solleno.hoya.ui.authentication.host.contract

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import feature.navigation.NavigationViewModel
import javax.inject.Inject
import ui.base.ErrorAwareViewModel

/**
 * Host screen view model, combining error handling with the navigation contract.
 */
class AuthenticationViewModel @Inject constructor(
    savedState: SavedStateHandle, application: Application
) : ErrorAwareViewModel(application), NavigationViewModel
