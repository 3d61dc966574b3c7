/*
 * Signs in and out through the app's own DI graph and use cases, so a test can start signed in
 * without going through the screens and leave no session for the next test. signIn and endSession
 * both work on the AuthController that the graph provides, which is why endSession belongs in
 * @After.
 */
package vn.com.solleno.hoya.testing

import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import auth.AuthController
import auth2.SignInUseCase
import auth2.VerifySignInOtpUseCase
import kotlinx.coroutines.runBlocking
import portalstub.PortalStub
import usecase.execute
import vn.com.solleno.base.model.AuthenticationRequest
import vn.com.solleno.base.model.VerifySignInOtpRequest
import vn.com.solleno.hoya.HoyaPortalApp

/** The app's DI graph, as HoyaPortalApp builds it. */
fun appGraph() = ApplicationProvider.getApplicationContext<HoyaPortalApp>().generatedComponent() as SingletonComponentImpl

/**
 * Establishes a session as the app does: the app's own sign-in use cases on the app's DI graph (its EcoApiService
 * against [stub]), with the one-time code the stub mailed, so the app's AuthController stores the session cookie,
 * the user and (with [remember]) the remember-device cookie. With the defaults isAuthenticated() holds afterwards
 * (it needs both cookies). Returns the app's AuthController. Call [endSession] in @After.
 */
fun signIn(
    stub: PortalStub,
    email: String = "alice@example.com",
    password: String = "alice123",
    remember: Boolean = true,
): AuthController {
    val graph = appGraph()
    val repository = graph.repositoryProvider.get()
    // runBlocking finishes both suspend use cases on the test thread before the controller is
    // returned.
    runBlocking {
        val userId = SignInUseCase(repository).execute(AuthenticationRequest.ByUserNamePassword(email, password)).userId
        // With no userId in the sign-in answer, the code step is skipped. Otherwise lastOtp gives
        // the code just mailed; it trims and lowercases the address, so the case of email does not
        // matter.
        if (userId != null) {
            VerifySignInOtpUseCase(repository).execute(VerifySignInOtpRequest(userId, stub.lastOtp(email), remember))
        }
    }
    return graph.authControllerProvider.get()
}

/**
 * Ends the session [signIn] (or a sign-in through the screens) left: the app's AuthController logs out and forgets the
 * remember-device cookie. Needed because the app's DataStore is a process-wide singleton, so under Robolectric a
 * session outlives its test; and this test's Application, whose authState collector runs for the whole JVM, is marked
 * as showing the splash so that a later test's sign-in doesn't make it start a MainActivity (from its IO thread, on a
 * stale app). Call it in @After of every test that opens an activity other than the splash, signed in or not.
 */
fun endSession() {
    with(appGraph().authControllerProvider.get()) {
        logout()
        saveRememberMe("")
    }
    ApplicationProvider.getApplicationContext<HoyaPortalApp>().isNotSplashVisible = false
}
