/*
 * Injectable view model for the in-app browser screen; it declares no members of its own.
 */
package vn.com.solleno.hoya.ui.browser.contract

import android.app.Application
import javax.inject.Inject
import menu.contract.InAppBrowserContract
import app.viewmodel.BaseViewModel

class InAppBrowserViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), InAppBrowserContract
