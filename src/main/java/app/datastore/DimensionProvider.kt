package app.datastore

import app.util.AppUtils

object DimensionProvider {
    fun dimenPixelSize(resId : Int) : Int {
        // Rounds to whole pixels, and gives at least 1 pixel for any nonzero size.
        return AppUtils.appInstance().resources.getDimensionPixelSize(resId)
    }
}
