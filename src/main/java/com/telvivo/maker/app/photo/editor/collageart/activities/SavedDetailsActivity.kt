/*
 * Shows a set of saved image files in a swipeable pager and lets the user share whichever file is
 * on screen. The file list and starting index come from the launching intent; onCreate opens the
 * pager at that index and keeps `path` in step with the selected page. Each share button's handler
 * passes `path` and the root layout to a share helper, but only when `Utils.checkClickTime()`
 * allows it. A banner ad is shown unless the app is premium, and the four share buttons slide in
 * one after another.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.adapter.SavedPreviewAdapter
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivitySavedDetailsBinding
import com.telvivo.maker.app.photo.editor.collageart.utils.AnimUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SavedDetailsActivity : BaseActivity(){
    private lateinit var binding: ActivitySavedDetailsBinding
    private var toast: Toast? = null
    /**
     * Index of the file to show first, read from the "position" extra, or 0 if the extra is
     * missing.
     */
    private var getPosition: Int? = null
    /**
     * Absolute path of the file on the current page. Every share action reads this value.
     */
    private var path: String? = null
    private var list: ArrayList<File>? = ArrayList<File>()
    /**
     * Intent extra keys that the caller must use for the file list and the start index.
     */
    private var DATA = "data"
    private var POSITION = "position"

    /**
     * Starts the ad SDK setup on the main dispatcher. An exception thrown while launching is
     * printed, not rethrown.
     */
    private fun initViews() {
        try {
            launch(Dispatchers.Main) {
                MyApplication.instance.admobInit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Premium users get the banner hidden and no ad setup. Others get the ad setup, then a banner
     * load into `adView`.
     */
    private fun isProOrNot() {
        if (MyApplication.instance.isPremiumVersion) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.VISIBLE
            initViews()
            MyApplication.instance.admobUtils!!.loadBannerAd(this, binding.adView, getString(
                    R.string.admob_banner_id_all
                ), ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isProOrNot()
        binding.savedDetailsToolbar.titleToolbar.text = getString(R.string.saved)

        binding.savedDetailsToolbar.navBackArrow.setOnClickListener(BaseActivityClickListener(this, 1))

        getPosition = intent.getIntExtra(POSITION, 0)

        // Unchecked cast of the serialized extra. The caller must put an ArrayList<File> under the
        // "data" key.
        list = intent.getSerializableExtra(DATA) as ArrayList<File>?
        path = list?.get(getPosition!!)?.absolutePath

        // No adapter is created when the list extra is absent.
        val savedPreviewAdapter = list?.let { SavedPreviewAdapter(this, it) }
        binding.viewPagerMain.adapter = savedPreviewAdapter
        binding.viewPagerMain.apply {
            // Passing false jumps straight to the start page without a scroll animation.
            setCurrentItem(getPosition!!, false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: opening at index 2 sets `path` to list[2]; swiping once to the
                    // right sets it to list[3].
                    path = list?.get(position)?.absolutePath
                }
            })
        }

        binding.imgShareAllSaved.setOnClickListener {
            shareToAllClicked(
                this,
                it
            )
        }
        // The delays step by 100 ms (50, 150, 250, 350), so the buttons appear in sequence.
        binding.imgShareAllSaved.postDelayed(Runnable { slideInButton(binding.imgShareAllSaved) }, 50)
        binding.imgShareWpSaved.postDelayed(MultiActionRunnable(this, 0), 150)
        binding.imgShareFbSaved.postDelayed(Runnable { slideInFacebookButton(this) }, 250)
        binding.imgShareInstaSaved.postDelayed(Runnable { slideInInstagramButton(this) }, 350)

        binding.imgShareWpSaved.setOnClickListener {
            if (Utils.checkClickTime()) {
                shareToWhatsApp(binding.mainLayout, path!!)
            }
        }

        binding.imgShareFbSaved.setOnClickListener { shareToFacebookClicked(this, it) }
        binding.imgShareInstaSaved.setOnClickListener {
            shareToInstagramClicked(this, it)
        }
    }

    private fun slideInButton(imgShare: AppCompatImageView) {
        AnimUtils.slideUpFast(mActivity, imgShare)
    }

    /**
     * These helpers take the activity as a parameter, so they can read its private `binding` and
     * `path` without holding a reference of their own.
     */
    companion object {
        @JvmStatic
        fun shareToInstagramClicked(onlyClass: SavedDetailsActivity, it: View) {
            if (Utils.checkClickTime()) {
                onlyClass.shareToInstagram(onlyClass.binding.mainLayout, onlyClass.path!!)
            }
        }

        @JvmStatic
        fun shareToFacebookClicked(onlyClass: SavedDetailsActivity, it: View) {
            if (Utils.checkClickTime()) {
                onlyClass.shareToFacebook(onlyClass.binding.mainLayout, onlyClass.path!!)
            }
        }

        @JvmStatic
        fun shareToAllClicked(onlyClass: SavedDetailsActivity, it: View) {
            if (Utils.checkClickTime()) {
                onlyClass.shareToAll(onlyClass.binding.mainLayout, onlyClass.path!!)
            }
        }

        @JvmStatic
        fun backArrowClicked(activity: SavedDetailsActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun slideInWhatsAppButton(activity: SavedDetailsActivity) = activity.slideInButton(activity.binding.imgShareWpSaved)

        @JvmStatic
        fun slideInFacebookButton(activity: SavedDetailsActivity) = activity.slideInButton(activity.binding.imgShareFbSaved)

        @JvmStatic
        fun slideInInstagramButton(activity: SavedDetailsActivity) = activity.slideInButton(activity.binding.imgShareInstaSaved)
    }
}
