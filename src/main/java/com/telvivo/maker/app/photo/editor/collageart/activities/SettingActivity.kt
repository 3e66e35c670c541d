/*
 * Runs the settings screen: it shows whether the user owns the lifetime product or the monthly
 * subscription, sends taps on each row to rating, web, contact, sharing or purchase screens, and
 * keeps a stored premium state in step with the billing library. Premium status is rebuilt by one
 * chain of calls: updateProUI clears the stored SKU and message and reloads owned purchases,
 * loadProductDetails checks the lifetime product, loadSubscriptionDetails checks the subscription,
 * updateIABDetails saves the flag and broadcasts any change, and refreshIABUI redraws the restore
 * row. Each step is started from the previous step's callback, often from a finally block, so an
 * exception in one step still runs the next. The billing processor, the SKU fields and the
 * StoreUserData are inherited from the base activity and shared with all these callbacks. Billing
 * is set up again in every onStart, and its initialized callback starts the reload.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivitySettingBinding
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor.IPurchasesResponseListener
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor.ISkuDetailsResponseListener
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.iab.SkuDetails
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants.ACTION_CHECK_INTERNET
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants.ACTION_CHECK_RESTORE_PURCHASE
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants.ACTION_PREMIUM_PURCHASED
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants.SUBSCRIPTION_URL
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils.checkClickTime
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils.isNetworkAvailable
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils.rateApp
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils.shareAppWithContent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SettingActivity : BaseActivity() {
    /**
     * Inflated in onCreate; every view access, including the companion helpers and the snackbar
     * code, needs onCreate to have run first.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Registered in onCreate and unregistered in onDestroy. It also receives the broadcast that
     * the restore row sends from this same activity. The restore runs only when the inherited
     * billing processor exists and is connected; otherwise the broadcast is dropped without any
     * message.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (intent != null && intent.action == ACTION_CHECK_RESTORE_PURCHASE) {
                    if (this@SettingActivity.billingProcessor != null) {
                        if (this@SettingActivity.billingProcessor!!.isConnected) {
                            restorePurchase(this@SettingActivity.billingProcessor!!)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed and not rethrown, so a failure during a restore cannot
                // crash the receiver callback.
                e.printStackTrace()
            }
        }
    }
    /**
     * Passed to initBilling in onStart; its callbacks run against the activity's shared billing
     * fields.
     */
    private val iBillingHandler = object : BillingProcessor.IBillingHandler {
        // A new purchase is not handled here; ownership is only picked up by the reload chain.
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {}

        // A restored history runs the full premium re-check, which clears the cached SKU and
        // rebuilds it.
        override fun onPurchaseHistoryRestored() {
            updateProUI()
        }

        // Checks whether the SKU held in subscribedSKU is owned. The lifetime id is tested as a
        // one-time purchase and any other value, including an empty one, is tested as a
        // subscription. For example, "sub.month" leads to isSubscribed("sub.month"), and a missing
        // or disconnected processor counts as not purchased.
        override fun onBillingError(errorCode: Int, error: Throwable?) {
            val purchased: Boolean
            if (this@SettingActivity.billingProcessor != null) {
                if (this@SettingActivity.billingProcessor!!.isConnected) {
                    purchased =
                        if (this@SettingActivity.subscribedSKU == "prod.lifetime") this@SettingActivity.billingProcessor!!.isPurchased(
                            this@SettingActivity.subscribedSKU
                        ) else this@SettingActivity.billingProcessor!!.isSubscribed(this@SettingActivity.subscribedSKU)
                } else {
                    purchased = false
                }
            } else {
                purchased = false
            }

            // Only confirmed ownership rewrites PREMIUM_SKUID. Both branches then run the same
            // full refresh, and when the processor is connected that refresh clears the key again
            // before reloading.
            if (purchased) {
                this@SettingActivity.storeUserData.setString(
                    "PREMIUM_SKUID", this@SettingActivity.subscribedSKU
                )
                this@SettingActivity.updateProUI()
            } else {
                this@SettingActivity.updateProUI()
            }
        }

        // Once billing is ready, owned purchases are loaded first. The UI is refreshed only when
        // the network is available, so offline the screen keeps the state drawn in onCreate.
        override fun onBillingInitialized() {
            if (this@SettingActivity.billingProcessor != null) {
                if (this@SettingActivity.billingProcessor!!.isConnected) {
                    this@SettingActivity.billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object :
                        IPurchasesResponseListener {
                        override fun onPurchasesSuccess() {
                            if (isNetworkAvailable(this@SettingActivity.mActivity)) {
                                this@SettingActivity.updateProUI()
                            }
                        }

                        override fun onPurchasesError() {
                        }
                    }
                    )
                }
            }
        }
    }

    /**
     * The click and snackbar helpers take the activity as an explicit parameter, so they work on a
     * given SettingActivity instance and not on an implicit receiver.
     */
    companion object {
        @JvmStatic
        fun onBackClicked(activity: SettingActivity, v: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onRateAppClicked(activity: SettingActivity, v: View) {
            // Each of these click helpers does nothing when checkClickTime returns false.
            if (checkClickTime()) {
                rateApp(activity.mActivity, "")
            }
        }

        @JvmStatic
        fun onPrivacyPolicyClicked(activity: SettingActivity, v: View) {
            if (checkClickTime()) {
                // Only a title extra is passed, so the privacy and purchase policy entries differ
                // here in nothing but that title.
                val intvent = Intent(activity, WebViewActivity::class.java)
                intvent.putExtra("title", activity.getString(R.string.privacy_policy))
                activity.startActivity(intvent)
            }
        }

        @JvmStatic
        fun onPurchasePolicyClicked(activity: SettingActivity, v: View) {
            if (checkClickTime()) {
                val intent = Intent(
                    activity, WebViewActivity::class.java
                )
                intent.putExtra("title", activity.getString(R.string.purchase_policy))
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        fun onPublisherAppsClicked(activity: SettingActivity, v: View) {
            if (checkClickTime()) {
                Utils.openPublisherAppsPage(activity.mActivity)
            }
        }

        @JvmStatic
        fun onContactClicked(activity: SettingActivity, v: View) {
            if (checkClickTime()) {
                val intent = Intent(activity, ContactActivity::class.java)
                // CLEAR_TOP means that if ContactActivity is already in the task, the activities
                // above it are cleared and not stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        fun onShareClicked(activity: SettingActivity, v: View) {
            if (checkClickTime()) {
                shareAppWithContent(activity.mActivity)
            }
        }

        /**
         * Builds the no-internet snackbar lazily, only once per activity, and caches it in
         * activity.snackBar; later calls only show it again. LENGTH_INDEFINITE keeps it up until
         * code dismisses it, as the retry handler and onNetworkStatusChanged do.
         */
        @JvmStatic
        fun createNetworkSnackBar(activity: SettingActivity) {
            if (activity.snackBar == null) {
                activity.snackBar = Snackbar.make(
                    activity.binding.mainLayout,
                    activity.getString(R.string.no_internet),
                    Snackbar.LENGTH_INDEFINITE
                )
                activity.snackBar!!.setActionTextColor(Color.YELLOW)
                // setAction is needed so the action button exists and is labelled; once the bar is
                // shown, that button's click listener is replaced in onShown.
                activity.snackBar!!.setAction(
                    activity.getString(R.string.label_retry), PurchaseOrSettingSimpleClickListener.SETTING
                )
                activity.snackBar!!.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(bar: Snackbar?) {
                        super.onShown(bar)
                        // Assumes the callback always receives the bar; a null bar would throw
                        // here.
                        val btnSnackBar = bar!!.view.findViewById<View>(
                            R.id.snackbar_action
                        )
                        btnSnackBar.setOnClickListener(HomeSettingClickListener(activity, 1))
                    }
                })
                val sbView = activity.snackBar!!.view
                val mainTextView =
                    sbView.findViewById<TextView>(R.id.snackbar_text)
                // The padding values are raw pixels (32 left and right, 16 top and bottom), not
                // dp, so the visible spacing changes with screen density.
                mainTextView.setPadding(32, 16, 32, 16)
                ViewCompat.setOnApplyWindowInsetsListener(
                    sbView, WindowInsetsListener.settingInsets
                )
            }
            // The isShown check stops a second show call on a bar that is already visible.
            if (!activity.snackBar!!.isShown) {
                activity.snackBar!!.show()
            }
        }

        /**
         * Defers the work to the main layout's message queue, so it runs on the UI thread after
         * any pending layout pass.
         */
        private fun postNetworkSnackBar(activity: SettingActivity) {
            activity.binding.mainLayout.post(AfterSaveOrSettingRunnable(activity, 1))
        }

        /**
         * Assumes the snackbar was already created, because the retry button only exists on it.
         * The button is disabled to block repeated taps, an internet-check broadcast goes out, and
         * a task is queued to run 2500 ms later with the same view.
         */
        @JvmStatic
        fun onRetryClicked(activity: SettingActivity, v: View) {
            activity.snackBar!!.dismiss()
            v.setEnabled(false)
            val intent = Intent()
            intent.setAction(ACTION_CHECK_INTERNET)
            activity.sendBroadcast(intent)
            // The no-argument Handler binds to the calling thread's looper, here the main thread,
            // because clicks arrive on it.
            Handler().postDelayed(
                TransportSendRunnable(v, activity, 0), 2500
            )
        }

        /**
         * Re-enables the retry button. If the device is still offline, the bar comes back through
         * showNetworkSnackBar: a 3000 ms delay and then a post to the layout.
         */
        @JvmStatic
        fun reenableRetryAndCheckNetwork(v: View, activity: SettingActivity) {
            v.isEnabled = true
            if (!isNetworkAvailable(activity.mActivity)) {
                activity.showNetworkSnackBar()
            }
        }

        /**
         * Keeps the left, top and right padding, forces the bottom padding to 0 and returns the
         * insets unchanged so they still reach the views below.
         */
        @JvmStatic
        fun applyInsetsNoBottomPadding(v: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                0
            )
            return windowInsetsCompat
        }

        @JvmStatic
        fun onEmptyActionClicked(v: View) {}
    }

    /**
     * With premium and SKU "sub.month", it opens SUBSCRIPTION_URL formatted with that SKU in an
     * external viewer. With premium and any other SKU, such as "prod.lifetime" or an empty value,
     * the tap does nothing. Without premium, it opens PurchaseActivity.
     */
    private fun containerClick(storeUserData: StoreUserData) {
        val isPremium = MyApplication.instance.isPremiumVersion
        val skuId = storeUserData.getString("PREMIUM_SKUID")
        if (isPremium) {
            if (skuId == "sub.month") {
                // Reads the key a second time; on this branch the value is "sub.month", the same
                // as skuId.
                val url = String.format(SUBSCRIPTION_URL, storeUserData.getString("PREMIUM_SKUID"))
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else {
            val intent = Intent(this, PurchaseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * Sets the purchase row from the cached premium flag and stored SKU. A monthly subscriber
     * keeps the row enabled with the more button visible, so the subscription can be opened. Any
     * other premium SKU hides the button and disables the row. A free user gets the all-access
     * text, an enabled row and a visible button.
     */
    private fun isProOrNot(storeUserData: StoreUserData) {
        val isPremium = MyApplication.instance.isPremiumVersion
        val skuId = storeUserData.getString("PREMIUM_SKUID")
        if (isPremium) {
            if (skuId == "sub.month") {
                binding.moreBtn.visibility = View.VISIBLE
                binding.purchaseContainer.isEnabled = true
            } else {
                binding.moreBtn.visibility = View.GONE
                binding.purchaseContainer.isEnabled = false
            }
        } else {
            binding.purchaseContainer.isEnabled = true
            binding.purchaseContainerSubText.text = getString(R.string.all_access)
            binding.moreBtn.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val storeUserData = StoreUserData(this)
        // The first drawing uses only cached values (premium flag, stored SKU and success
        // message), before billing has confirmed anything; the reload chain corrects it later.
        isProOrNot(storeUserData)
        if (MyApplication.instance.isPremiumVersion) {
            binding.restorePurchase.setVisibility(View.GONE)
            binding.dash1.setVisibility(View.GONE)
            binding.purchaseContainerSubText.text =
                storeUserData.getString("PRO_SUCCESS_MESSAGE")
        } else {
            binding.restorePurchase.setVisibility(View.VISIBLE)
            binding.dash1.setVisibility(View.VISIBLE)
        }
        binding.settingToolbar.titleToolbar.text = getString(R.string.setting)
        binding.settingToolbar.navBackArrow.setOnClickListener { v -> onBackClicked(this, v) }

        // Runs before any tap on the rate row can reach askForReview.
        this.initForReview()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CHECK_RESTORE_PURCHASE)
        registerReceiver(broadcastReceiver, intentFilter)
        binding.versionName.text = "v.${Utils.appVersionName}"
        // Exactly one row gets the rounded-top background: the update row when it is shown,
        // otherwise the contact row. This keeps the top of the grouped list rounded in both
        // layouts.
        if (MyApplication.instance.isUpdateAvailable()) {
            binding.updateContainer.setVisibility(View.VISIBLE)
            binding.contactContainer.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.setting_item_back
                )
            )
            binding.updateContainer.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.setting_item_back_rounded_top
                )
            )
        } else {
            binding.updateContainer.setVisibility(View.GONE)
            binding.contactContainer.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.setting_item_back_rounded_top
                )
            )
        }
        binding.updateContainer.setOnClickListener(PurchaseOrSettingClickListener(this, 1))
        binding.privacyPolicy.setOnClickListener(PurchaseOrSettingNavClickListener(this, 1))
        binding.purchasePolicy.setOnClickListener(PasswordToggleClickListener(this, 2))
        binding.otherContainer.setOnClickListener { v -> onPublisherAppsClicked(this, v) }
        // askForReview is used until the stored IS_IN_APP_REVIEW_ADDED flag is true; after that
        // the store rating page is opened through rateApp.
        binding.rateContainer.setOnClickListener {
            if (!storeUserData.getBoolean("IS_IN_APP_REVIEW_ADDED")) {
                this@SettingActivity.askForReview()
            } else {
                rateApp(this@SettingActivity.mActivity, "")
            }
        }
        // The purchase row and the more button share containerClick, so they always act the same
        // way.
        binding.purchaseContainer.setOnClickListener {
            if (checkClickTime()) {
                containerClick(storeUserData)
            }
        }
        binding.moreBtn.setOnClickListener {
            if (checkClickTime()) {
                containerClick(storeUserData)
            }
        }
        binding.contactContainer.setOnClickListener(PurchaseOrSettingCloseClickListener(this, 1))
        binding.shareContainer.setOnClickListener(PurchaseSettingClickListener(this, 1))
        // The restore row does not call restorePurchase directly; it broadcasts the action that
        // this activity's receiver handles. An offline tap does nothing and shows no message.
        binding.restorePurchase.setOnClickListener {
            if (isNetworkAvailable(this@SettingActivity.mActivity)) {
                val intent = Intent()
                intent.setAction(ACTION_CHECK_RESTORE_PURCHASE)
                this@SettingActivity.mActivity.sendBroadcast(intent)
            }
        }

        // Hidden taps on the version label: the fifth syncs user details, the tenth consumes the lifetime purchase
        var versionClick = 1
        // The counter lives in the closure; it starts at 1 and goes up after each tap, so the
        // fifth tap sees 5 and the tenth sees 10. After the consume reset to 0, the next sync
        // needs six taps (the counter sees 0 through 5). If the tenth tap's conditions fail, later
        // taps see 11, 12 and so on and trigger nothing more.
        binding.versionName.setOnClickListener { v: View? ->
            if (versionClick == 5) {
                SyncUserDetail().execute()
            }
            if (versionClick == 10) {
                // The tenth tap needs network and a connected processor. Owned purchases are
                // reloaded first and the lifetime product is consumed inside that callback; the
                // consume result is ignored.
                if (isNetworkAvailable(this) && billingProcessor != null) {
                    if (billingProcessor!!.isConnected) {
                        billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object :
                            IPurchasesResponseListener {
                            override fun onPurchasesSuccess() {
                                try {
                                    if (billingProcessor != null) {
                                        if (billingProcessor!!.isConnected) {
                                            billingProcessor!!.consumePurchaseAsync(
                                                "prod.lifetime",
                                                object : IPurchasesResponseListener {
                                                    override fun onPurchasesSuccess() {}
                                                    override fun onPurchasesError() {}
                                                })
                                        }
                                    }
                                    // The local premium flag is cleared and the change is
                                    // broadcast right away, without waiting for the consume call
                                    // to finish.
                                    storeUserData.setBoolean(
                                        "IS_PREMIUM_PURCHASED",
                                        false
                                    )
                                    versionClick = 0
                                    val intent =
                                        Intent()
                                    intent.setAction(
                                        ACTION_PREMIUM_PURCHASED
                                    )
                                    this@SettingActivity.sendBroadcast(
                                        intent
                                    )
                                    com.telvivo.maker.app.photo.editor.collageart.utils.Utils.showSnackBar(
                                        binding.mainLayout, "Purchase Consumed"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onPurchasesError() {
                            }
                        })
                    }
                }
            }
            versionClick++
        }
    }

    /**
     * Pairs with the single registration in onCreate and unregisters before the base class tears
     * down.
     */
    override fun onDestroy() {
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Going offline shows the bar after the 3000 ms delay and a layout post; coming back online
     * dismisses it only if it is currently shown.
     */
    override fun onNetworkStatusChanged(isConnected: Boolean) {
        super.onNetworkStatusChanged(isConnected)
        if (!isConnected) {
            showNetworkSnackBar()
        } else if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
    }

    /**
     * Redraws the purchase row from cached values on every return to the screen. This uses the
     * inherited storeUserData field, not the local instance made in onCreate.
     */
    override fun onResume() {
        super.onResume()
        this.isProOrNot(storeUserData)
    }

    /**
     * Billing is started on every onStart with iBillingHandler, whose initialized callback runs
     * the owned-purchase reload.
     */
    override fun onStart() {
        super.onStart()
        initBilling(this.mActivity, iBillingHandler)
    }

    /**
     * Reloads owned purchases and then runs the full re-check through updateProUI. Both the
     * success path and the error path show a snackbar with the same string resource.
     */
    fun restorePurchase(billingProcessor: BillingProcessor) {
        try {
            billingProcessor.loadOwnedPurchasesFromGoogleAsync(object : IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    try {
                        updateProUI()
                        com.telvivo.maker.app.photo.editor.collageart.utils.Utils.showSnackBar(
                            binding.mainLayout,
                            getString(R.string.settings_restore_fail)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPurchasesError() {
                    com.telvivo.maker.app.photo.editor.collageart.utils.Utils.showSnackBar(
                        binding.mainLayout,
                        getString(R.string.settings_restore_fail)
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Waits 3000 ms and then posts the bar to the layout's queue. Exceptions while scheduling are
     * only printed.
     */
    fun showNetworkSnackBar() {
        try {
            Handler().postDelayed(
                { postNetworkSnackBar(this) },
                3000
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing at all, not even the reset, unless the processor exists and is connected.
     * Otherwise it starts the chain, passing isRestoreClicked along to refreshIABUI.
     */
    fun updateProUI(isSilient: Boolean = false, isRestoreClicked: Boolean = false) {
        try {
            if (billingProcessor != null) {
                if (billingProcessor!!.isConnected) {
                    // The SKU, flag and message are cleared first, so a purchase that has lapsed
                    // does not stay recorded; only the later checks set them again. While the
                    // reload runs, the stored SKU stays empty.
                    subscribedSKU = ""
                    isSubscribed = false
                    storeUserData.setString("PREMIUM_SKUID", "")
                    storeUserData.setString("PRO_SUCCESS_MESSAGE", "")
                    billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object :
                        IPurchasesResponseListener {
                        override fun onPurchasesSuccess() {
                            try {
                                if (billingProcessor != null) {
                                    if (billingProcessor!!.isConnected) {
                                        // The finally block makes sure the product check runs even
                                        // if restoring purchases throws.
                                        restoreProductPurchases(billingProcessor!!)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                loadProductDetails(isRestoreClicked)
                            }
                        }

                        override fun onPurchasesError() {
                            loadProductDetails(isRestoreClicked)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for listing details of the lifetime product only. For each returned product that
     * isPurchased confirms, it sets isSubscribed, subscribedSKU, the stored SKU and the lifetime
     * success message. Both the error path and the finally block continue to the subscription
     * check. If the processor is missing or disconnected here, no later step runs.
     */
    private fun loadProductDetails(isRestoreClicked: Boolean = false) {
        try {
            val arrayList = java.util.ArrayList<String>()
            arrayList.add("prod.lifetime")
            if (billingProcessor != null) {
                if (billingProcessor!!.isConnected) {
                    billingProcessor!!.getPurchaseListingDetailsAsync(
                        arrayList,
                        object : ISkuDetailsResponseListener {
                            override fun onSkuDetailsError(errorMessage: String?) {
                                loadSubscriptionDetails(isRestoreClicked)
                            }

                            override fun onSkuDetailsResponse(skuDetails: MutableList<SkuDetails>?) {
                                try {
                                    if (billingProcessor != null) {
                                        if (billingProcessor!!.isConnected) {
                                            if (skuDetails != null && skuDetails.isNotEmpty()) {
                                                val skuDetailsLength = skuDetails.size
                                                for (j in 0 until skuDetailsLength) {
                                                    val details = skuDetails[j]
                                                    if (billingProcessor!!.isPurchased(details.productId)) {
                                                        isSubscribed = true
                                                        subscribedSKU = details.productId
                                                        storeUserData.setString(
                                                            "PREMIUM_SKUID",
                                                            details.productId
                                                        )
                                                        // The message is read through the application
                                                        // context held in MyApplication and is assumed to be
                                                        // non-null.
                                                        val message = MyApplication.context!!.getString(R.string.lifetime_premium_success)
                                                        storeUserData.setString("PRO_SUCCESS_MESSAGE", message)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                } finally {
                                    loadSubscriptionDetails(isRestoreClicked)
                                }
                            }
                        })
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same for "sub.month", using isSubscribed. It runs after the lifetime check, so when
     * both are owned the stored SKU ends as "sub.month", which containerClick and isProOrNot treat
     * as the subscription case. Every path that gets a callback ends in updateIABDetails.
     */
    private fun loadSubscriptionDetails(isRestoreClicked: Boolean = false) {
        try {
            val arrayList: java.util.ArrayList<String> = java.util.ArrayList<String>()
            arrayList.add("sub.month")
            if (billingProcessor != null) {
                if (billingProcessor!!.isConnected) {
                    billingProcessor!!.getSubscriptionsListingDetailsAsync(
                        arrayList,
                        object : ISkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(MutableList: MutableList<SkuDetails>?) {
                                try {
                                    if (billingProcessor != null) {
                                        if (billingProcessor!!.isConnected) {
                                            if (MutableList != null && MutableList.isNotEmpty()) {
                                                val size2 = MutableList.size
                                                for (j in 0 until size2) {
                                                    val details = MutableList[j]
                                                    if (billingProcessor!!.isSubscribed(details.productId)) {
                                                        this@SettingActivity.subscribedSKU = details.productId
                                                        this@SettingActivity.isSubscribed = true
                                                        this@SettingActivity.storeUserData.setString(
                                                            "PREMIUM_SKUID",
                                                            this@SettingActivity.subscribedSKU
                                                        )
                                                        this@SettingActivity.prepareProSuccessString(
                                                            details,
                                                            this@SettingActivity.billingProcessor!!
                                                        )
                                                        this@SettingActivity.setupProUIItem(details)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                } finally {
                                    this@SettingActivity.updateIABDetails(isRestoreClicked)
                                }
                            }

                            override fun onSkuDetailsError(str: String?) {
                                this@SettingActivity.updateIABDetails(isRestoreClicked)
                            }
                        })
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the restore row and its divider and shows the stored success message when a purchase
     * was found; otherwise it shows both. The purchase row's enabled state and the more button are
     * updated only by isProOrNot.
     */
    private fun refreshIABUI(isRestoreClicked: Boolean = false) {
        try {
            if (this@SettingActivity.isSubscribed) {
                this@SettingActivity.binding.restorePurchase.visibility = View.GONE
                this@SettingActivity.binding.dash1.visibility = View.GONE
                this@SettingActivity.binding.purchaseContainerSubText.text =
                    this@SettingActivity.storeUserData.getString("PRO_SUCCESS_MESSAGE")
                return
            }
            this@SettingActivity.binding.restorePurchase.visibility = View.VISIBLE
            this@SettingActivity.binding.dash1.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the saved premium flag with the new result, saves the new one, and broadcasts only
     * on a change. For example, saved false and now true sends the broadcast, while true and true
     * sends nothing. The finally block still redraws the restore row.
     */
    private fun updateIABDetails(isRestoreClicked: Boolean = false) {
        try {
            val wasPurchased = this@SettingActivity.storeUserData.getBoolean("IS_PREMIUM_PURCHASED")
            this@SettingActivity.storeUserData.setBoolean(
                "IS_PREMIUM_PURCHASED", this@SettingActivity.isSubscribed
            )
            if (wasPurchased != this@SettingActivity.isSubscribed) {
                val intent = Intent()
                intent.setAction(ACTION_PREMIUM_PURCHASED)
                this@SettingActivity.sendBroadcast(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            this@SettingActivity.refreshIABUI(isRestoreClicked)
        }
    }

    private fun setupProUIItem(details: SkuDetails) {
    }

    private fun showSuccessScreen() {}
}
