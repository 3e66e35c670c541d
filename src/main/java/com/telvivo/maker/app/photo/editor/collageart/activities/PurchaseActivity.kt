/*
 * Shows a paywall that offers a monthly subscription ("sub.month") and a one-time lifetime product
 * ("prod.lifetime"), keeps exactly one of them selected, and starts billing in onStart. Billing
 * state moves through a chain of async callbacks: onBillingInitialized loads owned purchases, then
 * updateProUI, loadProductDetails, loadSubscriptionDetails, updateIABDetails and refreshIABUI.
 * Each step starts the next from a finally block or an error callback, so a failed lookup does not
 * stop the later steps. The broadcastReceiver links restore requests and connectivity retries back
 * into this chain, and a persistent no-internet snackbar drives the retries. A completed purchase
 * saves the premium flag and SKU in storeUserData, broadcasts ACTION_PREMIUM_PURCHASED, syncs the
 * order to a server in the background, and then closes the screen through showSuccessScreen.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityPurchaseBinding
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor.IBillingHandler
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor.IPurchasesResponseListener
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor.ISkuDetailsResponseListener
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.iab.SkuDetails
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.AnimUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import org.json.JSONArray
import org.json.JSONObject

class PurchaseActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener can fire; the companion helpers reach it through the
     * activity they are given.
     */
    private lateinit var binding: ActivityPurchaseBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnimUtils.fadeRepeatAnim(binding.viewProMonthTitle)
        AnimUtils.fadeRepeatAnim(binding.viewProLifeTimeTitle)
        AnimUtils.fadeRepeatAnim(binding.viewLifeTimeContent)

        val intentFilter = IntentFilter()
        intentFilter.addAction(Constants.ACTION_CHECK_RESTORE_PURCHASE)
        intentFilter.addAction(Constants.ACTION_CHECK_INTERNET)
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity. It only listens for the two actions that this screen itself sends: the restore
        // request and the snackbar retry.
        registerReceiver(broadcastReceiver, intentFilter)
        // When the screen opens offline, the snackbar appears only after showNetworkSnackBar's
        // 3000 ms delay, not at once.
        if (!Utils.isNetworkAvailable(this)) {
            showNetworkSnackBar(binding)
        }

        binding.proToolbar.navBackArrow.setOnClickListener(PurchaseOrSettingClickListener(this, 0))
        binding.privacyPolicy.setOnClickListener(PurchaseOrSettingNavClickListener(this, 0))

        binding.purchasePolicy.setOnClickListener(PasswordToggleClickListener(this, 1))

        // Gives the continue card a pill shape, with a radius of half the measured height; a
        // height of 120 px gives a radius of 60. The listener removes itself on its first call, so
        // the radius is set only once, from the first layout pass.
        binding.layoutGetStickerPro.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.layoutGetStickerPro.height
                binding.layoutGetStickerPro.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.cardContinue.radius = (height / 2).toFloat()
            }
        })

        // Lifetime is the default selection before the user touches anything.
        lifetime()

        // The monthly container goes through the companion helper, while the lifetime container
        // and both radios call the selection methods directly; every path ends in monthly() or
        // lifetime().
        binding.monthlyContainer.setOnClickListener { v -> onMonthlyContainerClick(this, v) }

        binding.lifeTimeContainer.setOnClickListener {
            lifetime()
        }

        binding.monthlyRadio.setOnClickListener {
            monthly()
        }

        binding.lifeTimeRadio.setOnClickListener {
            lifetime()
        }

        binding.restorePurchase.setOnClickListener(PurchaseOrSettingCloseClickListener(this, 0))

        binding.cardContinue.setOnClickListener(PurchaseSettingClickListener(this, 0))
    }

    companion object {
        @JvmStatic
        fun onNavBackClick(activity: PurchaseActivity, v: View) {
            // Passes the back tap to the activity's normal back handling.
            activity.onBackPressed()
        }

        @JvmStatic
        fun onPrivacyPolicyClick(activity: PurchaseActivity, v: View) {
            // Only a localized title travels as an extra; the privacy-policy and purchase-policy
            // helpers differ only in which string they put there.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", activity.getString(R.string.privacy_policy))
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onPurchasePolicyClick(activity: PurchaseActivity, v: View) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title", activity.getString(R.string.purchase_policy))
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onMonthlyContainerClick(activity: PurchaseActivity, v: View) {
            activity.monthly()
        }

        @JvmStatic
        fun onRestorePurchaseClick(activity: PurchaseActivity, v: View) {
            // Offline taps do nothing here and, unlike onContinueClick, show no snackbar. The
            // broadcast is handled by this activity's own receiver, which restores only if
            // billingProcessor exists and is connected.
            if (Utils.isNetworkAvailable(activity.mActivity)) {
                val intent = Intent()
                intent.action = Constants.ACTION_CHECK_RESTORE_PURCHASE
                activity.mActivity.sendBroadcast(intent)
            }
        }

        @JvmStatic
        fun onContinueClick(activity: PurchaseActivity, v: View) {
            if (Utils.isNetworkAvailable(activity.mActivity)) {
                // The plan is read from monthlyRadio's checked state. monthly() and lifetime()
                // always set both radios, so "not monthly" means lifetime. The purchase result
                // comes back through iBillingHandler.onProductPurchased.
                if (activity.binding.monthlyRadio.isChecked) {
                    activity.subscribePack("sub.month")
                } else {
                    activity.purchaseItem("prod.lifetime")
                }
            } else {
                // Offline taps show the snackbar after its delay instead of starting a purchase.
                activity.showNetworkSnackBar(activity.binding)
            }
        }

        @JvmStatic
        fun doNothing(v: View) {}

        /** The bar is built once and kept in activity.snackBar, so later calls only show it again. */
        @JvmStatic
        fun postNetworkSnackBar(binding: ActivityPurchaseBinding, activity: PurchaseActivity) {
            if (activity.snackBar == null) {
                activity.snackBar = Snackbar.make(
                    binding.mainLayout,
                    activity.getString(R.string.no_internet),
                    Snackbar.LENGTH_INDEFINITE
                )
                activity.snackBar!!.setActionTextColor(-256)
                // The action label is set here, but the retry behaviour itself is attached to the
                // action view in onShown below.
                activity.snackBar!!.setAction(activity.getString(R.string.label_retry), PurchaseOrSettingSimpleClickListener.PURCHASE)
                activity.snackBar!!.addCallback(object :
                    BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(snackbar: Snackbar?) {
                        super.onShown(snackbar)
                        // The click listener is set on the snackbar's action view on every show,
                        // replacing whatever the action had before.
                        val actionContainer =
                            snackbar!!.view.findViewById<View>(com.google.android.material.R.id.snackbar_action)
                        actionContainer.setOnClickListener { view ->
                            activity.snackBar!!.dismiss()
                            // Disabling the action view blocks repeated taps for 2500 ms. After
                            // that the view is enabled again, and if the device is still offline,
                            // showNetworkSnackBar schedules another show 3000 ms later.
                            view.isEnabled = false
                            val intent = Intent()
                            // The receiver handles this broadcast: offline, it queues the snackbar
                            // again; online, it starts billing and dismisses the bar.
                            intent.action = Constants.ACTION_CHECK_INTERNET
                            activity.sendBroadcast(intent)
                            val handler = Handler()
                            handler.postDelayed({
                                view.isEnabled = true
                                if (!Utils.isNetworkAvailable(activity.mActivity)) {
                                    activity.showNetworkSnackBar(binding)
                                }
                            }, 2500)
                        }
                    }
                })
                val snackView = activity.snackBar!!.view
                val snackTextView =
                    snackView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                // Padding values are raw pixels, not dp, so the spacing differs with screen
                // density.
                snackTextView.setPadding(32, 16, 32, 16)
                // Keep the snackbar flush with the bottom edge by dropping the bottom inset padding
                ViewCompat.setOnApplyWindowInsetsListener(snackView, WindowInsetsListener.purchaseInsets)
            }
            // The isShown check keeps a bar that is already visible from being shown again when
            // retries overlap.
            if (!activity.snackBar!!.isShown)
                activity.snackBar!!.show()
        }

        @JvmStatic
        fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
            return insets
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The whole body sits in a catch-all, so any failure in either branch is only printed
            // and the receiver keeps working.
            try {
                if (intent != null) {
                    val action = intent.action
                    if (action == Constants.ACTION_CHECK_RESTORE_PURCHASE) {
                        if (billingProcessor != null && billingProcessor!!.isConnected) {
                            restorePurchase(billingProcessor!!)
                        }
                    } else if (action == Constants.ACTION_CHECK_INTERNET) {
                        if (!Utils.isNetworkAvailable(mActivity)) {
                            showNetworkSnackBar(binding)
                        } else {
                            // Coming back online re-runs initBilling with the same handler, so the
                            // initialization chain starts again before the snackbar is dismissed.
                            initBilling(mActivity, iBillingHandler)
                            snackBar!!.dismiss()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads owned purchases asynchronously. On success, updateProUI recomputes premium state from
     * them. Both success and error show a snackbar on mainLayout, and any exception thrown while
     * starting the load is only printed.
     */
    fun restorePurchase(billingProcessor: BillingProcessor) {
        try {

            billingProcessor.loadOwnedPurchasesFromGoogleAsync(object :
                IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    try {
                        updateProUI()
                        Utils.showSnackBar(
                            binding.mainLayout,
                            getString(R.string.settings_restore_fail)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPurchasesError() {
                    Utils.showSnackBar(
                        binding.mainLayout,
                        getString(R.string.settings_restore_fail)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy matches the registration in onCreate; the receiver
        // is registered exactly once per instance.
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Each call posts its own delayed job, so several quick calls queue several posts. After 3000
     * ms the runnable is posted to mainLayout's message queue and runs on the UI thread.
     */
    fun showNetworkSnackBar(binding: ActivityPurchaseBinding) {
        try {
            Handler().postDelayed({
                binding.mainLayout.post(PurchaseDateErrorRunnable(binding, this, 0))
            }, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The selected plan gets the dark radio, the selected background and extra_light_gray_cp price
     * text, and the other plan gets the opposite. Both checked flags are set explicitly, so
     * exactly one radio is checked afterwards.
     */
    private fun monthly() {
        binding.monthlyPriceText.setTextColor(ContextCompat.getColor(this, R.color.extra_light_gray_cp))
        binding.lifeTimePriceText.setTextColor(ContextCompat.getColor(this, R.color.black_cp))
        val dark = R.drawable.ic_radio_dark_ac
        val light = R.drawable.ic_radio
        binding.monthlyRadio.setBackgroundResource(dark)
        binding.lifeTimeRadio.setBackgroundResource(light)
        binding.monthlyContainer.setBackgroundResource(R.drawable.purchase_price_item_back_selected)
        binding.lifeTimeContainer.setBackgroundResource(R.drawable.purchase_price_item_back)
        binding.monthlyRadio.isChecked = true
        binding.lifeTimeRadio.isChecked = false
        binding.billedText.text = getString(R.string.recurring_payment)
    }

    /**
     * Mirror of monthly(): it applies the same rules with the roles swapped and sets billedText to
     * the one-time wording.
     */
    private fun lifetime() {
        binding.monthlyRadio.setBackgroundResource(R.drawable.ic_radio)
        binding.lifeTimeRadio.setBackgroundResource(R.drawable.ic_radio_dark_ac)
        binding.monthlyPriceText.setTextColor(ContextCompat.getColor(this, R.color.black_cp))
        binding.lifeTimePriceText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.extra_light_gray_cp
            )
        )
        binding.lifeTimeContainer.setBackgroundResource(R.drawable.purchase_price_item_back_selected)
        binding.monthlyContainer.setBackgroundResource(R.drawable.purchase_price_item_back)
        binding.lifeTimeRadio.isChecked = true
        binding.monthlyRadio.isChecked = false
        binding.billedText.text =
            getString(R.string.one_time_purchase)
    }

    /**
     * Billing callbacks that drive everything after initBilling; all of them read and write the
     * shared billingProcessor, subscribedSKU and storeUserData.
     */
    private val iBillingHandler: IBillingHandler = object : IBillingHandler {
        override fun onProductPurchased(productId: String, productDetails: PurchaseInfo?) {
            try {
                // The premium flag and SKU are saved before any lookup, so they stay saved even if
                // the later detail requests fail.
                storeUserData.setBoolean("IS_PREMIUM_PURCHASED", true)
                storeUserData.setString("PREMIUM_SKUID", productId)
                subscribedSKU = productId
                val intent = Intent()
                intent.action = Constants.ACTION_PREMIUM_PURCHASED
                sendBroadcast(intent)

                // The server sync runs only when purchase details came with the callback and
                // billing is still connected.
                productDetails?.let {
                    if (billingProcessor != null && billingProcessor!!.isConnected) {
                        val syncUserDetailsTask = SyncUserDetailsTask(it)
                        syncUserDetailsTask.execute()
                    }
                }

                // The product id chooses the lookup: "prod.lifetime" uses the one-time purchase
                // listing, and any other id uses the subscription listing.
                if (subscribedSKU == "prod.lifetime") {
                    if (billingProcessor != null && billingProcessor!!.isConnected) {
                        billingProcessor!!.getPurchaseListingDetailsAsync(productId,
                            object : ISkuDetailsResponseListener {
                                override fun onSkuDetailsResponse(purchaseInfos: List<SkuDetails>?) {
                                    try {
                                        if (purchaseInfos != null && purchaseInfos.isNotEmpty()) {
                                            val productDetails = purchaseInfos[0]
                                            if (billingProcessor != null && billingProcessor!!.isConnected) {
                                                prepareProSuccessString(
                                                    productDetails,
                                                    billingProcessor!!
                                                )
                                            }
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        // In finally, so the success screen appears whether the
                                        // details arrive, come back empty, or throw. If billing is
                                        // not connected, no lookup is made and showSuccessScreen
                                        // is not reached from this method.
                                        showSuccessScreen()
                                    }
                                }

                                override fun onSkuDetailsError(error: String?) {
                                    showSuccessScreen()
                                }
                            })
                    }
                } else {
                    if (billingProcessor != null && billingProcessor!!.isConnected) {
                        billingProcessor!!.getSubscriptionListingDetailsAsync(productId,
                            object : ISkuDetailsResponseListener {
                                override fun onSkuDetailsResponse(purchaseInfos: List<SkuDetails>?) {
                                    try {
                                        if (purchaseInfos != null && purchaseInfos.isNotEmpty()) {
                                            val productDetails = purchaseInfos[0]
                                            if (billingProcessor != null && billingProcessor!!.isConnected) {
                                                prepareProSuccessString(
                                                    productDetails,
                                                    billingProcessor!!
                                                )
                                            }
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        showSuccessScreen()
                                    }
                                }

                                override fun onSkuDetailsError(error: String?) {
                                    showSuccessScreen()
                                }
                            })
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            // Ownership is checked with isPurchased for the lifetime SKU and with isSubscribed for
            // anything else. A null or disconnected processor counts as not purchased.
            val isPurchased: Boolean = if (billingProcessor != null) {
                if (billingProcessor!!.isConnected) {
                    if (subscribedSKU == "prod.lifetime") {
                        billingProcessor!!.isPurchased(subscribedSKU)
                    } else {
                        billingProcessor!!.isSubscribed(subscribedSKU)
                    }
                } else {
                    false
                }
            } else {
                false
            }
            // Both branches refresh through updateProUI; only the purchased branch stores the SKU
            // first.
            if (isPurchased) {
                storeUserData.setString("PREMIUM_SKUID", subscribedSKU)
                updateProUI()
            } else {
                updateProUI()
            }
        }

        override fun onBillingInitialized() {
            if (billingProcessor != null && billingProcessor!!.isConnected)
                // Runs only when connected. The UI refreshes after the owned purchases load, and
                // only if the network is also up; a load error is ignored.
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object :
                    IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        if (Utils.isNetworkAvailable(mActivity)) {
                            updateProUI()
                        }
                    }

                    override fun onPurchasesError() {

                    }

                })
        }

        override fun onPurchaseHistoryRestored() {
            // Recomputes premium state from what billing reports after a restore.
            updateProUI()
        }
    }

    /**
     * Does nothing unless billing is connected. It first clears isSubscribed, subscribedSKU and
     * the stored SKU and success message, so only products found again by the lookups below can
     * mark the user premium; if none are found, the user stays non-premium. The cost argument is
     * not read.
     */
    fun updateProUI(cost: Boolean = false, updateSelection: Boolean = false) {
        try {
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                isSubscribed = false
                subscribedSKU = ""
                storeUserData.setString("PREMIUM_SKUID", "")
                storeUserData.setString("PRO_SUCCESS_MESSAGE", "")
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object :
                    IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        try {
                            if (billingProcessor != null && billingProcessor!!.isConnected) {
                                // Whether the restore succeeds or throws, finally continues the
                                // chain with the lifetime lookup, and so does the error callback
                                // below.
                                restoreProductPurchases(billingProcessor!!)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        } finally {
                            loadProductDetails(updateSelection)
                        }
                    }

                    override fun onPurchasesError() {
                        loadProductDetails(updateSelection)
                    }

                })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for the "prod.lifetime" listing. For each item returned, an owned product marks the
     * user premium and stores the lifetime success message; a product not owned shows its
     * formatted price instead. The chain stops here if billing is not connected.
     */
    private fun loadProductDetails(updateSelection: Boolean = false) {
        try {
            val list: ArrayList<String> = ArrayList()
            list.add("prod.lifetime")
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                billingProcessor!!.getPurchaseListingDetailsAsync(
                    list,
                    object : ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(purchaseInfos: List<SkuDetails>?) {
                            try {
                                if (billingProcessor != null && billingProcessor!!.isConnected && purchaseInfos != null && purchaseInfos.isNotEmpty()) {
                                    for (productDetails in purchaseInfos) {
                                        if (billingProcessor!!.isPurchased(productDetails.productId)) {
                                            isSubscribed = true
                                            subscribedSKU = productDetails.productId
                                            storeUserData.setString(
                                                "PREMIUM_SKUID",
                                                productDetails.productId
                                            )
                                            // Uses the application context for the string, not
                                            // this activity.
                                            val s = MyApplication.context!!
                                                .getString(R.string.lifetime_premium_success)
                                            storeUserData.setString("PRO_SUCCESS_MESSAGE", s)
                                        } else {
                                            binding.lifeTimePriceText.text = String.format(
                                                MyApplication.context!!
                                                    .getString(R.string.premium_lifetime_with_price),
                                                Utils.removeExZero(productDetails.priceText)
                                            )
                                            binding.oneTimePurchaseText.text =
                                                getString(R.string.one_time_purchase1)
                                            AnimUtils.fadeInAnim(binding.viewProLifeTimeTitle)
                                            AnimUtils.fadeInAnim(binding.viewLifeTimeContent)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            } finally {
                                // Always moves on to the subscription lookup, even when the
                                // lifetime response was empty or failed.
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
     * Asks for the "sub.month" listing. This runs after the lifetime check, so if both products
     * are owned, subscribedSKU and PREMIUM_SKUID end up as "sub.month".
     */
    private fun loadSubscriptionDetails(updateSelection: Boolean = false) {
        try {
            val list: ArrayList<String> = ArrayList()
            list.add("sub.month")
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                billingProcessor!!.getSubscriptionsListingDetailsAsync(
                    list,
                    object : ISkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(purchaseInfos: List<SkuDetails>?) {
                            try {
                                if (billingProcessor != null && billingProcessor!!.isConnected && purchaseInfos != null && purchaseInfos.isNotEmpty()) {
                                    for (productDetails in purchaseInfos) {
                                        if (billingProcessor!!.isSubscribed(productDetails.productId)) {
                                            subscribedSKU = productDetails.productId
                                            isSubscribed = true
                                            storeUserData.setString(
                                                "PREMIUM_SKUID",
                                                subscribedSKU
                                            )
                                            // Stores a success message for the active
                                            // subscription, alongside the SKU saved just above.
                                            prepareProSuccessString(
                                                productDetails,
                                                billingProcessor!!
                                            )
                                        }
                                        // Called for every returned item, subscribed or not, so
                                        // the monthly price label is filled in either case.
                                        setupProUIItem(productDetails)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            } finally {
                                // Whatever this lookup returns, updateIABDetails then saves the
                                // final isSubscribed value.
                                updateIABDetails(updateSelection)
                            }
                        }

                        override fun onSkuDetailsError(error: String?) {
                            updateIABDetails(updateSelection)
                        }
                    })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setupProUIItem(details: SkuDetails) {
        try {
            // The trial period string is reduced to its digits, and the character at index 2 is
            // compared with "d". For "P7D" the digits are "7" and index 2 is 'D'. A string shorter
            // than 3 characters throws, and the outer catch only prints it.
            if (details.haveTrialPeriod) {
                var monthCount =
                    details.subscriptionFreeTrialPeriod.replace("[^\\d.]".toRegex(), "")
                    if (details.subscriptionFreeTrialPeriod.toCharArray()[2].toString()
                            .equals("d", ignoreCase = true)
                    ) {
                        var label_month = monthCount + " " + MyApplication.context!!
                            .getString(R.string.label_day_trial)
                    }
                }
            val isCountryExcluded = MyApplication.instance!!.isCountryExcluded()
                if (details.productId == "sub.month") {
                    // For a price text of "$4.99" the label becomes the removeExZero result of
                    // that text, then "/", then the localized month label.
                    val label_month = Utils.removeExZero(details.priceText) + "/" + MyApplication.context!!.getString(R.string.label_month)
                    binding.monthlyPriceText.text = label_month
                    AnimUtils.fadeInAnim(binding.viewProMonthTitle)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateIABDetails(isFromUpdate: Boolean = false) {
        try {
            // Compares the stored flag with the newly computed isSubscribed. For example, a stored
            // false and a new true save true and broadcast ACTION_PREMIUM_PURCHASED; false and
            // false only save. The broadcast fires only when the value changes.
            val oldStatus = storeUserData.getBoolean("IS_PREMIUM_PURCHASED")
            storeUserData.setBoolean("IS_PREMIUM_PURCHASED", isSubscribed)
            if (oldStatus != isSubscribed) {
                val intent = Intent()
                intent.action = Constants.ACTION_PREMIUM_PURCHASED
                sendBroadcast(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // In finally, so refreshIABUI runs even if the save or the broadcast throws.
            refreshIABUI(isFromUpdate)
        }
    }

    private fun refreshIABUI(isFromUpdate: Boolean = false) {
        try {
            if (isSubscribed) {

            } else {

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to this screen re-initializes billing and the
        // status chain runs again.
        initBilling(mActivity, iBillingHandler)
    }

    /**
     * Broadcasts the action "purchase" from mActivity and then finishes this activity; a failure
     * in either step is only printed.
     */
    fun showSuccessScreen() {
        try {
            val intent = Intent()
            intent.action = "purchase"
            mActivity.sendBroadcast(intent)
            finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one purchase to the server from a background task. The request is a form with
     * purchase_only=1, pro set to 1 or 0 from isPremiumVersion, and purchase_data as JSON:
     * {"subscriptions":[{product_id, order_id, purchase_time, auto_renew}]}.
     */
    inner class SyncUserDetailsTask(private val productDetails: PurchaseInfo) :
        CoroutineAsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val retrofitHelper = RetrofitHelper()
                val param = retrofitHelper.fieldMap
                param["purchase_only"] = "1"
                val subscriptions = JSONArray()
                val subscriptionData = JSONObject()
                val jsonObject = JSONObject()
                // Without purchaseData the subscriptions array stays empty, but the request is
                // still sent.
                if (productDetails.purchaseData != null) {
                    subscriptionData.put(
                        "product_id",
                        productDetails.purchaseData.productId
                    )
                    subscriptionData.put("order_id", productDetails.purchaseData.orderId)
                    subscriptionData.put(
                        "purchase_time", productDetails
                            .purchaseData.purchaseTime.time
                    )
                    subscriptionData.put("auto_renew", productDetails.purchaseData.autoRenewing)
                    subscriptions.put(subscriptionData)
                }
                jsonObject.put("subscriptions", subscriptions)
                param["purchase_data"] = jsonObject.toString()
                if (MyApplication.instance!!.isPremiumVersion) {
                    param["pro"] = "1"
                } else {
                    param["pro"] = "0"
                }
                val response =
                    retrofitHelper.api().getApiData("user_details", param).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // The body is read and then thrown away; nothing here uses the server's reply.
                    responseBody?.string()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Always returns null, so onPostExecute gets nothing to act on, and network errors are
            // only printed.
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }
    }
}
