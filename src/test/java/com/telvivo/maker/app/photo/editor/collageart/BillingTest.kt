/*
 * Builds PurchaseActivity with no server reachable, then taps the monthly and the lifetime plan,
 * each followed by continue. After the main looper drains, it checks that no screen was started
 * and that the stored premium flag is still false.
 */
package com.telvivo.maker.app.photo.editor.collageart

import android.os.Looper
import android.view.View
import com.telvivo.maker.app.photo.editor.collageart.activities.PurchaseActivity
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    @Test
    fun buyingWithoutThePlayStoreLeavesTheAppUnpaid() {
        TestSupport.pointAtNoServer()
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // No Play Store here: billing reports unavailable and no billing client is made.
        assertFalse(purchase.isAvailable)
        // Taps below must therefore reach the screen's handlers with no billing client behind
        // them.
        assertNull(purchase.billingProcessor)
        purchase.findViewById<View>(R.id.monthlyContainer).performClick()
        purchase.findViewById<View>(R.id.cardContinue).performClick()
        // The lifetime plan is tried as well, so neither purchase path may start a flow or set the
        // flag.
        purchase.findViewById<View>(R.id.lifeTimeContainer).performClick()
        purchase.findViewById<View>(R.id.cardContinue).performClick()
        // Runs queued main-thread work, so anything the clicks posted has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Null means no purchase flow or other activity was started by any tap.
        assertNull(shadowOf(purchase).nextStartedActivity)
        assertFalse(StoreUserData(purchase).getBoolean("IS_PREMIUM_PURCHASED"))
    }
}
