/*
 * Shows the images returned by FileUtils.getPhoneSavedImages in a two-column staggered grid and
 * lets the user open one, or long-press to select several and delete them. Loading runs through
 * AccessFilesTask, which fills the shared fileList and rebuilds SavedAdapter on the main thread;
 * the selection lives in the adapter, and the contextual ActionMode mirrors its count. Deletion
 * takes two routes: below Android 11 the files are removed directly and the list is patched in
 * place, while from Android 11 a MediaStore delete request goes out with request code 124 and
 * onActivityResult reloads the list once the user confirms. Separately, onStart begins a billing
 * check whose chained callbacks end by showing or hiding the banner ad.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.adapter.SavedAdapter
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivitySavedBinding
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.iab.SkuDetails
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.LocaleHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import java.io.File

class SavedActivity : BaseActivity() {

    lateinit var binding: ActivitySavedBinding

    /**
     * Replaced by a new adapter on every AccessFilesTask completion, so selection state does not
     * survive a reload; most selection and deletion code force-unwraps it and so expects a load to
     * have finished first.
     */
    private var savedAdapter: SavedAdapter? = null
    /**
     * Created once in onCreate and reused for every ActionMode started by enableActionMode.
     */
    private var actionModeCallback: ActionModeCallback? = null
    /**
     * Non-null only while the contextual selection bar is shown; each path that finishes the mode
     * also sets this back to null, so a later long press starts a fresh mode.
     */
    var actionMode: ActionMode? = null
    /**
     * Holds whichever dialog was built last, by showCustomDialog or showCustomAlertDialog; button
     * handlers dismiss through this field, not through the DialogInterface they receive.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Shared list: the adapter gets this same instance, deleteRows removes entries from it by
     * adapter position, and onItemClick passes it on to the details screen, so its indices must
     * match the adapter positions.
     */
    var fileList = ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // Applies the stored language before anything else so that strings fetched later, such
            // as dialog texts, use it.
            LocaleHelper.setLocale(mActivity, storeUserData.getString("DEFAULT_LANGUAGE"))
            binding.imgBack.setOnClickListener { onBackClick(this, it) }
            // The request is asynchronous, so loading below still runs at once;
            // onRequestPermissionsResult starts a second load if the user grants access.
            checkPermissions()
            actionModeCallback = ActionModeCallback()
            AccessFilesTask(true).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Billing is started on every onStart, so returning to this screen rechecks purchases and
     * refreshes the banner.
     */
    override fun onStart() {
        super.onStart()
        initBilling(mActivity, iBillingHandler)
    }

    /**
     * Only the initialised callback acts; purchase, restore and error events are ignored here
     * because updateProUI reloads the full purchase state itself.
     */
    private val iBillingHandler: BillingProcessor.IBillingHandler = object : BillingProcessor.IBillingHandler {
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {}
        override fun onPurchaseHistoryRestored() {}
        override fun onBillingError(errorCode: Int, error: Throwable?) {}
        override fun onBillingInitialized() {
            try {
                if (billingProcessor != null && billingProcessor!!.isConnected) {
                    updateProUI()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * First step of a chain: owned purchases are reloaded, then the lifetime product is checked,
     * then subscriptions, then the result is stored and the banner refreshed. Each step calls the
     * next from a finally block or the error callback, so the chain reaches refreshIABUI even when
     * a step fails.
     */
    fun updateProUI() {
        try {
            if (billingProcessor != null && isAvailable) {
                if (billingProcessor != null && billingProcessor!!.isConnected) {
                    // Premium state is cleared before the async reload, so a purchase that is no
                    // longer owned stays cleared unless a later step sets it again.
                    subscribedSKU = ""
                    isSubscribed = false
                    storeUserData.setString("PREMIUM_SKUID", "")
                    storeUserData.setString("PRO_SUCCESS_MESSAGE", "")
                    billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
                        override fun onPurchasesSuccess() {
                            try {
                                if (billingProcessor != null) {
                                    restoreProductPurchases(billingProcessor!!)
                                }
                            } catch (error: Exception) {
                                error.printStackTrace()
                            } finally {
                                if (billingProcessor != null) {
                                    loadProductDetails()
                                }
                            }
                        }

                        override fun onPurchasesError() {
                            if (billingProcessor != null) {
                                loadProductDetails()
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries the single one-time product and, if billingProcessor reports it purchased, marks the
     * user subscribed and stores its id plus the lifetime success message. A null or empty
     * response just moves on to loadSubscriptionDetails.
     */
    private fun loadProductDetails() {
        try {
            val skuList = ArrayList<String>()
            skuList.add("prod.lifetime")
            billingProcessor!!.getPurchaseListingDetailsAsync(skuList,
                object : BillingProcessor.ISkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                        try {
                            if (products != null && products.isNotEmpty()) {
                                for (details in products) {
                                    if (billingProcessor != null && details != null) {
                                        if (billingProcessor!!.isPurchased(details.productId)) {
                                            isSubscribed = true
                                            subscribedSKU = details.productId
                                            storeUserData.setString("PREMIUM_SKUID", details.productId)
                                            storeUserData.setString("PRO_SUCCESS_MESSAGE", MyApplication.context!!.getString(R.string.lifetime_premium_success))
                                        }
                                    }
                                }
                            }
                        } catch (error: Exception) {
                            error.printStackTrace()
                        } finally {
                            if (billingProcessor != null) {
                                loadSubscriptionDetails()
                            }
                        }
                    }

                    override fun onSkuDetailsError(error: String?) {
                        if (billingProcessor != null) {
                            loadSubscriptionDetails()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the monthly and yearly subscription ids; any that isSubscribed reports active
     * overwrites subscribedSKU, so with both active the one listed last in the response wins.
     */
    private fun loadSubscriptionDetails() {
        try {
            val skuList = ArrayList<String>()
            skuList.add("sub.month")
            skuList.add("sub.year")
            billingProcessor!!.getSubscriptionsListingDetailsAsync(skuList,
                object : BillingProcessor.ISkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                        try {
                            if (products != null && products.isNotEmpty()) {
                                for (details in products) {
                                    if (billingProcessor!!.isSubscribed(details.productId)) {
                                        subscribedSKU = details.productId
                                        isSubscribed = true
                                        storeUserData.setString("PREMIUM_SKUID", subscribedSKU)
                                        prepareProSuccessString(details, billingProcessor!!)
                                    }
                                }
                            }
                        } catch (error: Exception) {
                            error.printStackTrace()
                        } finally {
                            updateIABDetails()
                        }
                    }

                    override fun onSkuDetailsError(error: String?) {
                        updateIABDetails()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Persists the final flag under IS_PREMIUM_PURCHASED; refreshIABUI runs in finally, so the
     * banner is updated even if the write throws.
     */
    private fun updateIABDetails() {
        try {
            storeUserData.setBoolean("IS_PREMIUM_PURCHASED", this.isSubscribed)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            refreshIABUI()
        }
    }

    /**
     * Visibility follows MyApplication.instance.isPremiumVersion, not the isSubscribed value just
     * computed here.
     */
    private fun refreshIABUI() {
        try {
            if (MyApplication.instance.isPremiumVersion) {
                binding.banneradLayout.visibility = View.GONE
            } else {
                val admobUtils = MyApplication.instance.admobUtils
                admobUtils?.loadBannerAd(this, binding.banneradLayout, getString(R.string.admob_banner_id_all), "")
                binding.banneradLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request code 99 is the one onRequestPermissionsResult matches; only WRITE_EXTERNAL_STORAGE
     * is asked for.
     */
    fun checkPermissions() {
        try {
            if (!hasStoragePermissions()) {
                val perms: MutableList<String> = ArrayList()
                val permsRequestCode = 99
                if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (perms.isNotEmpty()) {
                    requestPermissions(perms.toTypedArray(), permsRequestCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes media items by content URI in a way that depends on the Android version; on Android
     * 10 and later the outcome may come back through onActivityResult with the given requestCode
     * rather than at once.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun delete(activity: Activity, uriList: ArrayList<Uri?>, requestCode: Int) {
        val contentResolver: ContentResolver = activity.contentResolver
        // Android 11 and later: the system shows its own confirmation for the whole list, and
        // deletion happens only if the user accepts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pi: PendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
            startIntentSenderForResult(pi.intentSender, requestCode, null, 0, 0, 0, null)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            try {
                for (uri in uriList) {
                    contentResolver.delete(uri!!, null, null)
                }
            } catch (securityException: RecoverableSecurityException) {
                val recoverableSecurityException = securityException
                val intentSender: IntentSender = recoverableSecurityException.userAction.actionIntent.intentSender
                startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
            }
        } else {
            // Below Android 10 the resolver deletes directly with no user prompt.
            for (uri in uriList) {
                contentResolver.delete(uri!!, null, null)
            }
        }
    }

    /**
     * Finds the first image row in external MediaStore whose DISPLAY_NAME matches the given name
     * and builds its content URI by appending the row id, e.g. id 57 gives EXTERNAL_CONTENT_URI +
     * "/57". Returns null when no row matches.
     */
    fun getUriFromDisplayName(context: Context, displayName: String): Uri? {
        var uri: Uri? = null
        val projections = arrayOf(MediaStore.Images.Media._ID)
        // The name is bound as a LIKE pattern argument, so any % or _ inside it act as wildcards.
        val selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?"
        val selectionArgs = arrayOf(displayName)
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections, selection, selectionArgs, null)!!
        cursor.moveToFirst()
        if (cursor.count > 0) {
            val idIndex = cursor.getColumnIndex(projections[0])
            val id = cursor.getLong(idIndex)
            cursor.close()
            uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + id)
        } else {
            cursor.close()
        }
        return uri
    }

    /**
     * Only a confirmed request with code 124 (the delete request from deleteRows) triggers a
     * reload, done without the progress spinner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 124) {
            try {
                AccessFilesTask(false).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Explains a denied permission and offers to open this app's system settings page, where
     * storage access can be granted by hand.
     */
    private fun showCustomDialog(msg: String) {
        try {
            if (mActivity != null && !mActivity!!.isDestroyed) {
                val builder = AlertDialog.Builder(mActivity!!, R.style.AppCompatAlertDialogStyle3)
                builder.setMessage(msg)
                builder.setPositiveButton(R.string.label_grant) { dialog: DialogInterface?, which: Int ->
                    val uri = Uri.fromParts("package", mActivity!!.packageName, null)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    alertDialog!!.dismiss()
                }
                builder.setNegativeButton(R.string.label_cancel) { dialog: DialogInterface?, which: Int -> alertDialog!!.dismiss() }
                alertDialog = builder.create()
                if (!alertDialog!!.isShowing) {
                    alertDialog!!.show()
                }
                // AlertDialog creates its buttons and message view when shown, so styling is
                // applied after show(); before that getButton would not return them.
                val positiveButton = alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE) as TextView
                positiveButton.setTextColor(ContextCompat.getColor(mActivity!!, R.color.pure_black_cp))
                positiveButton.textSize = 14f
                positiveButton.typeface = Typeface.createFromAsset(mActivity!!.assets, "fonts/roboto_medium.ttf")
                val negativeButton = alertDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE) as TextView
                negativeButton.setTextColor(ContextCompat.getColor(mActivity!!, R.color.pure_black_cp))
                negativeButton.textSize = 14f
                negativeButton.typeface = Typeface.createFromAsset(mActivity!!.assets, "fonts/roboto_medium.ttf")
                val messageText = alertDialog!!.window!!.findViewById<TextView>(android.R.id.message)
                messageText!!.setTextColor(ContextCompat.getColor(mActivity!!, R.color.pure_black_cp))
                messageText.textSize = 14f
                messageText.typeface = Typeface.createFromAsset(mActivity!!.assets, "fonts/roboto_regular.ttf")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a dialog from R.layout.dialog_confirmation with up to three text buttons. Click
     * listeners go straight onto the layout's TextViews, so tapping them does not dismiss the
     * dialog by itself; callers dismiss through alertDialog.
     */
    fun showCustomAlertDialog(
        title: String = "",
        message: String = "",
        positionButtonText: String = "",
        negativeButtonText: String = "",
        neutralButtonText: String = "",
        isCancelable: Boolean = true,
        negativeClickListener: View.OnClickListener? = null,
        positiveClickListener: View.OnClickListener? = null,
        neutralClickListener: View.OnClickListener? = null,
        onKeyListener: DialogInterface.OnKeyListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onCancelListener: DialogInterface.OnCancelListener? = null,
        isPositiveButtonBold: Boolean = false,
        isNeutralButtonBold: Boolean = false
    ) {
        try {
            val builder = AlertDialog.Builder(mActivity, R.style.CustomAlertDialog)
            val dialogView = mActivity.layoutInflater.inflate(R.layout.dialog_confirmation, null)
            dialogView.findViewById<AppCompatTextView>(R.id.textViewTitle).text = title
            dialogView.findViewById<AppCompatTextView>(R.id.textViewMessage).text = message
            dialogView.findViewById<TextView>(R.id.textViewYes).text = positionButtonText
            dialogView.findViewById<TextView>(R.id.textViewNo).text = negativeButtonText
            dialogView.findViewById<TextView>(R.id.textViewNeutral).text = neutralButtonText
            // Buttons and title without text are hidden
            dialogView.findViewById<AppCompatTextView>(R.id.textViewTitle).visibility =
                if (title.isNotEmpty()) View.VISIBLE else View.GONE
            dialogView.findViewById<TextView>(R.id.textViewYes).visibility =
                if (positionButtonText.isNotEmpty()) View.VISIBLE else View.GONE
            dialogView.findViewById<TextView>(R.id.textViewNo).visibility =
                if (negativeButtonText.isNotEmpty()) View.VISIBLE else View.GONE
            // view4 is hidden and shown together with the neutral button.
            dialogView.findViewById<View>(R.id.view4).visibility =
                if (neutralButtonText.isNotEmpty()) View.VISIBLE else View.GONE
            dialogView.findViewById<TextView>(R.id.textViewNeutral).visibility =
                if (neutralButtonText.isNotEmpty()) View.VISIBLE else View.GONE
            if (isPositiveButtonBold) {
                dialogView.findViewById<TextView>(R.id.textViewYes).typeface =
                    ResourcesCompat.getFont(mActivity, R.font.roboto_regular)
                dialogView.findViewById<TextView>(R.id.textViewYes).typeface =
                    ResourcesCompat.getFont(mActivity, R.font.roboto_bold)
            }
            if (isNeutralButtonBold) {
                dialogView.findViewById<TextView>(R.id.textViewYes).typeface =
                    ResourcesCompat.getFont(mActivity, R.font.roboto_bold)
                dialogView.findViewById<TextView>(R.id.textViewNeutral).typeface =
                    ResourcesCompat.getFont(mActivity, R.font.roboto_bold)
            }
            builder.setView(dialogView)
            alertDialog = builder.create()
            // The dialog is only shown while the activity is alive; listeners and cancelability
            // are still attached afterwards either way.
            if (!mActivity.isDestroyed) {
                if (alertDialog != null && !alertDialog!!.isShowing) {
                    alertDialog!!.show()
                }
            }
            // Set after show(); for the delete prompt this is true, so back or outside taps cancel
            // it.
            alertDialog!!.setCancelable(isCancelable)
            dialogView.findViewById<TextView>(R.id.textViewYes).setOnClickListener(positiveClickListener)
            dialogView.findViewById<TextView>(R.id.textViewNo).setOnClickListener(negativeClickListener)
            dialogView.findViewById<TextView>(R.id.textViewNeutral).setOnClickListener(neutralClickListener)
            alertDialog!!.setOnDismissListener(onDismissListener)
            alertDialog!!.setOnCancelListener(onCancelListener)
            alertDialog!!.setOnKeyListener(onKeyListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; no other permission is checked.
     */
    private fun hasStoragePermissions(): Boolean {
        val permsReadStorage = ContextCompat.checkSelfPermission(mActivity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val perms: MutableList<String?> = ArrayList()
        if (permsReadStorage != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return perms.size == 0
    }

    /**
     * For request 99, any WRITE_EXTERNAL_STORAGE entry that comes back denied shows the settings
     * dialog; otherwise the list is reloaded with the spinner. Other request codes go to the
     * superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var showDailog = false
        if (requestCode == 99) {
            var i = 0
            val len = permissions.size
            while (i < len) {
                val permission = permissions[i]
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showDailog = true
                    }
                }
                i++
            }
            if (showDailog) {
                val msg = getString(R.string.allow_permission)
                showCustomDialog(msg)
            } else {
                AccessFilesTask(true).execute()
            }
            // Returns early so the superclass does not also handle request 99.
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Selects every item and syncs the bar: with at least one item the title shows the count, e.g.
     * 7 files give "7"; an empty list finishes the mode.
     */
    private fun selectAll() {
        savedAdapter!!.selectAll()
        val count = savedAdapter!!.selectedItemCount
        if (actionMode != null) {
            if (count == 0) {
                actionMode!!.finish()
                actionMode = null
            } else {
                actionMode!!.title = count.toString()
                actionMode!!.invalidate()
            }
        }
    }

    /**
     * Loads the saved images in the background and rebinds the grid. isShowProgress is false only
     * for the reload after a confirmed delete request, so that reload shows no spinner.
     */
    internal inner class AccessFilesTask(val isShowProgress: Boolean) : CoroutineAsyncTask<Void?, Void?, Void?>() {
        /**
         * Hides the empty-state view while loading so it does not flash before the result arrives.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            if (isShowProgress) {
                if (binding.progressarSaved != null) {
                    binding.progressarSaved.visibility = View.VISIBLE
                }
                if (binding.laoutEmpty != null) {
                    binding.laoutEmpty.visibility = View.GONE
                }
            }
        }

        /**
         * Written in doInBackground and read in onPostExecute; it stays empty if the lookup
         * throws, which leaves an empty list and shows the empty view.
         */
        private var found = ArrayList<File>()

        /**
         * Runs off the main thread and only reads the folder: fileList, which the shown adapter
         * holds, is rewritten in onPostExecute on the main thread, where the adapter is rebuilt.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                found = FileUtils.getPhoneSavedImages(mActivity!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Runs on the main thread: it copies the result into fileList, then builds a new layout
         * manager and a new SavedAdapter every time, so earlier selections and scroll position are
         * dropped.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            fileList.clear()
            fileList.addAll(found)
            if (isShowProgress) {
                if (binding.progressarSaved != null) {
                    binding.progressarSaved.visibility = View.GONE
                }
            }
            try {
                if (binding.laoutEmpty != null) {
                    binding.laoutEmpty.visibility = if(fileList.isEmpty()) View.VISIBLE else View.GONE
                }
                binding.rvSaved.setHasFixedSize(true)
                val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // Lets the staggered grid move items between columns to close gaps left by images
                // of different heights.
                staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                binding.rvSaved.layoutManager = staggeredGridLayoutManager
                savedAdapter = SavedAdapter(mActivity, fileList, binding.rvSaved)
                binding.rvSaved.adapter = savedAdapter
                binding.rvSaved.setItemViewCacheSize(20)
                binding.rvSaved.addOnScrollListener(ScrollListener())
                binding.toTheTop.setOnClickListener { view: View -> onScrollToTopClick(this@SavedActivity, view) }
                savedAdapter!!.setOnItemClickListener { arg0: AdapterView<*>?, v: View?, position: Int, arg3: Long ->
                    onItemClick(this@SavedActivity, arg0, v, position, arg3)
                }
                // Returning false leaves the event unconsumed; the long press both starts
                // selection mode and toggles the pressed item.
                savedAdapter!!.setOnItemLongClickListener(AdapterView.OnItemLongClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    enableActionMode(position)
                    false
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the back-to-top button whenever the list can still scroll upward (direction -1),
         * i.e. it is not at the first row, and hides it once the top is reached.
         */
        internal inner class ScrollListener : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.toTheTop.visibility = if(recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Starts the contextual bar on the first selection only; later calls reuse the running mode
     * and just toggle the item.
     */
    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback!!)
        }
        toggleSelection(position)
    }

    /**
     * Keeps the bar in step with the adapter: zero selections finish the mode and reset the
     * select-all icon; otherwise the title shows the count and the icon is active only when every
     * file is selected, e.g. 5 of 5 gives the active icon, 4 of 5 the plain one.
     */
    private fun toggleSelection(position: Int) {
        savedAdapter!!.toggleSelection(position)
        val count = savedAdapter!!.selectedItemCount
        if (count == 0) {
            if (actionMode != null) {
                if (actionMode!!.menu != null) {
                    val selectAllMenuItem = actionMode!!.menu.findItem(R.id.action_select_all)
                    selectAllMenuItem.setIcon(R.drawable.ic_selectall)
                }
                actionMode!!.finish()
                actionMode = null
            }
        } else {
            if (actionMode != null) {
                actionMode!!.title = count.toString()
                actionMode!!.invalidate()
                if (count == fileList.size) {
                    if (actionMode!!.menu != null) {
                        val selectAllMenuItem = actionMode!!.menu.findItem(R.id.action_select_all)
                        selectAllMenuItem.setIcon(R.drawable.ic_selectall_ac)
                    }
                } else {
                    if (actionMode!!.menu != null) {
                        val selectAllMenuItem = actionMode!!.menu.findItem(R.id.action_select_all)
                        selectAllMenuItem.setIcon(R.drawable.ic_selectall)
                    }
                }
            }
        }
    }

    /**
     * Deletes the selected files. Selection indices are walked from last to first so that, with
     * ascending indices, removing an entry from fileList does not shift indices still waiting to
     * be handled.
     */
    private fun deleteRows() {
        val items = savedAdapter!!.getSelectedItems()
        val selectedPathList = ArrayList<String?>()
        val selectedUrisList = ArrayList<Uri?>()
        var i = items.size - 1
        while (i >= 0) {
            val data = items[i]
            // URIs are collected on every version but used only for the Android 11 request; paths
            // are collected for the media rescan on older versions.
            selectedUrisList.add(getUriFromDisplayName(mActivity!!, fileList[data].name))
            selectedPathList.add(fileList[data].absolutePath)
            // Below Android 11 each file is deleted and removed from the list right away; from
            // Android 11 the list is left untouched here and refreshed by the reload after the
            // system dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                fileList[data].delete()
                // Falls back to the canonical path and then to the app's private files
                var isDeleted = true
                if (fileList[data].exists()) {
                    fileList[data].canonicalFile.delete()
                    if (fileList[data].exists()) {
                        isDeleted = deleteFile(fileList[data].name)
                    }
                }
                // isDeleted turns false only when the private-files fallback fails; the entry is
                // then kept in fileList and stays on screen.
                if (isDeleted) {
                    fileList.removeAt(data)
                    notifyAdapter(data)
                }
            }
            i--
        }

        // From Android 11 the files are removed through a MediaStore delete request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            delete(mActivity!!, selectedUrisList, 124)
        } else {
            // Both lists gain one entry per selected item, so sizing by the URI list also fits
            // every path.
            val stringArray = arrayOfNulls<String>(selectedUrisList.size)
            selectedPathList.toArray(stringArray as Array<String?>)
            // Rescanning the deleted paths lets MediaStore drop its entries for them; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(mActivity, stringArray, null
            ) { pathname, uri -> }
            // Rebinds the remaining items so their positions match the trimmed fileList.
            savedAdapter!!.notifyItemRangeChanged(0, fileList.size)
            if (fileList.isEmpty()) {
                binding.laoutEmpty.visibility = View.VISIBLE
            } else {
                binding.laoutEmpty.visibility = View.GONE
            }
        }
        // Ends selection mode on both routes; on Android 11 this happens before the user answers
        // the system dialog.
        if (actionMode != null) {
            actionMode!!.finish()
            actionMode = null
        }
    }

    /**
     * Tells the adapter one row at this position is gone, rebinds the rows after it so their
     * positions line up, and toggles the empty view when the last file was removed.
     */
    private fun notifyAdapter(position: Int) {
        try {
            if (savedAdapter != null) {
                savedAdapter!!.notifyItemRemoved(position)
                savedAdapter!!.notifyItemRangeChanged(position, fileList.size)
                if (fileList.isEmpty()) {
                    binding.laoutEmpty.visibility = View.VISIBLE
                } else {
                    binding.laoutEmpty.visibility = View.GONE
                }
                savedAdapter!!.notifyDataChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drives the contextual bar inflated from R.menu.menu_saved: select-all toggles between all
     * and none, and delete either deletes at once or asks first, depending on the Android version.
     */
    internal inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val inflater = mode!!.menuInflater
            inflater.inflate(R.menu.menu_saved, menu)
            return true
        }

        /**
         * Returning false means nothing in the menu is refreshed when invalidate() is called; icon
         * changes are made directly on the menu items instead.
         */
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item!!.itemId) {
                R.id.action_select_all -> {
                    // When everything is already selected, the tap clears the selection and closes
                    // the bar instead of selecting again.
                    if (savedAdapter!!.selectedItemCount == fileList.size) {
                        item.setIcon(R.drawable.ic_selectall)
                        savedAdapter!!.clearSelections()
                        if (actionMode != null) {
                            actionMode!!.finish()
                            actionMode = null
                        }
                    } else {
                        item.setIcon(R.drawable.ic_selectall_ac)
                        selectAll()
                    }
                    true
                }
                R.id.action_delete -> {
                    try {
                        if (Utils.checkClickTime()) {
                            // From Android 11 the system delete dialog serves as confirmation, so
                            // no in-app prompt is shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                deleteRows()
                            } else {
                                // Arguments are positional: the "no" label and a dismiss handler
                                // land on textViewYes, and the "delete" label with
                                // onConfirmDeleteClick lands on textViewNo, so the button showing
                                // "delete" is the one that deletes. Plural texts are used when
                                // more than one item is selected.
                                showCustomAlertDialog(
                                    if (savedAdapter!!.getSelectedItems().size > 1) getString(R.string.delete_image) else getString(R.string.delete_image1),
                                    if (savedAdapter!!.getSelectedItems().size > 1) getString(R.string.delete_dialog_subtext_plural) else getString(R.string.delete_dialog_subtext),
                                    getString(R.string.no),
                                    getString(R.string.delete),
                                    "",
                                    true,
                                    { view: View? -> onConfirmDeleteClick(this@SavedActivity, view) },
                                    { _: View? -> alertDialog?.dismiss() }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    true
                }
                else -> false
            }
        }

        /**
         * Runs however the mode ends, including the system back action, so selections are always
         * cleared with the bar.
         */
        override fun onDestroyActionMode(mode: ActionMode?) {
            savedAdapter!!.clearSelections()
            if (actionMode != null) {
                actionMode = null
            }
        }
    }

    /**
     * Static handlers take the activity explicitly; being in the companion object, they can reach
     * its private members such as savedAdapter and deleteRows.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: SavedActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun onScrollToTopClick(activity: SavedActivity, view: View?) = with(activity) {
            binding.toTheTop.visibility = View.GONE
            binding.rvSaved.scrollToPosition(0)
        }

        @JvmStatic
        fun onItemClick(activity: SavedActivity, arg0: AdapterView<*>?, v: View?, position: Int, arg3: Long) = with(activity) {
            if (savedAdapter!!.selectedItemCount > 0) {
                enableActionMode(position)
            } else {
                if (Utils.checkClickTime()) {
                    Utils.filesList = fileList
                    val intent = Intent(mActivity, SavedDetailsActivity::class.java)
                            .putExtra("data", fileList)
                            .putExtra("isFromSaved", true)
                            .putExtra("position", position)
                            .putExtra("savedPath", fileList[position].absolutePath)
                    startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun onConfirmDeleteClick(activity: SavedActivity, view: View?) {
            activity.deleteRows()
            activity.alertDialog?.dismiss()
        }
    }
}
