package vn.com.solleno.hoya.main

import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.viewTree
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.findText
import vn.com.solleno.hoya.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class MainShellTest {
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }


    @Test
    fun drawer() {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        idleUntil { root.findText("Weekly bulletin no. 1") != null }
        val nav = main.findViewById<View>(R.id.img_navigation)
        println("clock=" + android.os.SystemClock.elapsedRealtime() + " hasListener=" + nav.hasOnClickListeners())
        println("click=" + nav.tap())
        val drawer = root.findViewById<View>(R.id.menu_container).parent as DrawerLayout
        root.settle()
        println("open=" + drawer.isDrawerOpen(GravityCompat.START) + " visible=" + drawer.isDrawerVisible(GravityCompat.START) + " lock=" + drawer.getDrawerLockMode(GravityCompat.START))
        idleUntil(java.time.Duration.ofSeconds(3)) { false }
        capture(main, "main/drawer")
        main.findViewById<View>(R.id.menu_container).findText("News")?.let { (it.parent as View).tap() }
        root.settle()
        capture(main, "main/drawer2")
        main.findViewById<View>(R.id.menu_container).findText("Company news")?.let { println("child " + it); it.tap() }
        root.settle()
        capture(main, "main/drawer3")
        println(viewTree(root))
    }
}
