package app.auth2

import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.OAuthConfiguration

/**
 * A screen view model that loads the OAuth configuration and signs in with the token the OAuth
 * page hands back.
 */
interface OAuthContract : NavigationViewModel {
  fun signInWithOAuthToken(oathToken: String)
  fun fetchOAuthConfiguration(): StateFlow<OAuthConfiguration?>
}
