/*
 * Shows the screen that follows saving an image: a preview of the file passed in the "savedPath"
 * extra, staggered share buttons, a premium upsell card and a banner ad for non-premium users.
 * onCreate wires the UI, bumps counters that can start a one-off device-details upload and a
 * review prompt, and registers a receiver for premium-purchase broadcasts. Billing starts in
 * onStart; its callbacks run updateProUI, which chains owned-purchase loading, one-time product
 * lookup, subscription lookup, persisting the premium flag and refreshing the UI. Each step calls
 * the next from a finally block or an error callback, so a failed lookup still reaches the UI
 * refresh.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityAfterSaveBinding
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.iab.SkuDetails
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.AnimUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import java.util.Locale

class AfterSaveActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate before any other member reads it; the receiver and billing callbacks touch
     * it only after the layout is inflated.
     */
    lateinit var binding: ActivityAfterSaveBinding
    /**
     * Path of the saved image; it is handed to Glide for the preview and to every share handler in
     * onClick.
     */
    var imagePath: String = ""
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAfterSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // A missing extra makes the !! throw, and the surrounding catch then skips every later
            // setup step, including registering the receiver and attaching the click listeners.
            imagePath = intent.getStringExtra("savedPath")!!
            // The counter only grows on openings made while online, so offline visits never move
            // it toward the sync threshold.
            if (Utils.isNetworkAvailable(mActivity)) {
                storeUserData.setInt(Constants.IS_USER_DATA_COUNT,
                    storeUserData.getInt(Constants.IS_USER_DATA_COUNT) + 1)
            }
            // This check runs whether or not the device is online, so an offline opening with the
            // counter already at 4 still starts the sync. A successful sync stores -1, after which
            // five more online openings (0, 1, 2, 3, 4) are needed to hit 4 again.
            if (storeUserData.getInt(Constants.IS_USER_DATA_COUNT) == 4) {
                SyncUserDetailsTask().execute()
            }
            val filter = IntentFilter()
            filter.addAction(Constants.ACTION_PREMIUM_PURCHASED)
            // Registered here and unregistered in onDestroy; the receiver also hears the broadcast
            // that updateIABDetails sends from this same activity.
            registerReceiver(broadcastReceiver, filter)
            if (MyApplication.instance.isPremiumVersion) {
                binding.cardPro.visibility = View.GONE
                binding.banneradLayout.visibility = View.GONE
            }
            binding.imgBack.setOnClickListener(AfterSaveEditGalleryClickListener(this, 0))
            binding.imgHome.setOnClickListener { v: View? -> onHomeClicked(this, v) }
            if (!MyApplication.instance.isPremiumVersion) {
                // The card's corner radius depends on the measured height, which is only known
                // after the first layout pass.
                binding.layoutGetPro.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val height = binding.layoutGetPro.getHeight()
                        // The listener removes itself so later layout passes do not reset the
                        // radius over and over.
                        binding.layoutGetPro.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        // Half the height gives fully rounded ends; for example, a 96 px tall
                        // layout gives a 48 px radius.
                        val radius = height / 2
                        binding.cardPro.setRadius(radius.toFloat())
                    }
                })
                binding.cardPro.setOnClickListener(View.OnClickListener {
                        view: View? ->
                    startActivity(Intent(mActivity, PurchaseActivity::class.java))
                })
                // The short delay lets the shimmer view get laid out before its slide animation
                // starts.
                Handler().postDelayed(Runnable {
                        AnimUtils.slideRight(mActivity, binding.imgShimmer)
                    }, 100)
            }
            // The same path is also loaded as the thumbnail request, and DiskCacheStrategy.ALL
            // caches both the source and the resized result.
            Glide.with(mActivity!!).load(imagePath)
                .thumbnail(Glide.with(mActivity!!).load(imagePath))
                .apply(RequestOptions().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.imgPreview)
            // Start delays of 0, 100, 150 and 200 ms make the four share icons slide up one after
            // another.
            binding.imgShareAllSaved.postDelayed({
                    AnimUtils.slideUpFast(mActivity,
                        binding.imgShareAllSaved)
                }, 0)
            binding.imgShareWpSaved.postDelayed({ slideUpShareWp(this) }, 100)
            binding.imgShareFbSaved.postDelayed({
                    AnimUtils.slideUpFast(mActivity,
                        binding.imgShareFbSaved)
                }, 150)
            binding.imgShareInstaSaved.postDelayed({
                    AnimUtils.slideUpFast(mActivity,
                        binding.imgShareInstaSaved)
                }, 200)
            binding.imgShareAllSaved.setOnClickListener(this)
            binding.imgShareWpSaved.setOnClickListener(this)
            binding.imgShareFbSaved.setOnClickListener(this)
            binding.imgShareInstaSaved.setOnClickListener(this)
            if (!MyApplication.instance.isPremiumVersion) {
                binding.banneradLayout.visibility = View.VISIBLE
                // Non-premium state is decided from MyApplication here; refreshIABUI later reloads
                // the banner or hides it based on the billing result.
                MyApplication.instance.admobUtils!!.loadBannerAd(mActivity,
                    binding.banneradLayout,
                    getString(R.string.admob_banner_id_aftersave),
                    "")
            } else {
                binding.banneradLayout.visibility = View.GONE
            }
            // Runs on every successful setup, so each visit to this screen counts as one save for
            // the review and share prompts.
            shareRateCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reacts only to ACTION_PREMIUM_PURCHASED, and it hides the upsell and ad only when
     * MyApplication already reports premium, so a broadcast sent for a loss of premium leaves the
     * UI unchanged here.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                if (action == Constants.ACTION_PREMIUM_PURCHASED) {
                    if (MyApplication.instance.isPremiumVersion) {
                        binding.cardPro.visibility = View.GONE
                        binding.banneradLayout.visibility = View.GONE
                        Utils.showSnackBar(binding.rootLayout, getString(R.string.subscription_success))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Billing is set up on every start, so coming back to this screen rechecks ownership
        // through the handler below.
        initBilling(mActivity, iBillingHandler)
    }

    /**
     * Waits one second and then posts AfterSaveOrSettingRunnable(this, 0) on the root layout's
     * message queue, so it runs on the UI thread after the current layout work.
     */
    fun showNetworkSnackBar() {
        try {
            val handler = Handler()
            handler.postDelayed(Runnable { // Do something after 1s = 1000ms
                binding.rootLayout.post(AfterSaveOrSettingRunnable(this, 0))
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // The catch covers the case where onCreate failed before registration, since
            // unregistering a receiver that was never registered throws.
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Callbacks from the billing processor; each path ends in updateProUI, which rebuilds the
     * premium state from scratch.
     */
    private val iBillingHandler: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onProductPurchased(productId: String, info: PurchaseInfo?) {}
        override fun onBillingError(errorCode: Int, e: Throwable?) {
            val isPro: Boolean
            // The lifetime product is a one-time purchase and is checked with isPurchased; any
            // other SKU is checked as a subscription.
            isPro = if (null != billingProcessor && billingProcessor!!.isConnected) {
                if (if (subscribedSKU == "prod.lifetime") billingProcessor!!.isPurchased(subscribedSKU) else billingProcessor!!.isSubscribed(
                        subscribedSKU)) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // Both branches refresh the UI; isPro only decides whether the current SKU is written
            // to PREMIUM_SKUID first.
            if (isPro) {
                storeUserData.setString("PREMIUM_SKUID", subscribedSKU)
                updateProUI()
            } else {
                updateProUI()
            }
        }

        override fun onBillingInitialized() {
            if (null != billingProcessor && billingProcessor!!.isConnected) {
                // On success the UI refresh only runs while the network is available; an offline
                // success leaves the screen as onCreate set it.
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        if (Utils.isNetworkAvailable(mActivity)) {
                            if (!MyApplication.instance.isSyncInProgress) {
                                if (MyApplication.instance.settingContent != null) {
                                    val classService = MyApplication.instance.settingContent
                                    classService!!.data
                                }
                            }
                            updateProUI()
                        }
                    }

                    override fun onPurchasesError() {}
                })
            }
        }

        override fun onPurchaseHistoryRestored() {
            updateProUI()
        }
    }

    /**
     * Builds the indefinite no-internet snackbar once and reuses it, then shows it only when it is
     * not already on screen.
     */
    private fun configureNetworkSnackBar() {
        if (null == snackBar) {
            snackBar = Snackbar.make(binding.rootLayout,
                getString(R.string.label_nointernet), BaseTransientBottomBar.LENGTH_INDEFINITE)
            // The layout's first child is cast to SnackbarContentLayout so its message text can be
            // colored white on the dark tint.
            snackBar!!.view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.black_cp))
            ((snackBar!!.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
                .setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            snackBar!!.setActionTextColor(ContextCompat.getColor(mActivity, R.color.primary_cp))
            // The empty action gives the snackbar a visible retry button; its real click handling
            // is attached in onShown below.
            snackBar!!.setAction(getString(R.string.action_retry)) { bt: View? -> }
            snackBar!!.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar?>() {
                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                    val btnMessage = transientBottomBar!!.view.findViewById<View>(R.id.snackbar_action)
                    // This replaces the button's listener each time the bar is shown: it dismisses
                    // the bar, disables the button and after 2.5 s re-enables it and checks the
                    // network again.
                    btnMessage.setOnClickListener { v ->
                        snackBar!!.dismiss()
                        v.isEnabled = false
                        Handler().postDelayed({ reenableRetryAndCheckNetwork(v, this@AfterSaveActivity) }, 2500)
                    }
                }
            })
            val textView = snackBar!!.view.findViewById<TextView>(R.id.snackbar_text)
            // Padding values are in raw pixels, not dp.
            textView.setPadding(32, 16, 32, 16)
        }
        if (snackBar != null && !snackBar!!.isShown) {
            snackBar!!.show()
        }
    }

    /**
     * Re-enables the retry button first, then shows the snackbar again through the delayed path
     * only if the device is still offline.
     */
    private fun retryNetworkCheck(v: View) {
        v.isEnabled = true
        if (!Utils.isNetworkAvailable(mActivity)) {
            showNetworkSnackBar()
        }
    }

    /**
     * Static wrappers let listeners and delayed lambdas call into a specific activity instance
     * without capturing private members directly.
     */
    companion object {
        @JvmStatic
        fun onBackClicked(activity: AfterSaveActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onHomeClicked(activity: AfterSaveActivity, view: View?) = with(activity) {
            // Sends ACTION_FINISH before finishing itself, so other screens can finish in response
            // and the app returns to the home screen.
            val onGoBackIntent = Intent()
            onGoBackIntent.action = Constants.ACTION_FINISH
            sendBroadcast(onGoBackIntent)
            finish()
        }

        @JvmStatic
        fun slideUpShareWp(activity: AfterSaveActivity) {
            AnimUtils.slideUpFast(activity.mActivity, activity.binding.imgShareWpSaved)
        }

        @JvmStatic
        fun configureNetworkSnackBar(activity: AfterSaveActivity) = activity.configureNetworkSnackBar()

        @JvmStatic
        fun reenableRetryAndCheckNetwork(view: View, activity: AfterSaveActivity) = activity.retryNetworkCheck(view)
    }

    //*****************Start New Billing Code*****************//
    fun updateProUI(isFinish: Boolean = false, updateSelection: Boolean = false) {
        try {
            if (null != billingProcessor && billingProcessor!!.isConnected) {
                subscribedSKU = ""
                isSubscribed = false
                storeUserData.setString("PREMIUM_SKUID", "")
                storeUserData.setString("PRO_SUCCESS_MESSAGE", "")
                // Both the success and the error callback continue to loadProductDetails, so a
                // failed restore still checks the product listings.
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        try {
                            if (null != billingProcessor && billingProcessor!!.isConnected) restoreProductPurchases(
                                billingProcessor!!)
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                        } finally {
                            loadProductDetails(updateSelection)
                        }
                    }

                    override fun onPurchasesError() {
                        loadProductDetails(updateSelection)
                    }
                })
            }
        } catch (e2: Exception) {
            try {
                e2.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up the one-time "prod.lifetime" product; if it is purchased, sets isSubscribed and
     * stores the SKU and the lifetime success message.
     */
    private fun loadProductDetails(updateSelection: Boolean = false) {
        try {
            val skuList = ArrayList<String>()
            skuList.add("prod.lifetime")
            if (null != billingProcessor && billingProcessor!!.isConnected) {
                billingProcessor!!.getPurchaseListingDetailsAsync(skuList,
                    object : BillingProcessor.ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(details: List<SkuDetails>?) {
                            try {
                                // A null or empty listing skips the loop, leaving isSubscribed as
                                // updateProUI reset it, but the finally block still moves on to
                                // subscriptions.
                                if (null != billingProcessor && billingProcessor!!.isConnected && details != null && details.size > 0) {
                                    for (i in details.indices) {
                                        val skuDetails = details[i]
                                        if (billingProcessor!!.isPurchased(skuDetails.productId)) {
                                            isSubscribed = true
                                            subscribedSKU = skuDetails.productId
                                            storeUserData.setString("PREMIUM_SKUID", skuDetails.productId)
                                            storeUserData.setString("PRO_SUCCESS_MESSAGE",
                                                MyApplication.context!!.getString(R.string.lifetime_premium_success))
                                        }
                                    }
                                }
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            } finally {
                                loadSubscriptionDetails(updateSelection)
                            }
                        }

                        override fun onSkuDetailsError(error: String?) {
                            loadSubscriptionDetails(updateSelection)
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the "sub.month" subscription; an active one overrides subscribedSKU and
     * PREMIUM_SKUID even if the lifetime step already set them.
     */
    private fun loadSubscriptionDetails(updateSelection: Boolean = false) {
        try {
            val skuList = ArrayList<String>()
            skuList.add("sub.month")
            if (null != billingProcessor && billingProcessor!!.isConnected) {
                billingProcessor!!.getSubscriptionsListingDetailsAsync(skuList,
                    object : BillingProcessor.ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(details: List<SkuDetails>?) {
                            try {
                                if (null != billingProcessor && billingProcessor!!.isConnected && details != null && details.size > 0) {
                                    for (i in details.indices) {
                                        val skuDetails = details[i]
                                        if (billingProcessor!!.isSubscribed(skuDetails.productId)) {
                                            subscribedSKU = skuDetails.productId
                                            isSubscribed = true
                                            storeUserData.setString("PREMIUM_SKUID", subscribedSKU)
                                            prepareProSuccessString(skuDetails, billingProcessor!!)
                                        }
                                        setupProUIItem(skuDetails)
                                    }
                                }
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            } finally {
                                // Runs after success, an empty result or an exception, so the
                                // premium flag is always persisted once this step is reached.
                                updateIABDetails(updateSelection)
                            }
                        }

                        override fun onSkuDetailsError(error: String?) {
                            updateIABDetails(updateSelection)
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateIABDetails(updateSelection: Boolean = false) {
        try {
            // The old stored flag is read before it is overwritten so the broadcast only goes out
            // when premium status actually changed, for example from false to true after a
            // purchase.
            val isPremium = storeUserData.getBoolean("IS_PREMIUM_PURCHASED")
            storeUserData.setBoolean("IS_PREMIUM_PURCHASED", isSubscribed)
            if (isPremium != isSubscribed) {
                val intent = Intent()
                intent.action = Constants.ACTION_PREMIUM_PURCHASED
                sendBroadcast(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            refreshIABUI(updateSelection)
        }
    }

    /**
     * Hides the card and the banner for subscribers; otherwise shows the card and reloads the
     * banner. The ad manager is null-checked here, unlike the non-null assertion in onCreate.
     */
    private fun refreshIABUI(updateSelection: Boolean = false) {
        try {
            if (isSubscribed) {
                binding.banneradLayout.visibility = View.GONE
                binding.cardPro.visibility = View.GONE
            } else {
                binding.cardPro.visibility = View.VISIBLE
                MyApplication.instance.admobUtils?.loadBannerAd(this,
                    binding.banneradLayout,
                    getString(R.string.admob_banner_id_aftersave),
                    "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareRateCount() {
        try {
            if (!storeUserData.getBoolean(Constants.RATED_APP)) {
                // A negative stored count is clamped to 0 before being increased, so the first
                // counted save is always 1.
                var cardSavedCount = storeUserData.getInt("CARD_SAVED_COUNT")
                if (cardSavedCount < 0) {
                    cardSavedCount = 0
                }
                cardSavedCount = cardSavedCount + 1
                storeUserData.setInt("CARD_SAVED_COUNT", cardSavedCount)
                if (!storeUserData.getBoolean("IS_SHARE_SELECTED")) {
                    // Once six or more saves are reached and share was never chosen, the share
                    // prompt is flagged as ready; the flag is never cleared here.
                    if (storeUserData.getInt("CARD_SAVED_COUNT") >= 6) {
                        storeUserData.setBoolean("ACTION_READY_FOR_SHARE", true)
                    }
                }
                if (!storeUserData.getBoolean("IS_RATE_SELECTED")) {
                    // The review prompt is asked for on exactly the 2nd, 4th and 6th save and
                    // never after that, for example a count of 5 or 7 skips it.
                    if (cardSavedCount == 2 || cardSavedCount == 4 || cardSavedCount == 6) {
                        storeUserData.setBoolean(Constants.ACTION_TEMP_RATE_CLICK, false)
                        // The two-second delay lets the screen finish its entry animations before
                        // the review request appears.
                        Handler().postDelayed(Runnable { askForReview() }, 2000)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupProUIItem(skuDetails: SkuDetails?) {}
    override fun onClick(v: View?) {
        // Each share action runs only when Utils.checkClickTime() returns true, which keeps rapid
        // repeated taps from starting several shares.
        when (v!!.id) {
            R.id.img_shareWpSaved -> if (Utils.checkClickTime()) shareToWhatsApp(binding.rootLayout, imagePath)
            R.id.img_shareFbSaved -> if (Utils.checkClickTime()) shareToFacebook(binding.rootLayout, imagePath)
            R.id.img_shareAllSaved -> if (Utils.checkClickTime()) shareToAll(binding.rootLayout, imagePath)
            R.id.img_shareInstaSaved -> if (Utils.checkClickTime()) shareToInstagram(binding.rootLayout, imagePath)
        }
    }

    /**
     * Uploads device and location details once the open counter reaches 4; its only state change
     * is resetting that counter after a successful response.
     */
    inner class SyncUserDetailsTask : CoroutineAsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val retrofitHelper = RetrofitHelper()
                val fieldMap = retrofitHelper.fieldMap
                // Each stored value is forced non-null with !!, so any missing entry throws, is
                // caught by the outer catch and cancels the whole upload.
                fieldMap["country_code"] = storeUserData.getString(Constants.COUNTRY_CODE)!!.uppercase(Locale.getDefault())
                fieldMap["country_name"] = storeUserData.getString(Constants.COUNTRY_NAME)!!
                fieldMap["state_code"] = storeUserData.getString(Constants.STATE_CODE)!!.uppercase(Locale.getDefault())
                fieldMap["state_name"] = storeUserData.getString(Constants.STATE_NAME)!!
                fieldMap["city_name"] = storeUserData.getString(Constants.CITY_NAME)!!
                // The version is sent as name and code together, for example "1.2 (12)".
                fieldMap["app_version"] = Utils.appVersionName
                    .toString() + " (" + Utils.appVersionCode + ")"
                fieldMap["os_version"] = Build.VERSION.RELEASE
                fieldMap["brand"] = Build.BRAND
                fieldMap["manufacturer"] = Build.MANUFACTURER
                fieldMap["model"] = Build.MODEL
                fieldMap["data_size"] = FileUtils.getLocalStorageSize(mActivity).toString()
                fieldMap["app_language_name"] = storeUserData.getString("DEFAULT_LANGUAGE")!!
                fieldMap["app_language_code"] = storeUserData.getString("DEFAULT_LANGUAGE_NAME")!!
                fieldMap["language_name"] = Utils.getDeviceLanguageName()
                fieldMap["language_code"] = Utils.getDeviceLanguageCode()
                fieldMap["sdk_version"] = Build.VERSION.SDK_INT.toString()

                // get the resolution of your device.
                try {
                    val wm = MyApplication.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = wm.defaultDisplay
                    val metrics = DisplayMetrics()
                    display.getMetrics(metrics)
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels
                    //get available and total ram of your device
                    val mi = ActivityManager.MemoryInfo()
                    val activityManager = MyApplication.context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.getMemoryInfo(mi)
                    // Dividing by 1048576 turns bytes into megabytes, for example 3221225472 bytes
                    // gives 3072.
                    val availableMegs = mi.availMem.toDouble() / 1048576L
                    val totalMegs = mi.totalMem.toDouble() / 1048576L
                    // Resolution is sent as width*height in pixels, for example "1080*2340".
                    fieldMap["resolution"] = width.toString() + "*" + height
                    fieldMap["ram"] = Math.round(totalMegs).toInt().toString()
                    fieldMap["free_memory"] = Math.round(availableMegs).toInt().toString()
                    fieldMap["ram"] = Math.rint(totalMegs).toInt().toString()
                    fieldMap["free_memory"] = Math.rint(availableMegs).toInt().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The call is made with execute(), which blocks, and that is acceptable only
                // because doInBackground runs off the main thread.
                val response = retrofitHelper.api().getApiData("user_details", fieldMap).execute()
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        result.string()
                    }
                    // Only a successful HTTP response resets the counter; failures keep it at 4,
                    // so the sync is tried again on the next opening.
                    storeUserData.setInt(Constants.IS_USER_DATA_COUNT, -1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
        }
    }
}
