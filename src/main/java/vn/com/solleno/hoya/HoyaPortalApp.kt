/*
 * Application class that gives WorkManager an injected worker factory, runs startup init, tracks
 * whether the splash screen is the resumed activity, and links the auth controller to the WebView
 * and navigation. On an IO scope, each credential token is written as a cookie for the server
 * host. Auth states are logged, debounced, dropped while splash is visible, and on AUTH or
 * AUTH_REMEMBERED trigger FragmentUtils.onAuthenticated. The flag isNotSplashVisible is written by
 * main-thread lifecycle callbacks and read by the IO collector.
 */
package vn.com.solleno.hoya

import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import logging.Logger
import app.di2.HiltBaseApplication
import app.settings.LanguageSettingManager
import auth.AuthController
import auth.AuthState
import startup.AppInit
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rh.ServerConfig
import androidx.work.Configuration
import util.FragmentUtils
import vn.com.solleno.hoya.ui.splash.SplashActivity
import work.HoyaWorkerFactory

class HoyaPortalApp : HiltBaseApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HoyaWorkerFactory

    /**
     * Lazy defers creating AuthController until get() runs inside the IO coroutine.
     */
    @Inject
    lateinit var credentialManager: Lazy<AuthController>

    /**
     * workerFactory is lateinit, so reading this before injection throws
     * UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @Inject
    lateinit var settingManager: LanguageSettingManager

    // True while the last resumed activity is not the splash screen
    var isNotSplashVisible = false

    override fun onCreate() {
        super.onCreate()
        // This is set before AppInit.init, so code reached from init can use instance.
        instance = this
        AppInit.init(this)

        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            // Nothing resets the flag on pause, so it keeps the value for the last resumed
            // activity.
            override fun onActivityResumed(activity: Activity) {
                isNotSplashVisible =
                    activity::class.java.name != SplashActivity::class.java.name
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        // SupervisorJob stops one failing collector from cancelling the other; no reference to
        // this scope is kept, so nothing here cancels it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            with(credentialManager.get()) {
                launch {
                    // collectLatest abandons an unfinished cookie write when a newer token
                    // arrives.
                    credential.collectLatest { token ->
                        CookieManager.getInstance().setCookie(
                            ServerConfig.hostUrl,
                            token.toCookie()
                        )
                    }
                }
                launch {
                    authState
                        .onEach { Logger.log("stateOfAuthenticationState $it") }
                        .debounce(1000L)
                        .filter { isNotSplashVisible }
                        .collectLatest {
                            // Every other state is ignored.
                            if (it == AuthState.AUTH || it == AuthState.AUTH_REMEMBERED) {
                                FragmentUtils.onAuthenticated(this@HoyaPortalApp, true)
                            }
                        }
                }
            }
        }
    }

    companion object {
        lateinit var instance: HoyaPortalApp
    }
}
