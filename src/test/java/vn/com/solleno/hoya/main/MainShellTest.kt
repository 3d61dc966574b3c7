package vn.com.solleno.hoya.main

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.followStartedActivity
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.viewTree
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class MainShellTest {
    private val stub = PortalServer.start()

    @After
    fun stop() = stub.stop()

    @Test
    fun withSessionSplashOpensTheMainScreen() {
        assertTrue(signIn(stub).isAuthenticated())
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("hoya://open/news/101")).putExtra("res_id", 101)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val main = followStartedActivity(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(launch.data, main.intent.data)
        assertEquals(101, main.intent.getIntExtra("res_id", 0))
        idleUntil { viewTree(main.window.decorView).contains("New headquarters") }
        capture(main, "main/home")
    }
}
