/*
 * Extends the navigation contract with the one list state that a list screen binds.
 */
package ui.list

import feature.navigation.NavigationViewModel

/**
 * A screen view model whose content is one paged list (the notification list): the list layout
 * binds [pager].
 */
interface ItemViewModel : NavigationViewModel {
    val pager: ListItemState
}
