package com.telvivo.maker.app.photo.editor.collageart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.telvivo.maker.app.photo.editor.collageart.activities.ContactActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.HomeActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.PurchaseActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.SettingActivity
import com.telvivo.maker.app.photo.editor.collageart.activities.WebViewActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.io.File

/** Home → Settings and the screens it opens: contact, policy pages, premium purchase. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: ContentServer
    private lateinit var store: StoreUserData

    @Before
    fun start() {
        server = TestSupport.startServer()
        store = StoreUserData(MyApplication.instance)
        // The double-tap guard's last time outlives the test that set it, while each test's clock starts anew.
        Constants.mLastClickTime = 0
    }

    @After
    fun stop() = server.stop()

    /** Follows Splash to Home, waits for the server's settings, then opens Settings as Home's settings button does. */
    private fun openSettings(): SettingActivity {
        val (_, next) = TestSupport.startApp()
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        TestSupport.runUntil { store.getString("FEEDBACK_EMAIL") != "" }
        return Robolectric.buildActivity(SettingActivity::class.java, Intent(home, SettingActivity::class.java)).setup().get()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** A finger tap (down, up) after the app's double-tap guard has passed; a disabled view ignores it. */
    private fun tap(view: View?) {
        TestSupport.runUntil(600) { false }
        val t = SystemClock.uptimeMillis()
        view!!.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        TestSupport.runUntil(200) { false }
    }

    private fun tapAndNext(activity: Activity, id: Int): Intent? {
        tap(activity.findViewById(id))
        return shadowOf(activity).nextStartedActivity
    }

    private fun goOffline() {
        val cm = MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val settings = openSettings()
        val privacy = tapAndNext(settings, R.id.privacyPolicy)!!
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals(settings.getString(R.string.privacy_policy), privacy.getStringExtra("title"))
        val purchasePolicy = tapAndNext(settings, R.id.purchasePolicy)!!
        assertEquals(settings.getString(R.string.purchase_policy), purchasePolicy.getStringExtra("title"))
        assertEquals(ContactActivity::class.java.name, tapAndNext(settings, R.id.contactContainer)!!.component!!.className)
        assertEquals(PurchaseActivity::class.java.name, tapAndNext(settings, R.id.purchase_container)!!.component!!.className)

        // The policy page loads the address the server sent for its title.
        val page = open(WebViewActivity::class.java, privacy)
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_empty_webView).visibility)
        assertEquals(store.getString("PRIVACY_URL"), shadowOf(page.findViewById<WebView>(R.id.webViewPrivacy)).lastLoadedUrl)
        assertTrue(store.getString("PRIVACY_URL")!!.startsWith(server.baseUrl()))
    }

    @Test
    fun settingsRowsStartTheirIntents() {
        val settings = openSettings()
        val pkg = settings.packageName
        // The in-app review needs the Play Store; without it the rate row shows nothing.
        assertNull(tapAndNext(settings, R.id.rateContainer))
        assertEquals(null, settings.reviewInfo)
        // After a review has been given, the rate row goes to the store page.
        store.setBoolean("IS_IN_APP_REVIEW_ADDED", true)
        assertEquals(Uri.parse("market://details?id=$pkg"), tapAndNext(settings, R.id.rateContainer)!!.data)
        assertEquals(Uri.parse("market://details?id=$pkg"), tapAndNext(settings, R.id.updateContainer)!!.data)
        assertEquals(
            "https://play.google.com/store/apps/developer?id=justapps",
            tapAndNext(settings, R.id.otherContainer)!!.dataString
        )

        // Share: a chooser with the server's share text and the image Home keeps in filesDir/media.
        File(FileUtils.getInternalMediaDir(settings), Constants.SHARE_IMAGE_NAME).writeBytes(byteArrayOf(1, 2, 3))
        val chooser = tapAndNext(settings, R.id.shareContainer)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Make photo collages with this app:"))
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // Restore without a billing service: the screen's receiver finds no connected billing, so the user stays unpaid.
        tap(settings.findViewById(R.id.restorePurchase))
        assertFalse(MyApplication.instance.isPremiumVersion)

        // Version row: the fifth tap sends the user details to the server.
        val version = settings.findViewById<View>(R.id.versionName)
        repeat(5) { tap(version) }
        assertTrue(TestSupport.runUntil { server.received("user_details").isNotEmpty() })

        // A monthly subscriber's premium row opens the store's subscription page (the test sets the flag itself).
        store.setBoolean("IS_PREMIUM_PURCHASED", true)
        store.setString("PREMIUM_SKUID", "sub.month")
        val subscribed = open(SettingActivity::class.java, Intent(settings, SettingActivity::class.java))
        val page = tapAndNext(subscribed, R.id.purchase_container)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(String.format(Constants.SUBSCRIPTION_URL, "sub.month"), page.dataString)
    }

    @Test
    fun contactSendsTheMessageAndPickedImagesByEmail() {
        val settings = openSettings()
        val contact = open(ContactActivity::class.java, tapAndNext(settings, R.id.contactContainer)!!)
        val submit = contact.findViewById<View>(R.id.submitBtn)
        // An empty (or blank) message is refused: Send stays disabled and a tap sends nothing.
        contact.findViewById<android.widget.EditText>(R.id.feedbackText).setText("   ")
        assertFalse(submit.isEnabled)
        tap(submit)
        assertNull(shadowOf(contact).nextStartedActivity)

        // Picking needs no storage grant: with none given, each card opens the picker.
        val picked = listOf(Uri.parse("content://media/external/images/media/7"), Uri.parse("content://media/external/images/media/9"))
        for ((card, uri) in listOf(R.id.cardImg1, R.id.cardImg3).zip(picked)) {
            val pick = tapAndNext(contact, card)!!
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            assertEquals("image/*", pick.type)
            shadowOf(contact).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        }
        tap(contact.findViewById(R.id.issue))
        contact.findViewById<android.widget.EditText>(R.id.feedbackText).setText("The border slider jumps")
        assertTrue(submit.isEnabled)
        val chooser = tapAndNext(contact, R.id.submitBtn)!!
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        assertEquals(listOf("feedback@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(contact.getString(R.string.app_name) + "(" + contact.getString(R.string.issue) + ")", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The border slider jumps\n"))
        assertEquals(picked, email.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /** The text's lines fit its view, which lies inside its parent and clear of [other]. */
    private fun showsWhole(text: TextView, other: View? = null): Boolean {
        val box = Rect().also { text.getHitRect(it) }
        val parent = text.parent as View
        return (0 until text.lineCount).all { text.layout.getLineWidth(it) <= text.width - text.totalPaddingLeft - text.totalPaddingRight } &&
            box.left >= 0 && box.top >= 0 && box.right <= parent.width && box.bottom <= parent.height &&
            (other == null || !Rect.intersects(box, Rect().also { other.getHitRect(it) }))
    }

    @Test
    fun purchaseWithoutBillingLeavesTheUserUnpaid() {
        val settings = openSettings()
        // The unpaid user's premium row offers what premium gives, in full.
        val offer = settings.findViewById<TextView>(R.id.purchaseContainerSubText)!!
        assertEquals("Get access to all premium features", offer.text.toString())
        assertTrue(showsWhole(offer))
        val purchase = open(PurchaseActivity::class.java, tapAndNext(settings, R.id.purchase_container)!!)
        // Each plan's radio is the plain oval the screen dresses; its title stands whole beside it.
        TestSupport.runUntil(200) { false }
        val oval = purchase.getDrawable(R.drawable.ic_radio)!!
        for ((radio, title) in listOf(R.id.monthlyRadio to "Monthly", R.id.lifeTimeRadio to "One-time purchase")) {
            val button = purchase.findViewById<View>(radio)
            assertEquals(listOf(oval.intrinsicWidth, oval.intrinsicHeight), listOf(button.width, button.height))
            val titles = (button.parent as android.view.ViewGroup).children.filterIsInstance<TextView>()
            assertTrue(titles.any { it.text.toString() == title && showsWhole(it, button) })
        }
        // Monthly chosen: continue starts no purchase flow (no billing here) and nothing is bought.
        tap(purchase.findViewById(R.id.monthlyContainer))
        assertTrue(purchase.findViewById<android.widget.RadioButton>(R.id.monthlyRadio)!!.isChecked)
        assertNull(tapAndNext(purchase, R.id.cardContinue))
        assertFalse(store.getBoolean("IS_PREMIUM_PURCHASED"))
        assertFalse(purchase.isFinishing)

        // Offline, continue shows the no-internet bar.
        goOffline()
        tap(purchase.findViewById(R.id.cardContinue))
        TestSupport.runUntil(4_000) { purchase.snackBar?.isShown == true }
        assertTrue(purchase.snackBar!!.isShown)
        assertFalse(store.getBoolean("IS_PREMIUM_PURCHASED"))

        // Policy links and back.
        assertEquals(purchase.getString(R.string.purchase_policy), tapAndNext(purchase, R.id.purchasePolicy)!!.getStringExtra("title"))
        assertEquals(purchase.getString(R.string.privacy_policy), tapAndNext(purchase, R.id.privacyPolicy)!!.getStringExtra("title"))
        tap(purchase.findViewById(R.id.navBackArrow))
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun offlineRetryComesBackEnabledAndShowsTheBarAgain() {
        val settings = openSettings()
        goOffline()
        val cm = MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertTrue(TestSupport.runUntil(4_000) { settings.snackBar?.isShown == true })
        // Retry: the bar goes and its button waits, disabled, for the internet check.
        val retry = settings.snackBar!!.view.findViewById<View>(R.id.snackbar_action)
        retry.performClick()
        assertFalse(retry.isEnabled)
        assertTrue(TestSupport.runUntil(1_000) { !settings.snackBar!!.isShown })
        // Still offline 2.5 s later: the button is enabled again and the bar comes back.
        assertTrue(TestSupport.runUntil(3_000) { retry.isEnabled })
        assertTrue(TestSupport.runUntil(4_000) { settings.snackBar!!.isShown })
    }

    @Test
    fun policyPageOfflineShowsTheEmptyLayout() {
        val settings = openSettings()
        val intent = tapAndNext(settings, R.id.purchasePolicy)!!
        goOffline()
        val page = open(WebViewActivity::class.java, intent)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout_empty_webView).visibility)
        assertNull(shadowOf(page.findViewById<WebView>(R.id.webViewPrivacy)).lastLoadedUrl)
    }
}
