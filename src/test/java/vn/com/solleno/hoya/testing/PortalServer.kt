package vn.com.solleno.hoya.testing

import java.net.ServerSocket
import portalstub.PortalStub
import rh.ServerConfig

/**
 * The stand-in portal server for a test: a fresh instance (state from the seed) per call to [start], always on one
 * port for the whole test JVM, which the app's endpoint setting (system property hoya.server.url) points at.
 */
object PortalServer {
    private const val PROPERTY = "hoya.server.url"

    val port: Int by lazy {
        if (System.getProperty(PROPERTY) == null) {
            System.setProperty(PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        }
        // The port the app really uses: the Application starts before the test class, and its session-cookie
        // collector (HoyaPortalApp) may read ServerConfig, which reads the property once, before it is set here;
        // then the app keeps the default port, and the stub follows it.
        Regex(":(\\d+)/").find(ServerConfig.hostUrl)!!.groupValues[1].toInt()
    }

    fun start(): PortalStub = PortalStub.start(port)
}
