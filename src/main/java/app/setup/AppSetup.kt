/*
 * Performs one-time process setup; init creates the default FirebaseApp that later Firebase calls
 * look up.
 */
package app.setup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Process-wide setup run by LoggingApplication right after its log tree is planted.
 */
object AppSetup {
    /**
     * Starts Firebase (Crashlytics behind the log tree, Cloud Messaging) with the options of the
     * app's google-services resources.
     */
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
