/*
 * Reads pixel dimension sizes from the application's resources; needs BaseApplication.onCreate to
 * have run first.
 */
package app.datastore

import app.base.BaseApplication

object DimensionProvider {
    fun dimenPixelSize(resId : Int) : Int {
        return BaseApplication.instance.resources.getDimensionPixelSize(resId)
    }
}
