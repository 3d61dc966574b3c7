/*
 * Fixes the PortalStub port once per JVM, on the first read of port, so that the app's endpoint
 * property and every server started through start agree on it; the listener only forces that first
 * read.
 */
package vn.com.solleno.hoya.testing

import java.net.ServerSocket
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import portalstub.PortalStub

/**
 * The stand-in portal server for a test: a fresh instance (state from the seed) per call to [start], always on one
 * port for the whole test JVM, which the app's endpoint setting (system property hoya.server.url) points at.
 */
object PortalServer {
    private const val PROPERTY = "hoya.server.url"

    val port: Int by lazy {
        System.getProperty(PROPERTY)?.let { Regex(":(\\d+)/").find(it)?.groupValues?.get(1)?.toInt() }
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(PROPERTY, "http://127.0.0.1:$it/") }
    }

    fun start(): PortalStub = PortalStub.start(port)

    /**
     * Points the endpoint setting at the test port before any test runs, so that no app started earlier in the JVM
     * (the setting is read once) uses another address. Surefire registers it (pom.xml, listener).
     */
    class Listener : RunListener() {
        override fun testRunStarted(description: Description?) {
            port
        }
    }
}
