package menu.contract

import feature.navigation.NavigationViewModel

/**
 * Marker type for the slide menu screen's view model; it adds no members to NavigationViewModel.
 */
interface SlideMenuContract : NavigationViewModel
