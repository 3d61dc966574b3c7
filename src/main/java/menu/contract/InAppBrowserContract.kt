package menu.contract

import feature.navigation.NavigationViewModel

/**
 * Marker type for the in-app browser screen's view model; it adds no members to
 * NavigationViewModel.
 */
interface InAppBrowserContract : NavigationViewModel
