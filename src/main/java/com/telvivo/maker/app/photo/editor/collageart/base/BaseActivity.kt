/*
 * Serves as the shared parent activity that wires up billing, in-app review, network-state
 * callbacks, sharing and a user-details upload for the screens that extend it. onCreate must run
 * first: it fills the lateinit fields and registers with NetworkConfig, and onDestroy cancels the
 * coroutine job, releases billing and unregisters. Billing lives only between initBilling and the
 * next onStop, which releases and clears the processor, so purchaseItem and subscribePack do
 * nothing until initBilling runs again. Purchase state flows from the BillingProcessor into
 * StoreUserData, and askForReview launches only after storeReviewInfoResult has put a ReviewInfo
 * on the activity.
 */
package com.telvivo.maker.app.photo.editor.collageart.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.WindowInsetsListener
import com.telvivo.maker.app.photo.editor.collageart.checkinternet.config.NetworkConfig
import com.telvivo.maker.app.photo.editor.collageart.checkinternet.listener.NetworkStateListener
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.SkuDetails
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.LocaleHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

open class BaseActivity : AppCompatActivity(), CoroutineScope, NetworkStateListener {
    /**
     * Created in onCreate and cancelled in onDestroy, so reading coroutineContext before onCreate
     * throws for the uninitialised lateinit.
     */
    lateinit var job: Job
    lateinit var mActivity: AppCompatActivity

    /**
     * Non-null only between initBilling and the next onStop or onDestroy, both of which release
     * it; every use in this class checks for null first.
     */
    var billingProcessor: BillingProcessor? = null

    var snackBar: Snackbar? = null

    var progressDialog: Dialog? = null
    /**
     * Built in onCreate from this activity; every purchase, sharing and upload method here reads
     * or writes through it.
     */
    lateinit var storeUserData: StoreUserData

    var subscribedSKU: String = ""

    private var networkConfig: NetworkConfig? = null
    /**
     * Assigned only in initForReview; askForReview touches it only once reviewInfo is non-null.
     */
    lateinit var manager: ReviewManager
    var reviewInfo: ReviewInfo? = null
    var isSubscribed: Boolean = false

    /**
     * Starts true and is overwritten by initBilling; purchaseItem and subscribePack need it true
     * as well as a non-null processor.
     */
    var isAvailable: Boolean = true
    /**
     * Starts true, so the device counts as online until a callback says otherwise, and a first
     * callback reporting connected changes nothing.
     */
    var previousSate: Boolean = true

