/*
 * Gives the authentication host a view model that joins BaseViewModel with the NavigationViewModel
 * contract and adds no members of its own.
 */
package vn.com.solleno.hoya.ui.authentication.host.contract

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import feature.navigation.NavigationViewModel
import javax.inject.Inject
import app.viewmodel.BaseViewModel

class AuthenticationViewModel @Inject constructor(
    savedState: SavedStateHandle, application: Application
) : BaseViewModel(application), NavigationViewModel
