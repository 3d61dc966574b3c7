package app.profile

import kotlinx.coroutines.flow.StateFlow
import ui.base.ScreenViewModel

interface ProfileView : ScreenViewModel {
    /**
     * A StateFlow always holds a value, so collectors get the current profile at once.
     */
    val currentProfile: StateFlow<ProfileData>
    fun refresh()
    fun logout()
}
