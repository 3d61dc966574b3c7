package menu.contract

import ui.base.ScreenViewModel

/**
 * Marker type for the slide menu screen's view model; it adds no members to ScreenViewModel.
 */
interface SlideMenuContract : ScreenViewModel
