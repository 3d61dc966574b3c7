/*
 * One-shot observer for an authentication request delivered through the navigation saved-state
 * handle. It passes the request to the view model's login. It then drops the fragment's observers
 * on that key and removes the stored value, so the same request is not handled again.
 */
package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.auth.AuthContract
import androidx.navigation.fragment.NavHostFragment
import vn.com.solleno.base.model.AuthenticationRequest

class AuthRequestObserver<T>(
    val fragment: Fragment,
    val viewModel: AuthContract
) : Observer<T> {

    override fun onChanged(t: T) {
        // Any value that is not an AuthenticationRequest throws ClassCastException here.
        val auth = t as AuthenticationRequest
        viewModel.login(auth)
        val entry = NavHostFragment.findNavController(fragment).currentBackStackEntry
        entry?.savedStateHandle?.apply {
            getLiveData<T>("KEY_OFFICE_365_PROVIDER").removeObservers(fragment)
            remove<Any>("KEY_OFFICE_365_PROVIDER")
        }
    }
}
