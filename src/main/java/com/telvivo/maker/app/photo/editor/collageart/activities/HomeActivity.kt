/*
 * Runs the home screen. It sets click listeners on the collage, saved and settings views, shows a
 * cached in-house app promo, starts the share-image download, and checks for updates both from
 * server settings and through the Play in-app update API. Billing is set up on every start. When
 * it connects, owned purchases are loaded, and updateProUI rebuilds the premium flag, which
 * decides whether the promo card shows. Opening the gallery needs a photo-read permission; a
 * denial shows a dialog asking the user to grant it. Network changes arrive through
 * onNetworkStatusChanged and drive one no-internet snackbar, which is reused and posted on the
 * main thread.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityHomeBinding
import com.telvivo.maker.app.photo.editor.collageart.databinding.ForceUpdateDialogBinding
import com.telvivo.maker.app.photo.editor.collageart.databinding.NormalUpdateDialogBinding
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.model.AdItem
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.PermissionUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import java.io.File
import java.io.FileOutputStream

class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding

    /**
     * Created in checkPlayUpdate and kept so the restart action calls completeUpdate on the same
     * manager; it is null until then, hence the safe calls.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Holds whichever update dialog is showing, forced or normal; the button handlers and
     * onDestroy dismiss it through this field.
     */
    var updateDialog: Dialog? = null
    /**
     * Holds the permission-denied dialog so that onDestroy can dismiss it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Of these callbacks only initialisation and history restore do anything; purchases and
     * billing errors are ignored here.
     */
    private val iBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {}

        override fun onPurchaseHistoryRestored() {
            updateProUI()
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {}

        override fun onBillingInitialized() {
            // Owned purchases are loaded only when the processor exists and is connected; the
            // result goes to HomePurchasesResponseListener.
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(HomePurchasesResponseListener(this@HomeActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.collageContainer.setOnClickListener(ActivityNavClickListener(this, 1))
        binding.savedContainer.setOnClickListener(EditHomeClickListener(this, 1))
        binding.savedBtn.setOnClickListener(EditHomeClickListener(this, 1))
        binding.settingBtn.setOnClickListener(HomeSettingClickListener(this, 0))

        // None of these four calls needs a result from another, so they run one after the other
        // without waiting.
        setInHouseAd()
        SaveShareDataStarter(this).execute()
        checkServerUpdate()
        checkPlayUpdate()
    }

    override fun onStart() {
        super.onStart()
        // Billing is set up on every start; its handler drives the sync and pro refresh.
        initBilling(mActivity, iBillingHandler)
    }

    override fun onDestroy() {
        // The dialogs are dismissed so they do not outlive the activity; the safe calls cover
        // dialogs that were never created.
        updateDialog?.dismiss()
        alertDialog?.dismiss()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_CODE_GALLERY) {
            // A cancelled request gives an empty array and counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                showPermissionDialog()
            }
            return
        }
        // Request codes other than PERMISSION_CODE_GALLERY go to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Going offline schedules the no-internet bar; coming back online hides a bar that is shown.
     */
    override fun onNetworkStatusChanged(connected: Boolean) {
        super.onNetworkStatusChanged(connected)
        if (!connected) {
            showNetworkSnackBar(binding)
        } else if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
    }

    fun openGallery() {
        // Starts the picker with no isSingle extra, so GalleryActivity begins a fresh pick list in
        // multi mode.
        startActivity(Intent(this, GalleryActivity::class.java))
    }

    private fun showPermissionDialog() {
        try {
            // No dialog is shown on a destroyed activity; any other failure is logged, and then no
            // dialog appears.
            if (!mActivity.isDestroyed) {
                val builder = AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle3)
                builder.setMessage(R.string.permission)
                builder.setPositiveButton(R.string.grant, ContactOrHomeDialogListener(this, 1))
                builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                alertDialog = builder.create()
                alertDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The card shows the first app of the cached promo answer. It stays hidden without one and for
     * premium users.
     */
    fun setInHouseAd() {
        try {
            val promo = storeUserData.getString(Constants.RESPONSE_PROMO)
            // A missing or empty cached answer means no promo. A malformed answer throws, and the
            // catch hides the card.
            val adItem: AdItem? = if (promo.isNullOrEmpty()) null else Utils.gson.fromJson(promo, AdItemTypeToken().type)
            if (MyApplication.instance.isPremiumVersion || adItem == null || adItem.data.isEmpty()) {
                binding.inHouseAdContainer.visibility = View.GONE
                return
            }
            val item = adItem.data[0]
            binding.adAppName.text = item.name
            binding.adAppDescription.text = item.discription
            val icon = item.app_icon
            // The icon address is folder_path followed by the webp name when there is one, else
            // the plain name, e.g. "icons/" with webp "a.webp" gives "icons/a.webp".
            Glide.with(this).load(icon.folder_path + if (icon.webp.isNotEmpty()) icon.webp else icon.name).into(binding.adIcon)
            binding.adInstall.setOnClickListener {
                // checkClickTime filters repeated taps; a non-empty link is preferred over the
                // package's store page.
                if (Utils.checkClickTime()) {
                    if (item.link.isNotEmpty()) Utils.openBrowser(mActivity, item.link) else Utils.openPlayStore(mActivity, item.pacakge)
                }
            }
            binding.inHouseAdContainer.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            binding.inHouseAdContainer.visibility = View.GONE
        }
    }

    /**
     * A forced update (from the settings the server sent) blocks the screen; a normal one is offered
     * once after each reset of APP_UPDATE_COUNT.
     */
    private fun checkServerUpdate() {
        try {
            // A forced update takes precedence; the normal offer is considered only when no forced
            // update is due.
            if (MyApplication.instance.checkForForceUpdate()) {
                val dialogBinding = ForceUpdateDialogBinding.inflate(layoutInflater)
                dialogBinding.updateNow.setOnClickListener(TextClearClickListener(this, 1))
                dialogBinding.exit.setOnClickListener(SavedHomeClickListener(this, 1))
                showUpdateDialog(dialogBinding.root, false)
            } else if (MyApplication.instance.checkForNormalUpdate() && storeUserData.getIntZero(Constants.APP_UPDATE_COUNT) == 0) {
                // The counter is set before the dialog is built, so the offer is not repeated even
                // if showing it fails.
                storeUserData.setInt(Constants.APP_UPDATE_COUNT, 1)
                val dialogBinding = NormalUpdateDialogBinding.inflate(layoutInflater)
                dialogBinding.updateNow.setOnClickListener(TextClearClickListener(this, 1))
                dialogBinding.notNow.setOnClickListener { updateDialog!!.dismiss() }
                showUpdateDialog(dialogBinding.root, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showUpdateDialog(view: View, cancelable: Boolean) {
        // Each call replaces the field, so only the latest dialog can be dismissed through
        // updateDialog.
        updateDialog = Dialog(this)
        updateDialog!!.setContentView(view)
        // false keeps the forced dialog from closing on back or an outside tap; true lets the user
        // dismiss the normal one.
        updateDialog!!.setCancelable(cancelable)
        updateDialog!!.show()
    }

    /**
     * Asks Play for an in-app update. Without Play on the device the task fails and the screen
     * carries on.
     */
    private fun checkPlayUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // On success the AppUpdateInfo goes to HomeBillingListener;
            // HomeActivityCallback.INSTANCE receives the task whatever the outcome.
            appUpdateManager!!.appUpdateInfo
                .addOnSuccessListener(HomeBillingListener(this))
                .addOnCompleteListener(HomeActivityCallback.INSTANCE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showRestartSnackBar() {
        // LENGTH_INDEFINITE keeps the bar up until its restart action is used or the screen goes
        // away.
        val restartBar = Snackbar.make(binding.mainLayout, getString(R.string.restart_to_update), Snackbar.LENGTH_INDEFINITE)
        restartBar.setAction(getString(R.string.label_restart), ContactHomeDetailsClickListener(this, 1))
        restartBar.show()
    }

    /**
     * The bar appears 3000 ms later, built on the main thread by HomeBindingRunnable.
     */
    fun showNetworkSnackBar(binding: ActivityHomeBinding) {
        try {
            // Each call makes its own Handler, so every offline event posts its own delayed
            // runnable.
            Handler(Looper.getMainLooper()).postDelayed(HomeBindingRunnable(binding, this, 0), 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the user details sync when the server enabled it and the stored details are out of
     * date.
     */
    fun checkUserDetailsSync() {
        try {
            if (storeUserData.getInt("user_sync") == 1 && Utils.isNeedToCallUserApi(storeUserData, mActivity)) {
                SyncUserDetail().execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the premium flag from billing (lifetime, then the monthly subscription), stores it,
     * broadcasts a change and refreshes the ad card.
     */
    fun updateProUI() {
        try {
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                // The load is asynchronous, so the premium flag and the ad card change later,
                // inside these callbacks.
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesSuccess() {
                        try {
                            // billingProcessor is read again, since it may have been cleared by
                            // the time the callback runs.
                            val processor = billingProcessor ?: return
                            restoreProductPurchases(processor)
                            // Lifetime is checked first, so a user who owns both is stored as
                            // LIFETIME_PACK; owning neither gives the empty SKU and isSubscribed
                            // false.
                            val skuId = when {
                                processor.isPurchased(Constants.LIFETIME_PACK) -> Constants.LIFETIME_PACK
                                processor.isSubscribed(Constants.SUB_MONTH) -> Constants.SUB_MONTH
                                else -> ""
                            }
                            isSubscribed = skuId.isNotEmpty()
                            storeUserData.setString(Constants.PREMIUM_SKUID, skuId)
                            val wasPurchased = storeUserData.getBoolean(Constants.IS_PREMIUM_PURCHASED)
                            storeUserData.setBoolean(Constants.IS_PREMIUM_PURCHASED, isSubscribed)
                            // The broadcast goes out only when the stored flag flips, e.g. from
                            // false to true after a purchase, not on every refresh.
                            if (wasPurchased != isSubscribed) {
                                sendBroadcast(Intent().setAction(Constants.ACTION_PREMIUM_PURCHASED))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The finally block makes the ad card follow the flag even when the
                            // sync throws.
                            setInHouseAd()
                        }
                    }

                    override fun onPurchasesError() {
                        // On error the card is redrawn from the premium flag as it already stands.
                        setInHouseAd()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Downloads the share image the server names into files/media, where sharing the app picks it
     * up. A name already downloaded is not fetched again.
     */
    inner class SaveShareDataTask : CoroutineAsyncTask<Void, Void, Void>() {
        /**
         * Always returns null; success shows only as the file on disk and the stored URL.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val shares = MyApplication.instance.shareRateBanner ?: return null
                val url = UrlUtils.getShareImage(shares)
                val file = File(FileUtils.getInternalMediaDir(mActivity), Constants.SHARE_IMAGE_NAME)
                // Skips when the server gave no URL, or when the same URL was saved before and its
                // file still exists; a new URL or a deleted file leads to a download.
                if (url.isEmpty() || (url == storeUserData.getString(Constants.SHARE_SERVER_IMAGE) && file.exists())) {
                    return null
                }
                // The call runs synchronously, inside doInBackground.
                val response = RetrofitHelper().api().dynamicUrl(url).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val bitmap = BitmapFactory.decodeStream(body.byteStream())
                    // A body that does not decode leaves the old file and the stored URL as they
                    // were, so a later run tries again.
                    if (bitmap != null) {
                        // PNG is lossless, so the quality argument does not change the output; use
                        // closes the stream even if compress throws.
                        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, Constants.IMAGE_QUALITY, it) }
                        // The URL is stored only after the file is written, so a failed write is
                        // tried again next time.
                        storeUserData.setString(Constants.SHARE_SERVER_IMAGE, url)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    companion object {
        /**
         * 101 is the code onRequestPermissionsResult checks; 102 is passed to the in-app update
         * flow.
         */
        const val PERMISSION_CODE_GALLERY = 101
        const val REQUEST_CODE_APP_UPDATE = 102

        /** Photos are read through READ_MEDIA_IMAGES from API 33, through storage before. */
        private val galleryPermission: String
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

        @JvmStatic
        fun onPermissionClick(activity: HomeActivity, view: View) {
            if (Utils.checkClickTime()) {
                // This uses PERMISSION_CODE_GALLERY, the same code onRequestPermissionsResult
                // checks, where a grant also opens the gallery.
                PermissionUtils(activity).checkPermissionAndTake(galleryPermission, PERMISSION_CODE_GALLERY) {
                    activity.openGallery()
                }
            }
        }

        @JvmStatic
        fun onOpenSettingsClick(activity: HomeActivity, dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            // The package URI points the settings screen at this app, where the user can grant the
            // permission by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onSavedClick(activity: HomeActivity, view: View) {
            // checkClickTime drops rapid repeat taps, so only one screen is started.
            if (Utils.checkClickTime()) {
                activity.startActivity(Intent(activity, SavedActivity::class.java))
            }
        }

        @JvmStatic
        fun onSettingClick(activity: HomeActivity, view: View) {
            if (Utils.checkClickTime()) {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }
        }

        /**
         * Opens the link the server gave for the update, or the store page without one. A normal
         * update's dialog closes; a forced one stays.
         */
        @JvmStatic
        fun onUpdateNowClick(activity: HomeActivity, view: View) {
            val link = MyApplication.instance.checkLink()
            if (!link.isNullOrEmpty()) {
                Utils.openBrowser(activity, link)
            } else {
                Utils.openPlayStore(activity, activity.packageName)
            }
            // The forced state is checked again here, so a forced update's dialog stays up behind
            // the browser or store page.
            if (!MyApplication.instance.checkForForceUpdate()) {
                activity.updateDialog?.dismiss()
            }
        }

        @JvmStatic
        fun onForceExitClick(activity: HomeActivity, view: View) {
            // finishAffinity closes every activity of this task, so refusing a forced update
            // leaves the app.
            activity.updateDialog?.dismiss()
            activity.finishAffinity()
        }

        @JvmStatic
        fun onRestartClick(activity: HomeActivity, view: View) {
            // Installs the downloaded flexible update; with a null manager nothing happens.
            activity.appUpdateManager?.completeUpdate()
        }

        /** The outcome of the in-app update check needs nothing more: a failure leaves Home as is. */
        @JvmStatic
        fun onUpdateResultIgnored(task: Task<*>) {
        }

        /**
         * A downloaded flexible update asks for a restart; an available one starts the flexible
         * flow.
         */
        @JvmStatic
        fun handleUpdateState(activity: HomeActivity, appUpdateInfo: AppUpdateInfo) {
            try {
                // DOWNLOADED is tested first, so an update already fetched needs only the restart
                // prompt, not a new flow.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showRestartSnackBar()
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // The flow's result comes back tagged with REQUEST_CODE_APP_UPDATE; a failure
                    // to start it is logged.
                    activity.appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_APP_UPDATE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The bar is built once and kept in activity.snackBar, so later calls only show it again.
         */
        @JvmStatic
        fun postNetworkSnackBar(binding: ActivityHomeBinding, activity: HomeActivity) {
            if (activity.snackBar == null) {
                activity.snackBar = Snackbar.make(binding.mainLayout, activity.getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                activity.snackBar!!.setActionTextColor(Color.YELLOW)
                // The callback rebinds the action to the retry handler each time the bar is shown.
                activity.snackBar!!.setAction(activity.getString(R.string.label_retry)) { }
                activity.snackBar!!.addCallback(HomeNetworkSnackBarCallback(activity, binding))
                val sbView = activity.snackBar!!.view
                // setPadding takes pixels, so these values do not scale with screen density.
                sbView.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
                ViewCompat.setOnApplyWindowInsetsListener(sbView, HomeWindowInsetsListener.INSTANCE)
            }
            // The isShown check stops a second show when several delayed posts fire.
            if (!activity.snackBar!!.isShown) {
                activity.snackBar!!.show()
            }
        }

        /** Bottom padding is dropped on every insets pass; the insets go on unconsumed. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Left, top and right padding are kept as they are.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            return insets
        }
    }
}
