/*
 * Exercises the auth controller from appGraph directly, with no server or activity. The first test
 * checks when a saved session counts as authenticated: it needs both a remember cookie and a
 * session cookie with an Expires date in the future, read with English names whatever the default
 * locale. The second test steps through the stored values. It waits on the authState and
 * credential flows with a five-second timeout until each expected value appears. stop ends the
 * session.
 */
package vn.com.solleno.hoya.splash

import app.network.CookieCredential
import app.network.EmptyCredential
import auth.AuthState
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.com.solleno.base.model.user.AuthenticationModel
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.endSession

/** The saved session's rules (credential/CredentialManagerImpl) that the start's routing and every request rest on. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    /**
     * Taken once per test instance from the app graph, so it is the same controller the app's
     * requests use.
     */
    private val auth = appGraph().authControllerProvider.get()

    @After
    fun stop() = endSession()

    @Test
    fun savedSessionNeedsBothCookiesAndAFutureExpiry() {
        auth.saveCookie("session_id=s1; Expires=Fri, 31-Dec-2100 23:59:59 GMT; Path=/")
        // An empty remember value must not count, even with a valid session cookie.
        auth.saveRememberMe("")
        assertFalse(auth.isAuthenticated())
        auth.saveRememberMe("remember_device=r1")
        assertTrue(auth.isAuthenticated())
        // Covers three session cookies that must all be rejected: an expiry in the past, an
        // Expires value that is not a date, and no Expires at all.
        for (cookie in listOf("session_id=s1; Expires=Thu, 01-Jan-1970 00:00:00 GMT; Path=/",
                "session_id=s1; Expires=tomorrow; Path=/", "session_id=s1; Path=/")) {
            auth.saveCookie(cookie)
            assertFalse(cookie, auth.isAuthenticated())
        }
        val device = Locale.getDefault() // the cookie's English day and month names, read on a French device
        // The default locale is changed for the whole process, so it is restored in finally even
        // if the assertion fails.
        Locale.setDefault(Locale.FRANCE)
        try {
            auth.saveCookie("session_id=s1; Expires=Fri, 31-Dec-2100 23:59:59 GMT; Path=/")
            assertTrue(auth.isAuthenticated())
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun stateAndCredentialFollowTheStoredValues() {
        // Suspends until authState emits the given state. withTimeout makes the test fail after
        // 5000 ms instead of hanging.
        fun awaitState(state: AuthState) = runBlocking { withTimeout(5000) { auth.authState.first { it == state } } }
        // A session cookie alone leads to VERIFYING, before any user is saved.
        auth.saveCookie("session_id=s1")
        awaitState(AuthState.VERIFYING)
        auth.saveAuthentication(AuthenticationModel(7, "Alice", "U7", ""))
        awaitState(AuthState.AUTH)
        auth.saveRememberMe("remember_device=r1")
        awaitState(AuthState.AUTH_REMEMBERED)
        // Null means waiting for EmptyCredential; any other value must match a CookieCredential's
        // combined cookie string.
        fun awaitCredential(value: String?) = runBlocking {
            withTimeout(5000) { auth.credential.first { if (value == null) it == EmptyCredential else (it as? CookieCredential)?.getValue() == value } }
        }
        // Both cookies are joined, session cookie first, separated by "; ".
        awaitCredential("session_id=s1; remember_device=r1")
        auth.logout() // the remember cookie stays for the next sign-in
        awaitState(AuthState.GUEST)
        awaitCredential("remember_device=r1")
        // Clearing the remember value as well leaves no cookie, so the credential becomes
        // EmptyCredential.
        auth.saveRememberMe("")
        awaitCredential(null)
    }
}
