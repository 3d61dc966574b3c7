/*
 * Profile screen contract: profile state as a nullable flow, plus password and logout actions.
 */
package app.profile

import kotlinx.coroutines.flow.StateFlow
import feature.navigation.NavigationViewModel

interface ProfileView : NavigationViewModel {
    val uiState: StateFlow<ProfileData?>
    fun changePassword()
    fun logOut()
}
