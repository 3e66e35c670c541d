/*
 * TestSupport.startApp returns the Splash activity and the Intent it launched next; that same
 * Intent builds Home, so Home gets whatever extras Splash put in it. The server is stopped in
 * finally even when an assertion fails.
 */
package com.telvivo.maker.app.photo.editor.collageart

import com.telvivo.maker.app.photo.editor.collageart.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program in its host (README: "Start the program"): the content-server stand-in, then
 * the launcher activity under Robolectric, followed to Home; each screen reached is drawn to
 * target/screens/. Left out of `mvn test`; run it with `mvn -B test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        val server = TestSupport.startServer()
        try {
            val (splash, next) = TestSupport.startApp()
            println("screenshot: " + TestSupport.screenshot(splash, "1-splash"))
            // Splash must hand off to Home, or the Intent reused below would start the wrong
            // screen.
            assertEquals(HomeActivity::class.java.name, next.component!!.className)
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            // The condition never holds, so this runs to its 2000 limit, letting Home's pending
            // loads land before the screenshot.
            TestSupport.runUntil(2_000) { false }
            println("screenshot: " + TestSupport.screenshot(home, "2-home"))
        } finally {
            server.stop()
        }
    }
}
