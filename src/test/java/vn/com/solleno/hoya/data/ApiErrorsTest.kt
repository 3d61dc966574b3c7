/*
 * Calls the app's repository directly, with no screen, against the portal stub to check how
 * failures surface. A session the server does not know yields UnauthorizedException with a message
 * for the user and clears the stored session. This holds for suspend calls and for Rx calls; in
 * the Rx case blockingGet delivers the error as the cause of a RuntimeException. A business error
 * keeps the server's message, code and status in failureResponse, while a connection failure
 * propagates as a plain IOException.
 */
package vn.com.solleno.hoya.data

import app.error.ResponseException
import app.error.UnauthorizedException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.signIn

/** How the app's client (EcoRepository's error mapping) turns the portal's refusals into the errors the screens show. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {
    /**
     * Declared as var so a test can swap in a fresh server; stop() then stops whichever server is
     * current.
     */
    private var stub = PortalServer.start()
    private val graph = appGraph()
    /**
     * The repository comes from the same graph the app builds, so it shares the app's client setup
     * and saved session.
     */
    private val repository = graph.repositoryProvider.get()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun sessionTheServerNoLongerKnowsLogsOut() {
        val session = signIn(stub)
        stub.stop()
        stub = PortalServer.start() // a fresh server: the saved session cookie is unknown to it
        val e = assertThrows(UnauthorizedException::class.java) { runBlocking { repository.getHomeContent() } }
        assertEquals("Your session has expired. Please sign in again.", e.message)
        // The unauthorized mapping also wipes the saved authentication, not just the current call.
        assertNull(session.getAuthentication())
        assertFalse(session.isAuthenticated())
        // the Rx calls map the same answer
        val rx = assertThrows(RuntimeException::class.java) { repository.getMenu().blockingGet() }
        // blockingGet hands the error back wrapped, so the test checks the cause instead of the
        // thrown type.
        assertTrue(rx.cause is UnauthorizedException)
    }

    @Test
    fun businessErrorAndNetworkFailure() {
        signIn(stub)
        // The stub has no article with this id, so it answers with its not-found business error.
        val e = assertThrows(RuntimeException::class.java) { repository.getNewsDetail(999999).blockingGet() }.cause as ResponseException
        assertEquals("This article does not exist or is no longer published.", e.message)
        assertEquals("not_found", e.failureResponse!!.messageCode)
        assertEquals(404, e.failureResponse!!.code)

        stub.stop() // no server: the I/O error is passed on as it is
        // After stop() nothing listens, so the call fails while connecting.
        assertThrows(IOException::class.java) { runBlocking { repository.getHomeContent() } }
    }
}
