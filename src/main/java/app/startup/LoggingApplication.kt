/*
 * Plants CrashlyticsTree into Timber after the base onCreate and before AppSetup.init, so any
 * Timber logging during setup already reaches that tree.
 */
package app.startup

import android.annotation.SuppressLint
import app.base.BaseApplication
import app.setup.AppSetup
import logging.CrashlyticsTree
import timber.log.Timber

@SuppressLint("HardwareIds")
abstract class LoggingApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
        AppSetup.init(this)
    }
}