    /**
     * Combining job with Dispatchers.Main makes every launch in this scope run on the main thread
     * and be cancelled together when onDestroy cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Uncaught coroutine exceptions are ignored
    val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
    }

    private fun trackScreen() {
    }

    /**
     * Writes PRO_SUCCESS_MESSAGE from the SKU's state: subscribed "sub.month" gets the sub_end_on
     * text with the computed end date, "prod.lifetime" (subscribed or purchased) gets the lifetime
     * text, any other owned id stores an empty string, and a SKU that is neither subscribed nor
     * purchased writes nothing, leaving the old message in place.
     */
    fun prepareProSuccessString(
        skuDetail: SkuDetails,
        billingProcessor: BillingProcessor
    ) {
        try {
            var purchaseEndTime = ""

            // Pattern gives day, abbreviated month name and four-digit year in the default locale.
            val sdf = SimpleDateFormat("dd MMM yyyy")

            if (billingProcessor.isSubscribed(skuDetail.productId)) {
                if (skuDetail.productId == "sub.month") {
                    purchaseEndTime = String.format(
                        MyApplication.context!!.getString(R.string.sub_end_on),
                        sdf.format(getPurchaseEndTime(skuDetail, billingProcessor))
                    )
                } else if (skuDetail.productId == "prod.lifetime") {
                    purchaseEndTime =
                        MyApplication.context!!.getString(R.string.lifetime_premium_success)
                }

                storeUserData.setString("PRO_SUCCESS_MESSAGE", purchaseEndTime)

            } else if (billingProcessor.isPurchased(skuDetail.productId)) {
                if (skuDetail.productId == "prod.lifetime") {
                    purchaseEndTime =
                        MyApplication.context!!.getString(R.string.lifetime_premium_success)
                }

                storeUserData.setString("PRO_SUCCESS_MESSAGE", purchaseEndTime)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    /**
     * Starts from the purchase time, shifts it by the free-trial length when there is one, then by
     * the subscription period; with no purchase info it returns the current moment unchanged.
     */
    private fun getPurchaseEndTime(
        skuDetail: SkuDetails,
        billingProcessor: BillingProcessor
    ): Date {
        val purchaseInfo = billingProcessor.getSubscriptionPurchaseInfo(skuDetail.productId)
        val purchaseTime: Date
        val startDate = Calendar.getInstance() //Set Current Date
        if (purchaseInfo != null) {
            purchaseTime = purchaseInfo.purchaseData.purchaseTime
            // Without purchase info startDate stays at the current time and the final return hands
            // that back.
            startDate.time = purchaseTime

            // The unit letter is read from the third character of the period string
            if (skuDetail.haveTrialPeriod) {
                var numberOfUnits: String
                var unitsToAdd: String
                var subscriptionPeriod = skuDetail.subscriptionFreeTrialPeriod
                // Keeps only digits and dots, so "P3D" yields "3"; Integer.parseInt below throws
                // if nothing numeric is left, and the method's caller catches that.
                numberOfUnits =
                    subscriptionPeriod.replace("[^\\d.]".toRegex(), "")
                unitsToAdd = subscriptionPeriod.toCharArray()[2].toString()
                // In this trial branch each field gets the parsed count plus one more unit; for a
                // "P1W" trial WEEK_OF_YEAR moves from w to w + 2.
                if (unitsToAdd.equals("Y", ignoreCase = true)) {
                    val currentYear = startDate.get(Calendar.YEAR) + 1
                    startDate.set(
                        Calendar.YEAR,
                        currentYear + Integer.parseInt(numberOfUnits)
                    )
                } else if (unitsToAdd.equals("M", ignoreCase = true)) {
                    val currentMonth = startDate.get(Calendar.MONTH) + 1
                    startDate.set(
                        Calendar.MONTH,
                        currentMonth + Integer.parseInt(numberOfUnits)
                    )
                } else if (unitsToAdd.equals("W", ignoreCase = true)) {
                    val currentWeek = startDate.get(Calendar.WEEK_OF_YEAR) + 1
                    startDate.set(
                        Calendar.WEEK_OF_YEAR,
                        currentWeek + Integer.parseInt(numberOfUnits)
                    )
                } else {
                    val currentDate = startDate.get(Calendar.DAY_OF_MONTH) + 1
                    startDate.set(
                        Calendar.DAY_OF_MONTH,
                        currentDate + Integer.parseInt(numberOfUnits)
                    )
                }
            }

            // Base period applied after any trial shift; Calendar is lenient by default, so
            // out-of-range values roll over: "P1M" on MONTH index 11 sets 12, which becomes
            // January of the next year.
            var numberOfUnits: String
            var unitsToAdd: String
            var subscriptionPeriod = skuDetail.subscriptionPeriod
            numberOfUnits = subscriptionPeriod.replace("[^\\d.]".toRegex(), "")
            unitsToAdd = subscriptionPeriod.toCharArray()[2].toString()
            if (unitsToAdd.equals("Y", ignoreCase = true)) {
                val currentYear = startDate.get(Calendar.YEAR)
                startDate.set(
                    Calendar.YEAR,
                    currentYear + Integer.parseInt(numberOfUnits)
                )
            } else if (unitsToAdd.equals("M", ignoreCase = true)) {
                val currentMonth = startDate.get(Calendar.MONTH)
                startDate.set(
                    Calendar.MONTH,
                    currentMonth + Integer.parseInt(numberOfUnits)
                )
            } else if (unitsToAdd.equals("W", ignoreCase = true)) {
                val currentWeek = startDate.get(Calendar.WEEK_OF_YEAR)
                startDate.set(
                    Calendar.WEEK_OF_YEAR,
                    currentWeek + Integer.parseInt(numberOfUnits)
                )
            } else {
                val currentDate = startDate.get(Calendar.DAY_OF_MONTH)
                startDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentDate + Integer.parseInt(numberOfUnits)
                )
            }
            return startDate.time
        }
        return startDate.time
    }

    /**
     * Rebuilds ownership flags: first every stored key starting with "template_" is set false,
     * then each id the processor reports as owned is set true, so a template no longer owned ends
     * false and an owned one ends true whatever its earlier value.
     */
    fun restoreProductPurchases(billingProcessor: BillingProcessor) {
        try {
            val allKeys = storeUserData.getAllKeys()
            if (allKeys != null) {

                allKeys.forEach { (key, _) ->
                    if (key.startsWith("template_")) {
                        storeUserData.setBoolean(key, false)
                    }
                }
            }

            // Owned ids are written as keys whatever their prefix; a duplicate id simply sets the
            // same key true twice.
            val listOwnedProducts = billingProcessor.listOwnedProducts()
            var i = 0
            val listOwnedProductsSize = listOwnedProducts.size
            while (i < listOwnedProductsSize) {
                storeUserData.setBoolean(listOwnedProducts[i], true)
                i++
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Does nothing until reviewInfo is set; IS_IN_APP_REVIEW_ADDED is written on completion,
     * whether the flow succeeded or failed.
     */
    fun askForReview() {
        try {
            if (reviewInfo != null) {
                val flow = manager.launchReviewFlow(this, reviewInfo!!)
                flow.addOnSuccessListener { }
                flow.addOnFailureListener { }
                flow.addOnCompleteListener { storeUserData.setBoolean("IS_IN_APP_REVIEW_ADDED", true) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each of the three requestReviewFlow calls returns its own Task, and each Task gets one
     * listener; the completion listener wraps this activity in a BaseCallbackAdapter.
     */
    fun initForReview() {
        try {
            // Falls back to the activity itself when applicationContext is null.
            manager = ReviewManagerFactory.create(applicationContext ?: this)
            manager.requestReviewFlow().addOnFailureListener(ErrorReporter.DEFAULT)
            manager.requestReviewFlow().addOnSuccessListener(WindowInsetsListener.defaultInsets)
            manager.requestReviewFlow().addOnCompleteListener(BaseCallbackAdapter(this))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Throws if newBase is null; the locale-wrapped context becomes the base, while the unwrapped
     * newBase is what MyApplication.context receives and what this class's getString calls read
     * from.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase!!))
        MyApplication.context = newBase
    }

    /**
     * Builds HTML links in the fixed order restore, privacy, purchase, each with one "%s" href
     * placeholder, joined by " - "; with every flag true and newLine false the result has three
     * anchors and two separators.
     */
    fun generatePrivacyString(
        showRestore: Boolean = true,
        showPrivacy: Boolean = true,
        showPurchase: Boolean = true,
        newLine: Boolean = false
    ):String{
        val stringBuilder = StringBuilder()
        var showAppend = false
        if (showRestore) {
            stringBuilder.append(
                    "<a href=\"%s\">" +
                            MyApplication.context!!.getString(R.string.settings_restore_purchase) +
                            "</a>"
            )
            showAppend = true
        }
        if (showPrivacy) {
            if (showAppend) stringBuilder.append(" - ")
            stringBuilder.append(
                    "<a href=\"%s\">" +
                            MyApplication.context!!.getString(R.string.privacy_policy) +
                            "</a>"
            )
            showAppend = true
        }
        if (showPurchase) {
            if (showAppend) {
                // newLine only affects the gap before the purchase link, and the " - " still
                // follows the line break, giving "</a><br/> - <a".
                if (newLine) {
                    stringBuilder.append("<br/>")
                }
                stringBuilder.append(" - ")
            }
            stringBuilder.append(
                    "<a href=\"%s\">" +
                            MyApplication.context!!.getString(R.string.purchase_policy) +
                            "</a>"
            )
            showAppend = true
        }
        // showAppend stays false only when all three flags are false, which returns an empty
        // string.
        return if (showAppend) stringBuilder.toString() else ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mActivity must be set before StoreUserData is built from it, and job before anything
        // launches in this scope.
        mActivity = this
        job = Job()
        storeUserData = StoreUserData(mActivity)
        networkConfig = NetworkConfig.instance
        // Registration here is paired with the removal in onDestroy.
        networkConfig!!.addNetworkConnectivityListener(this)
    }

    override fun onDestroy() {
        // Cancelling first stops main-thread coroutines before billing and the listener are torn
        // down; billingProcessor is normally already null by now because onStop cleared it.
        job.cancel()
        if (billingProcessor != null) {
            billingProcessor!!.release()
        }
        super.onDestroy()
        if (networkConfig != null) {
            networkConfig!!.removeNetworkConnectivityListener(this)
        }
    }

    /**
     * Acts only on a change of state: with previousSate true, a false callback calls netIsOff and
     * broadcasts, and a second false does nothing. netIsOn and netIsOff have empty bodies, so the
     * broadcast is the only effect here.
     */
    override fun onNetworkStatusChanged(connected: Boolean) {
        if (previousSate != connected) {
            previousSate = connected
            if (connected) {
                netIsOn()
            } else {
                if (!connected) {
                    netIsOff()
                }
            }

            // Implicit broadcast carrying only the ACTION_CHECK_INTERNET action, sent after
            // previousSate is updated.
            sendBroadcast(Intent().apply { action = Constants.ACTION_CHECK_INTERNET })
        }
    }

    fun netIsOn() {

    }

    fun netIsOff() {

    }

    override fun onNetworkSpeedChanged(speed: Int) {

    }

    /**
     * Releasing and nulling here means onDestroy skips a second release, and purchase calls become
     * no-ops until initBilling runs again.
     */
    override fun onStop() {
        try {
            if (billingProcessor != null) {
                billingProcessor!!.release()
                billingProcessor = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()
    }

    /**
     * If isIabServiceAvailable reports false, no processor is created and isAvailable blocks
     * purchaseItem and subscribePack; each call builds a fresh processor, which is how billing
     * returns after onStop.
     */
    fun initBilling(
            activity: Activity, iBillingHandler: BillingProcessor.IBillingHandler
    ) {
        try {
            isAvailable = BillingProcessor.isIabServiceAvailable(activity)
            if (isAvailable) {
                billingProcessor = BillingProcessor(
                        activity,
                        "YOUR_PLAY_LICENSE_KEY",
                        iBillingHandler
                )
                // If initialize throws, the exception is printed and the processor stays assigned.
                billingProcessor!!.initialize()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Silently does nothing when billing was never set up, was cleared by onStop, or is
     * unavailable; mActivity is the activity the purchase flow starts from.
     */
    fun purchaseItem(SKUId: String) {
        try {
            if (billingProcessor != null && isAvailable) {
                billingProcessor!!.purchase(mActivity, SKUId)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun subscribePack(SKUId: String) {
        try {
            if (billingProcessor != null && isAvailable) {
                billingProcessor!!.subscribe(mActivity, SKUId)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * The FileProvider authority is the package name plus ".provider" and has to match a provider
     * declared for the app; getUriForFile throws for a file outside its configured paths, and any
     * failure here shows the app_not_found snackbar.
     */
    fun shareToAll(view: View, filePath: String) {
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.share_title))
            share.putExtra(
                Intent.EXTRA_TEXT,
                Constants.SHARE_MSG + " \n\n" + storeUserData.getString("BITLY_URL")
            )
            share.type = "image/*"
            // Lets the receiving app read the content URI placed in EXTRA_STREAM.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    mActivity,
                    Utils.appPackageName + ".provider",
                    File(filePath)
                )
            )
            startActivity(
                Intent.createChooser(share, view.context!!.getString(R.string.share_title))
            )
        } catch (e: Exception) {
            Utils.showSnackBar(
                view,
                view.context!!.getString(R.string.app_not_found),
                Snackbar.LENGTH_SHORT
            )
            e.printStackTrace()
        }
    }

    /**
     * Targets the Facebook package directly and sends only the image stream; EXTRA_TEXT is added,
     * as an empty string, only when filePath is empty. Any exception shows the same
     * need_fb_install message as a missing app.
     */
    fun shareToFacebook(view: View, filePath: String) {
        try {
            if (Utils.isAppInstalled(mActivity, "com.facebook.katana")) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setPackage("com.facebook.katana")
                if (filePath.isEmpty()) {
                    share.putExtra(Intent.EXTRA_TEXT, "")
                }
                share.type = "image/*"
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        mActivity,
                        Utils.appPackageName + ".provider",
                        File(filePath)
                    )
                )
                startActivity(
                    Intent.createChooser(share, view.context!!.getString(R.string.share_title))
                )
            } else {
                Utils.showSnackBar(view, view.context!!.getString(R.string.need_fb_install))
            }
        } catch (e: Exception) {
            Utils.showSnackBar(view, view.context!!.getString(R.string.need_fb_install))
            e.printStackTrace()
        }
    }

    /**
     * Like the Facebook path but also attaches the subject and the share text with the stored
     * BITLY_URL; every failure shows need_insta_install.
     */
    fun shareToInstagram(view: View, filePath: String) {
        try {
            if (Utils.isAppInstalled(mActivity, "com.instagram.android")) {
                val share = Intent(Intent.ACTION_SEND)
                share.setPackage("com.instagram.android")
                share.type = "image/*"
                val file = File(filePath)
                val uri = FileProvider.getUriForFile(
                    mActivity,
                    Utils.appPackageName + ".provider",
                    file
                )
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.share_title))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    Constants.SHARE_MSG + " \n\n" + storeUserData.getString("BITLY_URL")
                )
                startActivity(Intent.createChooser(share, getString(R.string.share_title)))
            } else {
                Utils.showSnackBar(view, view.context!!.getString(R.string.need_insta_install))
            }
        } catch (e: Exception) {
            Utils.showSnackBar(view, view.context!!.getString(R.string.need_insta_install))
            e.printStackTrace()
        }
    }

    /**
     * Tries the consumer WhatsApp package first and the business package second; both attach
     * Constants.BITLY_LINK rather than the stored BITLY_URL used by the other share methods.
     */
    fun shareToWhatsApp(view: View, filePath: String) {
        try {
            if (Utils.isAppInstalled(mActivity, "com.whatsapp")) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setPackage("com.whatsapp")
                share.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.share_title))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    Constants.SHARE_MSG + " \n\n" + Constants.BITLY_LINK
                )
                share.type = "text/plain"
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        mActivity,
                        Utils.appPackageName + ".provider",
                        File(filePath)
                    )
                )
                share.type = "*/*"
                startActivity(
                    Intent.createChooser(share, view.context!!.getString(R.string.share_title))
                )
            } else if (Utils.isAppInstalled(mActivity, "com.whatsapp.w4b")) {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setPackage("com.whatsapp.w4b")
                share.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.share_title))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    Constants.SHARE_MSG + " \n\n" + Constants.BITLY_LINK
                )
                share.type = "text/plain"
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        mActivity,
                        Utils.appPackageName + ".provider",
                        File(filePath)
                    )
                )
                share.type = "*/*"
                startActivity(
                    Intent.createChooser(share, view.context!!.getString(R.string.share_title))
                )
            } else {
                Utils.showSnackBar(view, view.context!!.getString(R.string.need_wa_install))
            }
        } catch (e: Exception) {
            Utils.showSnackBar(view, view.context!!.getString(R.string.need_wa_install))
            e.printStackTrace()
        }
    }

    /**
     * Inner class so that doInBackground can use the outer activity's storeUserData.
     */
    internal inner class SyncUserDetail : CoroutineAsyncTask<Void, Void, Void>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Puts each field into both the RetrofitHelper field map, which is sent as the request,
         * and a JSONObject that is cached locally; always returns null.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val appVersion =
                    Utils.appVersionName + " (" + Utils.appVersionCode + ")"

                val jsonObject = JSONObject()

                val apiInterface = RetrofitHelper()

                val map = apiInterface.fieldMap

                // The !! throws when the stored value is null, and the outer catch then skips both
                // the cache write and the request; the value is uppercased in the default locale.
                map["country_code"] =
                    storeUserData.getString(Constants.COUNTRY_CODE)!!.uppercase(Locale.getDefault())
                jsonObject.put(
                    "country_code",
                    storeUserData.getString(Constants.COUNTRY_CODE)!!.uppercase(Locale.getDefault())
                )

                map["country_name"] = storeUserData.getString(Constants.COUNTRY_NAME)!!

                jsonObject.put("country_name", storeUserData.getString(Constants.COUNTRY_NAME)!!)

                map["state_code"] =
                    storeUserData.getString(Constants.STATE_CODE)!!.uppercase(Locale.getDefault())
                jsonObject.put(
                    "state_code",
                    storeUserData.getString(Constants.STATE_CODE)!!.uppercase(Locale.getDefault())
                )

                map["state_name"] = storeUserData.getString(Constants.STATE_NAME)!!
                jsonObject.put("state_name", storeUserData.getString(Constants.STATE_NAME)!!)

                map["city_name"] = storeUserData.getString(Constants.CITY_NAME)!!
                jsonObject.put("city_name", storeUserData.getString(Constants.CITY_NAME)!!)

                map["app_version"] = appVersion
                jsonObject.put("app_version", appVersion)

                map["os_version"] = Build.VERSION.RELEASE
                jsonObject.put("os_version", Build.VERSION.RELEASE)

                map["brand"] = Build.BRAND
                jsonObject.put("brand", Build.BRAND)

                map["manufacturer"] = Build.MANUFACTURER
                jsonObject.put("manufacturer", Build.MANUFACTURER)

                map["model"] = Build.MODEL
                jsonObject.put("model", Build.MODEL)

                val myApplication = MyApplication.instance
                map["onesignal_player_id"] = myApplication.oneSignalPlayerId
                jsonObject.put("onesignal_player_id", myApplication.oneSignalPlayerId)

                map["language_name"] = Utils.getDeviceLanguageName()
                jsonObject.put("language_name", Utils.getDeviceLanguageName())

                map["language_code"] = Utils.getDeviceLanguageCode()
                jsonObject.put("language_code", Utils.getDeviceLanguageCode())

                map["sdk_version"] = Build.VERSION.SDK_INT.toString()
                jsonObject.put("sdk_version", Build.VERSION.SDK_INT.toString())

                // Reads the token through a new StoreUserData on MyApplication.context instead of
                // the outer storeUserData; a missing token aborts the whole upload like the fields
                // above.
                map["unique_token"] =
                    StoreUserData(MyApplication.context!!).getString(
                        "ANDROID_DEVICE_TOKEN"
                    )!!
                jsonObject.put(
                    "unique_token",
                    StoreUserData(MyApplication.context!!).getString(
                        "ANDROID_DEVICE_TOKEN"
                    )!!
                )

                // A failure in this inner block only omits resolution, ram and free_memory;
                // everything else is still cached and sent.
                try {
                    val display = (MyApplication.context!!
                        .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)

                    val width = outMetrics.widthPixels

                    val height = outMetrics.heightPixels

                    val mi = ActivityManager.MemoryInfo()
                    val activityManager =
                        MyApplication.context!!.getSystemService(
                            Context.ACTIVITY_SERVICE
                        ) as ActivityManager
                    activityManager.getMemoryInfo(mi)
                    // Dividing by 1048576 (1024 × 1024) converts bytes to MiB: a totalMem of
                    // 3221225472 gives 3072.0, sent as "3072".
                    val availableMegs = mi.availMem / 1048576.0
                    val totalMemorySize = mi.totalMem / 1048576.0

                    // Sent as width, an asterisk, then height, e.g. "1080*2340".
                    map["resolution"] = width.toString() + "*" + height
                    jsonObject.put("resolution", width.toString() + "*" + height)

                    map["ram"] = Math.round(totalMemorySize).toInt().toString()
                    jsonObject.put("ram", Math.round(totalMemorySize).toInt().toString())

                    map["free_memory"] = Math.round(availableMegs).toInt().toString()
                    jsonObject.put(
                        "free_memory",
                        Math.round(availableMegs).toInt().toString()
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                if (MyApplication.instance.isPremiumVersion) {
                    map["pro"] = "1"
                    jsonObject.put("pro", "1")
                } else {
                    map["pro"] = "0"
                    jsonObject.put("pro", "0")
                }

                // Cached before the request, so the stored JSON reflects this run even when the
                // network call fails.
                storeUserData.setString(
                    Constants.USER_DETAILS_JSON,
                    jsonObject.toString()
                )

                // Retrofit's execute is synchronous and blocks the calling thread until the
                // response arrives or an exception is thrown.
                val result = apiInterface.api().getApiData(
                    "user_details",
                    map
                ).execute()

                if (result.isSuccessful) {
                    val response = result.body()
                    // string() reads and closes the body; the text is discarded, so only the
                    // request itself matters.
                    response?.string()
                }
            } catch (exx: Exception) {
                exx.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(Void: Void?) {
            super.onPostExecute(Void)
        }
    }

    /**
     * Static helpers shaped as review-flow callbacks; none of the three returns anything.
     */
    companion object {
        /** The review flow's answers need no handling beyond askForReview's own check. */
        @JvmStatic
        fun ignoreReviewInfo(reviewInfo: ReviewInfo?) {
        }

        /**
         * Empty: a failed review request is dropped, leaving reviewInfo unchanged.
         */
        @JvmStatic
        fun ignoreReviewError(exception: Exception) {
        }

        /**
         * Copies the result only from a successful task; a failed one leaves reviewInfo as it was,
         * so askForReview stays a no-op.
         */
        @JvmStatic
        fun storeReviewInfoResult(activity: BaseActivity, request: Task<ReviewInfo>) {
            if (request.isSuccessful) {
                activity.reviewInfo = request.result
            }
        }
    }
}
