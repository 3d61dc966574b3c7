/*
 * Describes a navigation destination by its routes, its view class and its parent entry, so
 * entries can be walked upward through getParent.
 */
package nav.meta;

import routing.Route;

public interface NavigationEntry {
    Route[] getRoutes();

    Class<?> getViewClass();

    NavigationEntry getParent();
}
