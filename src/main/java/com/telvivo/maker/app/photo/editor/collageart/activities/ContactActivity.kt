/*
 * Lets the user write a feedback or issue message, attach up to three picked images and send it
 * all by email. onCreate wires the image cards, the two radio choices, the submit button and a
 * text watcher. Tapping a card records the slot in selectedId and opens a content picker; the
 * result callback reads selectedId to store the returned Uri in the matching pathImage field and
 * show it. The submit handler collects the picked Uris plus a bug file Uri, reads the stored
 * address and hands everything to Utils.openEmailWithUri. A separate storage-permission path can
 * also open the picker, or show a dialog that leads to the app's settings.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityContactBinding
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

class ContactActivity : BaseActivity(), View.OnClickListener {
    /**
     * Slot whose image the next picker result fills: 1 to 3 match the three cards, and the
     * starting 0 matches none, so a result arriving then is dropped.
     */
    private var selectedId = 0
    /**
     * Picked image Uris per slot; null until a pick succeeds, and a later pick for the same slot
     * replaces the earlier one. Null slots are left out when submitting.
     */
    private var pathImage1: Uri? = null
    private var pathImage2: Uri? = null
    private var pathImage3: Uri? = null
    /**
     * Holds the most recently created permission dialog so its button handlers and
     * onSettingsDialogClick can dismiss it.
     */
    var alertDialog1: AlertDialog? = null
    /**
     * Request code that onRequestPermissionsResult matches to tell its own storage request apart
     * from others.
     */
    private val PERMISSION_CODE_PHOTO = 1

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * created, which the Activity Result API requires. Any result other than RESULT_OK, such as
     * backing out of the picker, leaves every slot unchanged.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val uri = data!!.data
                // Example: tapping cardImg2 sets selectedId to 2, so the returned Uri lands in
                // pathImage2 and is drawn into imgSS2 while the other slots keep their values.
                if (selectedId == 1) {
                    pathImage1 = uri
                    // Glide is given the activity, so the load is tied to its lifecycle.
                    Glide.with(this).load(uri).into(binding.imgSS1)
                }
                if (selectedId == 2) {
                    pathImage2 = uri
                    Glide.with(this).load(uri).into(binding.imgSS2)
                }
                if (selectedId == 3) {
                    pathImage3 = uri
                    Glide.with(this).load(uri).into(binding.imgSS3)
                }
            }
        }


    /**
     * Assigned in onCreate; the picker callback and the companion handlers all read it, so they
     * depend on onCreate having run.
     */
    private lateinit var binding: ActivityContactBinding

    /**
     * Dispatches on the tapped view's id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cardImg1 -> {
                // selectedId is set before the click-time check, so a throttled tap still changes
                // which slot a later result fills. The picker hands back a readable Uri, so no
                // storage permission is asked first.
                selectedId = 1
                if (Utils.checkClickTime()) {
                    getPhoto()
                }
            }

            R.id.cardImg2 -> {
                selectedId = 2
                if (Utils.checkClickTime()) {
                    getPhoto()
                }
            }

            R.id.cardImg3 -> {
                selectedId = 3
                if (Utils.checkClickTime()) {
                    getPhoto()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contactToolbar.navBackArrow.setOnClickListener(BaseActivityClickListener(this, 0))

        binding.contactToolbar.titleToolbar.text = getString(R.string.contact)
        binding.cardImg1.setOnClickListener(this)
        binding.cardImg2.setOnClickListener(this)
        binding.cardImg3.setOnClickListener(this)

        // Starts disabled and greyed, the same state the text watcher sets for blank text, so an
        // untouched form cannot be sent.
        binding.submitBtn.isEnabled = false
        binding.submitBtn.setTextColor(ContextCompat.getColor(this, R.color.dark_gray_cp));
        binding.submitBtn.setBackgroundResource(R.drawable.submit_disable_btn);

        // Feedback is preselected, so the email subject defaults to the feedback string.
        binding.feedback.isChecked = true
        binding.feedback.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.ic_radio_ac)

        // The two radio views are kept in step by hand: each handler acts only when its own view
        // is checked, then gives it the active icon and unchecks the other.
        binding.feedback.setOnClickListener({ view: View -> ContactActivity.onFeedbackClick(this@ContactActivity,view) })
        binding.issue.setOnClickListener {
            if (binding.issue.isChecked) {
                binding.issue.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_radio_ac)
                binding.feedback.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_radio)
                binding.feedback.isChecked = false
            }
        }


        binding.submitBtn.setOnClickListener ({ view: View -> ContactActivity.onSubmitClick(this@ContactActivity,view) })

        // Re-evaluates the submit button on every edit, so deleting all text disables it again.
        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // isBlank is true for empty or whitespace-only text: "   " keeps submit disabled,
                // while " hi" enables it; the message is trimmed again when sent.
                val isWhiteSpaceAllArray = s.isBlank()
                if (isWhiteSpaceAllArray) {
                    binding.submitBtn.isEnabled = false
                    binding.submitBtn.setTextColor(
                        ContextCompat.getColor(
                            this@ContactActivity,
                            R.color.dark_gray_cp
                        )
                    );
                    binding.submitBtn.setBackgroundResource(R.drawable.submit_disable_btn);
                } else {
                    binding.submitBtn.isEnabled = true
                    binding.submitBtn.setTextColor(
                        ContextCompat.getColor(
                            this@ContactActivity,
                            R.color.extra_extra_light_gray_cp
                        )
                    );
                    binding.submitBtn.setBackgroundResource(R.drawable.continue_btn);
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    /**
     * Opens the picker directly only when both storage permissions are held. Otherwise it requests
     * just WRITE_EXTERNAL_STORAGE if that is missing; if write is granted but read is not, the
     * list stays empty and neither a request nor the picker follows. Exceptions are printed and
     * swallowed.
     */
    private fun checkPermission() {
        try {
            if (!hasStoragePermissions()) {
                if (mActivity != null) {
                    val permissionsCheckWrite = ContextCompat.checkSelfPermission(
                        mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val permissionsStorage: MutableList<String> = ArrayList()
                    if (permissionsCheckWrite != PackageManager.PERMISSION_GRANTED) {
                        permissionsStorage.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (permissionsStorage.isNotEmpty()) {
                        requestPermissions(
                            permissionsStorage.toTypedArray(),
                            PERMISSION_CODE_PHOTO
                        )
                    }
                }
            } else {
                getPhoto()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    private fun getPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only this activity's storage request code is handled here; any other code goes to the
        // superclass.
        when (requestCode) {
            PERMISSION_CODE_PHOTO -> {
                var denied = false
                // denied becomes true only when the write permission's entry is exactly
                // PERMISSION_DENIED. If the request is cancelled and the arrays come back empty,
                // denied stays false and the picker opens.
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            denied = true
                        }
                    }
                }
                if (denied) {
                    val permissionText = getString(R.string.allow_permission)
                    showCustomDialog(message = permissionText,
                        positiveButtonClick = { dialogInterface: DialogInterface, id: Int ->
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mActivity.packageName, null))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        })
                } else {
                    getPhoto()
                }
            }
            else -> {
                super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    private fun showCustomDialog(
        message: String,
        positiveButtonClick: DialogInterface.OnClickListener,
    ) {
        try {
            // Exceptions from building or styling the dialog are printed and swallowed, so a
            // failure here leaves the screen as it was.
            val dialog = AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle3)
            dialog.setMessage(message)
            // The positive button always opens the app settings; positiveButtonClick is not used.
            dialog.setPositiveButton(R.string.label_grant) { dialogInterface: DialogInterface, i: Int -> onSettingsDialogClick(this, dialogInterface, i) }
            // alertDialog1 is assigned on the next line, before the dialog is shown, so it refers
            // to this dialog by the time the button can be tapped.
            dialog.setNegativeButton(R.string.label_cancel) { dialogInterface: DialogInterface, i: Int -> alertDialog1!!.dismiss() }
            alertDialog1 = dialog.create()
            if (!alertDialog1!!.isShowing) {
                alertDialog1!!.show()
            }
            // Buttons and the message view are fetched only after show(), because AlertDialog
            // creates them when it is shown; each gets black 14sp text in a Roboto asset font.
            val alertTitle = alertDialog1!!.getButton(AlertDialog.BUTTON_POSITIVE)
            alertTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black_cp))
            alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            alertTitle.typeface = Typeface.createFromAsset(mActivity.assets, "fonts/roboto_medium.ttf")
            val alertTitle1 = alertDialog1!!.getButton(AlertDialog.BUTTON_NEGATIVE)
            alertTitle1.setTextColor(ContextCompat.getColor(mActivity, R.color.black_cp))
            alertTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            alertTitle1.typeface = Typeface.createFromAsset(mActivity.assets, "fonts/roboto_medium.ttf")
            // The message TextView is found through the standard android.R.id.message id in the
            // dialog window.
            val alertMessage = alertDialog1!!.window!!.findViewById<View>(android.R.id.message) as TextView
            alertMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.black_cp))
            alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            alertMessage.typeface = Typeface.createFromAsset(mActivity.assets, "fonts/roboto_regular.ttf")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * True only when both write and read external storage are granted; either one missing returns
     * false.
     */
    fun hasStoragePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Companion handlers take the activity explicitly and, being in the companion, can reach
         * its private fields. This one routes the tap to onBackPressed.
         */
        @JvmStatic
        fun onNavBackClick(contactActivity: ContactActivity, view: View) {
            contactActivity.onBackPressed()
        }

        /**
         * Attachments are ordered slot 1, slot 2, slot 3, then the bug file. Example: with only
         * slot 3 picked and a bug file present, the list is [pathImage3, bug file Uri].
         */
        @JvmStatic
        fun onSubmitClick(contactActivity: ContactActivity, view: View) {
            val fileList = java.util.ArrayList<Uri?>()
            if (contactActivity.pathImage1 != null) {
                fileList.add(contactActivity.pathImage1!!)
            }
            if (contactActivity.pathImage2 != null) {
                fileList.add(contactActivity.pathImage2!!)
            }
            if (contactActivity.pathImage3 != null) {
                fileList.add(contactActivity.pathImage3!!)
            }
            val zipUri = FileUtils.getBugFileUri(contactActivity.mActivity)
            if (zipUri != null) {
                fileList.add(zipUri)
            }
            // The recipient comes from stored user data under the FEEDBACK_EMAIL key.
            val email: String = contactActivity.storeUserData.getString("FEEDBACK_EMAIL")!!
            val message = contactActivity.binding.feedbackText.text.toString()
                .trim()
            // Subject follows the radio choice: the feedback string when feedback is checked,
            // otherwise the issue string.
            val subject: String = if (contactActivity.binding.feedback.isChecked) {
                contactActivity.getString(R.string.feedback)
            } else contactActivity.getString(R.string.issue)
            // The premium flag from the application instance is passed on unchanged to
            // Utils.openEmailWithUri.
            Utils.openEmailWithUri(contactActivity.mActivity, email, subject, message, fileList, MyApplication.instance.isPremiumVersion)
        }

        /**
         * Mirrors the issue listener in onCreate: when feedback is checked it takes the active
         * icon, and issue is reset and unchecked.
         */
        @JvmStatic
        fun onFeedbackClick(contactActivity: ContactActivity, view: View) {
            if (contactActivity.binding.feedback.isChecked) {
                contactActivity.binding.feedback.buttonDrawable =
                    ContextCompat.getDrawable(contactActivity, R.drawable.ic_radio_ac)
                contactActivity.binding.issue.buttonDrawable =
                    ContextCompat.getDrawable(contactActivity, R.drawable.ic_radio)
                contactActivity.binding.issue.isChecked = false
            }
        }

        /**
         * Opens this app's details page in system settings so the user can grant storage access
         * there, then dismisses the dialog.
         */
        @JvmStatic
        fun onSettingsDialogClick(contactActivity: ContactActivity, dialogInterface: DialogInterface, i: Int) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", contactActivity.mActivity.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contactActivity.startActivity(intent)
            contactActivity.alertDialog1!!.dismiss()

        }

    }
}
