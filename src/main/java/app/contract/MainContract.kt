package app.contract

import feature.navigation.NavigationViewModel

/**
 * The main shell's view model; it adds nothing to the navigation contract.
 */
interface MainContract : NavigationViewModel
