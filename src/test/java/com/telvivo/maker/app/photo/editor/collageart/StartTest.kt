/*
 * Checks the app's launch path under Robolectric with the server address pointed at a closed local
 * port, so every request fails at once. The tests follow what Splash starts, either through
 * TestSupport.startApp or by building SplashActivity directly, and check that Home comes next and
 * shows its layout, that a failed settings request leaves nothing cached, and that leaving Splash
 * before its delay starts nothing.
 */
package com.telvivo.maker.app.photo.editor.collageart

import com.telvivo.maker.app.photo.editor.collageart.activities.HomeActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.SplashActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensHomeWhichShowsItsLayout() {
        TestSupport.pointAtNoServer()
        val (splash, next) = TestSupport.startApp()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertNotNull(home.findViewById(R.id.collageContainer))
    }

    @Test
    fun startSurvivesTheSettingsRequestFailing() {
        TestSupport.pointAtNoServer()
        TestSupport.startApp()
        val store = StoreUserData(MyApplication.instance)
        // No settings were cached, so the app runs on its defaults.
        assertEquals("", store.getString("RESPONSE_EXTRA_CONTENTS"))
        // Nothing was parsed, so the in-memory settings stay null as well.
        assertEquals(null, MyApplication.instance.settingContents)
    }

    @Test
    fun leavingTheSplashBeforeItsDelayOpensNothing() {
        TestSupport.pointAtNoServer()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Waits until the splash has posted its delayed runnable, so the teardown below happens
        // while it is still pending.
        assertTrue(TestSupport.runUntil { splash.handler.hasCallbacks(splash.runnable) })
        controller.pause().stop().destroy()
        // 3 s of looper time runs past the splash delay, so a runnable still queued would have
        // started a screen by now.
        TestSupport.runUntil(3_000) { false }
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
