/*
 * Picks where a slide-menu entry leads. getDirection tests category and type first, then whether
 * the entry has a parent, then its navigationUrl. An entry with both set opens a category;
 * otherwise nested entries are undefined and top-level ones route by url.
 */
package vn.com.solleno.base.model.menu

import ui.model.TextSource

sealed class SlideMenuDirection {
    data class ToCategory(val title: TextSource, val type: String, val id: Int, val pId: Int) : SlideMenuDirection()

    data class ToExternalUrl(val title: TextSource, val url: String) : SlideMenuDirection()

    object ToHome : SlideMenuDirection()

    object ToContactUs : SlideMenuDirection()

    object UndefinedDirection : SlideMenuDirection()

    companion object {
        /**
         * Matches only a url that is exactly one "/" or one "#".
         */
        private val relativePathPattern = "^[/#]$".toRegex()
        private val externalUrlPattern = "^https?://.*$".toRegex()

        /** The direction of [menuItem], a child of [parent] (null for a top-level item). */
        @JvmName("directionOf")
        fun getDirection(menuItem: IMenuItem, parent: IMenuItem?): SlideMenuDirection = menuItem.getDirection(parent)

        fun IMenuItem.getDirection(parent: IMenuItem?): SlideMenuDirection {
            val category = this.category
            val type = this.type
            return if (type != null && category != null) {
                // For example, child 7 under parent 3 titled "News" gives ToCategory("News", type,
                // 7, 3); a top-level item uses its own title and pId 0.
                ToCategory(
                    TextSource.plain(parent?.title ?: title),
                    type,
                    identifier,
                    parent?.identifier ?: 0
                )

            } else {
                if (parent != null) {
                    UndefinedDirection
                } else {
                    // An empty, "/" or "#" url leads back to the home screen
                    if (navigationUrl.isNotEmpty() && !relativePathPattern.matches(navigationUrl)) {
                        when {
                            navigationUrl == "/contactus" -> ToContactUs
                            externalUrlPattern.matches(navigationUrl) -> ToExternalUrl(TextSource.plain(title), navigationUrl)
                            else -> UndefinedDirection
                        }
                    } else {
                        ToHome
                    }
                }
            }
        }
    }
}
