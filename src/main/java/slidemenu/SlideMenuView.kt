/*
 * Exposes only read-only StateFlows, so the layout can observe the user and the menu but cannot
 * change them. The user may be null.
 */
package slidemenu

import kotlinx.coroutines.flow.StateFlow
import vn.com.solleno.base.model.menu.MenuItem
import vn.com.solleno.base.model.user.AuthenticationModel

/**
 * The slide menu's view model as its layout binds it: the signed-in user shown in the header, and
 * the menu tree.
 */
interface SlideMenuView {
    val user: StateFlow<AuthenticationModel?>
    val menu: StateFlow<List<MenuItem>>
}
