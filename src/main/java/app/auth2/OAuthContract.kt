package app.auth2

import flow.DetailNewsState
import ui.base.ScreenViewModel
import vn.com.solleno.base.model.OAuthConfiguration

/**
 * A screen view model that can show a message and load the OAuth configuration.
 */
interface OAuthContract : ScreenViewModel {
  fun displayMessage(message: String)
  fun fetchOAuthConfiguration(): DetailNewsState<OAuthConfiguration>
}
