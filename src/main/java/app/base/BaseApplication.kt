/*
 * Publishes the running application as instance once onCreate runs; reading it earlier throws.
 */
package app.base

import android.app.Application

abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApplication
    }
}
