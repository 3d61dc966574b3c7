/*
 * Read-only to the view; observers must handle the null present before the document is loaded.
 */
package policycontract

import android.net.Uri
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The sign-up policy screen: the uri of the downloaded policy document, null until it is loaded.
 */
interface PolicyViewModel : NavigationViewModel {
    val policyUri: StateFlow<Uri?>
}
