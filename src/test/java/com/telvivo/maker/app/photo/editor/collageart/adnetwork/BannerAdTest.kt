/*
 * Opens the saved-image screen under Robolectric with ads switched on and checks which ad loads it
 * starts for an unpaid and a premium user. openSavedImage stores AD_STATUS 1 and the premium flag
 * through StoreUserData, writes a small PNG into the app's files folder and hands it to the screen
 * through the intent, then idles the main looper. The unpaid case counts "Ads" log lines reporting
 * code 3 for each ad unit id. The premium case expects no "Ads" log at all and a hidden ad
 * container.
 */
package com.telvivo.maker.app.photo.editor.collageart.adnetwork

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.TestSupport
import com.telvivo.maker.app.photo.editor.collageart.activities.SavedDetailsActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The banner on a saved image's screen: requested for an unpaid user when AD_STATUS is 1. */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    /**
     * The preferences are written before the activity is built, so the screen sees them from its
     * first lifecycle call; setup() then takes it through create, start and resume.
     */
    private fun openSavedImage(premium: Boolean): SavedDetailsActivity {
        TestSupport.pointAtNoServer()
        val app = MyApplication.instance
        StoreUserData(app).setInt("AD_STATUS", 1)
        StoreUserData(app).setBoolean("IS_PREMIUM_PURCHASED", premium)
        val saved = File(app.filesDir, "collage.png")
        // An 8 x 8 bitmap compressed as PNG gives the screen a real image file to open; use closes
        // the stream before the activity is built.
        saved.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, SavedDetailsActivity::class.java)
            .putExtra("data", arrayListOf(saved)).putExtra("position", 0)
        val activity = Robolectric.buildActivity(SavedDetailsActivity::class.java, intent).setup().get()
        // Runs the tasks the screen posted during setup, so their log lines exist before the tests
        // read them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Failed loads that the ads stand-in reported for an ad unit. */
    private fun noFills(activity: SavedDetailsActivity, adUnit: Int) = ShadowLog.getLogsForTag("Ads")
        .filter { it.msg == "Ad failed to load : 3 (" + activity.getString(adUnit) + ")" }

    @Test
    fun unpaidUserRequestsABannerThatReportsNoFill() {
        val activity = openSavedImage(premium = false)
        assertEquals(1, noFills(activity, R.string.admob_banner_id_all).size)
        // The screen also starts the ads SDK, which preloads a rewarded ad: no fill either.
        assertEquals(1, noFills(activity, R.string.admob_full_id).size)
        val adLayout = activity.findViewById<ViewGroup>(R.id.adView)
        assertEquals(View.VISIBLE, adLayout.visibility)
        // The container is shown but holds no child view after the failed load.
        assertEquals(0, adLayout.childCount)
    }

    @Test
    fun premiumUserRequestsNoBanner() {
        val activity = openSavedImage(premium = true)
        // Not one line is logged under "Ads", so neither the banner unit nor the rewarded unit
        // reported a load.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
    }
}
