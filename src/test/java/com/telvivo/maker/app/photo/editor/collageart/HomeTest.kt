package com.telvivo.maker.app.photo.editor.collageart

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun startHome(): HomeActivity {
        val (_, next) = TestSupport.startApp()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** Taps a view as a user would, clear of the app's double-tap guard. */
    private fun tap(home: HomeActivity, id: Int) {
        Constants.mLastClickTime = 0
        home.findViewById<View>(id).performClick()
        TestSupport.runUntil(200) { false }
    }

    @Test
    fun collageWithPermissionOpensGallery() {
        TestSupport.pointAtNoServer()
        val home = startHome()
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
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.runUntil(200) { false }
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + home.packageName, settings.data.toString())
    }

    @Test
    fun savedAndSettingsOpenTheirScreens() {
        TestSupport.pointAtNoServer()
        val home = startHome()
        tap(home, R.id.savedContainer)
        assertEquals(SavedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(home, R.id.settingBtn)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun forcedUpdateFromTheSettingsAnswerShowsTheForceDialog() {
        // The server's settings say a newer version than this build is out and must be installed.
        val data = Files.createTempDirectory("settings").toFile()
        val modules = JsonParser.parseString(File("stubs/content-server/data/modules.json").readText()).asJsonObject
        val updates = modules.getAsJsonObject("modules").getAsJsonObject("updates")
        updates.addProperty("force", 1)
        updates.addProperty("app_ver", (BuildConfig.VERSION_CODE + 1).toString())
        File(data, "modules.json").writeText(modules.toString())
        val server = ContentServer.start(0, data)
        try {
            System.setProperty(com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper.SERVER_URL_SETTING, server.baseUrl())
            val (_, next) = TestSupport.startApp()
            val store = StoreUserData(MyApplication.instance)
            TestSupport.runUntil { !store.getString(Constants.RESPONSE_EXTRA_CONTENTS).isNullOrEmpty() }
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertNotNull(dialog.findViewById(R.id.exit))
            dialog.findViewById<View>(R.id.exit).performClick()
            assertTrue(home.isFinishing)
        } finally {
            server.stop()
        }
    }
}
