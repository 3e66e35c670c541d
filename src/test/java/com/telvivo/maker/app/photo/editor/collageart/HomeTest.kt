/*
 * Robolectric tests of Home's buttons and of what Home shows from server answers. startHome runs
 * Splash through TestSupport and builds Home from the Intent Splash chose; tap clears the debounce
 * timestamp before clicking and then lets posted work run; pixelsApart renders the window and
 * counts the view's pixels far in colour from a reference point. Tests needing no content point at
 * no server; the in-house card and forced-update tests run a server, the latter over a patched
 * copy of modules.json.
 */
package com.telvivo.maker.app.photo.editor.collageart

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.telvivo.maker.app.photo.editor.collageart.activities.GalleryActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.HomeActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.SavedActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.SettingActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * setup() drives the activity through create, start and resume, so the returned Home is fully
     * shown.
     */
    private fun startHome(): HomeActivity {
        val (_, next) = TestSupport.startApp()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** Taps a view as a user would, clear of the app's double-tap guard. */
    private fun tap(home: HomeActivity, id: Int) {
        // Zeroing the shared timestamp makes the guard see a long gap since the last click, so
        // several taps in one test are not dropped.
        Constants.mLastClickTime = 0
        home.findViewById<View>(id).performClick()
        TestSupport.runUntil(200) { false }
    }

    /** How many of [view]'s pixels in its window's drawing differ clearly from the colour at [background]'s corner. */
    private fun pixelsApart(view: View, background: View): Int {
        // The whole window is drawn, so positions from getLocationInWindow index the bitmap
        // directly; a view lying outside it would make getPixel throw.
        val window = TestSupport.draw(view.rootView)
        val at = IntArray(2).also { background.getLocationInWindow(it) }
        // The colour at the background view's top-left corner is the reference.
        val back = window.getPixel(at[0], at[1])
        view.getLocationInWindow(at)
        var apart = 0
        for (y in at[1] until at[1] + view.height) for (x in at[0] until at[0] + view.width) {
            val p = window.getPixel(x, y)
            // The summed RGB gap runs 0 to 765 and must exceed 150: white text on a 240,240,240
            // background differs by 45 and does not count, black text by 720 and does.
            if (abs(Color.red(p) - Color.red(back)) + abs(Color.green(p) - Color.green(back)) + abs(Color.blue(p) - Color.blue(back)) > 150) apart++
        }
        return apart
    }

    @Test
    fun collageWithPermissionOpensGallery() {
        TestSupport.pointAtNoServer()
        val home = startHome()
        // Granted before the tap, so Home skips the request and goes straight to the gallery.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(home, R.id.collageContainer)
        assertEquals(GalleryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun collageWithPermissionDeniedOffersTheAppSettings() {
        TestSupport.pointAtNoServer()
        val home = startHome()
        tap(home, R.id.collageContainer)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0])
        // The system's permission prompt is the first screen asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).nextStartedActivity.action)
        // Feeds a denial back with the request code Home used, as the system would.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Both buttons' words stand out from the dialog's background.
        TestSupport.runUntil(200) { false }
        // The message view's corner gives the dialog's background colour for the comparison.
        val message = dialog.findViewById<View>(android.R.id.message)!!
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            // Over 20 clearly different pixels means the button's label is drawn visibly on that
            // background.
            assertTrue(pixelsApart(dialog.getButton(button), message) > 20)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.runUntil(200) { false }
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package URI makes the settings page open on this app.
        assertEquals("package:" + home.packageName, settings.data.toString())
    }

    @Test
    fun savedAndSettingsOpenTheirScreens() {
        TestSupport.pointAtNoServer()
        val home = startHome()
        tap(home, R.id.savedContainer)
        assertEquals(SavedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // tap reset the guard again, so this second tap is not taken for a double tap.
        tap(home, R.id.settingBtn)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun inHouseCardShowsTheServersAppAndNotToPremiumUsers() {
        val server = TestSupport.startServer()
        try {
            val (_, next) = TestSupport.startApp()
            val store = StoreUserData(MyApplication.instance)
            // Home is built only once the promo answer is cached, so it has the card's data when
            // created.
            assertTrue(TestSupport.runUntil { !store.getString(Constants.RESPONSE_PROMO).isNullOrEmpty() })
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.inHouseAdContainer).visibility)
            assertEquals("Photo Frames", home.findViewById<TextView>(R.id.adAppName).text.toString())
            tap(home, R.id.adInstall)
            val link = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            // The app name and the store link both come from the server's promo answer.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes", link.dataString)

            // The test sets the premium flag itself: Home then shows no card.
            store.setBoolean(Constants.IS_PREMIUM_PURCHASED, true)
            // A fresh Home is built because the first was created before the flag was set.
            val premium = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            assertEquals(View.GONE, premium.findViewById<View>(R.id.inHouseAdContainer).visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun forcedUpdateFromTheSettingsAnswerShowsTheForceDialog() {
        // The server's settings say a newer version than this build is out and must be installed.
        val data = Files.createTempDirectory("settings").toFile()
        // Starts from the server's usual modules.json, so only the two update fields differ.
        val modules = JsonParser.parseString(File("stubs/content-server/data/modules.json").readText()).asJsonObject
        val updates = modules.getAsJsonObject("modules").getAsJsonObject("updates")
        updates.addProperty("force", 1)
        // One above this build's code, e.g. 13 for build 12, so with force set to 1 the running
        // build counts as outdated.
        updates.addProperty("app_ver", (BuildConfig.VERSION_CODE + 1).toString())
        File(data, "modules.json").writeText(modules.toString())
        // Port 0 picks a free port; the server is given the temp directory holding the patched
        // file.
        val server = ContentServer.start(0, data)
        try {
            // Set before startApp so every ApiService the app builds targets this server.
            System.setProperty(com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper.SERVER_URL_SETTING, server.baseUrl())
            val (_, next) = TestSupport.startApp()
            val store = StoreUserData(MyApplication.instance)
            // The extra-contents answer must be cached before Home is built; this wait's result is
            // not asserted, and the dialog checks below catch a miss.
            TestSupport.runUntil { !store.getString(Constants.RESPONSE_EXTRA_CONTENTS).isNullOrEmpty() }
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The exit button marks this as the forced-update dialog.
            assertNotNull(dialog.findViewById(R.id.exit))
            dialog.findViewById<View>(R.id.exit).performClick()
            // Exit closes Home, leaving no way past the outdated build.
            assertTrue(home.isFinishing)
        } finally {
            server.stop()
        }
    }
}
