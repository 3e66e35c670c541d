/*
 * Drives the collage editor: the picked photos are decoded, a frame is sized for the chosen ratio,
 * and a template puzzle in CollageView is filled with them. The bottom bar then offers layout,
 * ratio, border, background, filter, sticker and text panels, one at a time. closeAllPanel hides
 * every panel and clears the bar selection, so each opener calls it first and marks its own item
 * afterwards. The selected sticker or text is recorded in Constants, and resetFunction clears it.
 * Lists come from cached server answers, or else from the content server. Filters render from
 * fresh photo decodes, one cell after another, and each cell keeps an applied value and a
 * committed value so that close can revert.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.TransitionManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.hashone.logomaker.views.textview.CustomTextView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.adapter.BGBlurAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.BGCategoryItemAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.BGContentAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.CollageAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.FilterAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.FontAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.MainItemAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.RatioItemAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.StickerCategoryItemAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.StickerContentAdapter
import com.telvivo.maker.app.photo.editor.collageart.adapter.TextColorAdapter
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.base.CoroutineAsyncTask
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentItem
import com.telvivo.maker.app.photo.editor.collageart.classes.FontsData
import com.telvivo.maker.app.photo.editor.collageart.classes.MainFunctionItem
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.PuzzleRes
import com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter.RenderScriptLutColorFilter
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.DrawableUtils
import com.telvivo.maker.app.photo.editor.collageart.collage.view.AsyncBitmapCrop
import com.telvivo.maker.app.photo.editor.collageart.collage.view.AsyncMultiBitmapsCrop
import com.telvivo.maker.app.photo.editor.collageart.collage.view.CollageView
import com.telvivo.maker.app.photo.editor.collageart.collage.view.DefaultLayoutBuilder
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout
import com.telvivo.maker.app.photo.editor.collageart.collage.view.LayoutFactory
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityEditBinding
import com.telvivo.maker.app.photo.editor.collageart.databinding.DialogExitBinding
import com.telvivo.maker.app.photo.editor.collageart.databinding.DialogProgressSaveBinding
import com.telvivo.maker.app.photo.editor.collageart.filter.BlurItem
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterItem
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterUtils
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.IconBitmapPool
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor
import com.telvivo.maker.app.photo.editor.collageart.iab.PurchaseInfo
import com.telvivo.maker.app.photo.editor.collageart.retrofit.RetrofitHelper
import com.telvivo.maker.app.photo.editor.collageart.utils.ColorUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.EditUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType
import com.telvivo.maker.app.photo.editor.collageart.utils.FeatureUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.FileUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenshotUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.UrlUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.telvivo.maker.app.photo.editor.collageart.view.StickerView
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import com.telvivo.maker.app.photo.editor.collageart.collage.utils.FileUtils as CollageFileUtils

/**
 * The collage editor. It opens with the photos the gallery picked (extra "uriList") in the
 * first template for their count and offers, from the main bar: layout, ratio, border,
 * background, filter, sticker and text. A tapped cell gets its own panel (rotate, flip, replace,
 * filter). Save renders the collage with its stickers and text into Pictures/<app_folder_name>
 * and opens AfterSaveActivity; back asks first.
 */
class EditActivity : BaseActivity() {
    /**
     * Set once in onCreate before anything reads it; the companion handlers reach every view
     * through it.
     */
    lateinit var binding: ActivityEditBinding

    /**
     * Photos in pick order; cell i of a template is filled from entry i, and the blur list gets
     * one row per entry.
     */
    var uriList = ArrayList<Uri>()
    /**
     * Templates for the photo count from FeatureUtils.getCollageList; null until onCreate gets
     * past the empty-list check, so openTemplate and onCollageSelected treat null as nothing to
     * do.
     */
    var puzzles: ArrayList<PuzzleRes>? = null
    /**
     * templateNumber indexes puzzles and is what changeRatio rebuilds; templateName takes the
     * template's layoutPath, or an empty string when it has none.
     */
    var templateName: String = ""
    var templateNumber = 0
    /**
     * Only set to false here, by SaveTask when a save fails.
     */
    var isSaved = false
    /**
     * True while the panel of one tapped cell is open: filters then work on that cell only, and a
     * deselect reported by CollageView closes the panel.
     */
    var isSingleSelected = false
    /**
     * The text element the text panel works on; set when its editor opens and when an edit
     * returns, and set to null by removeCurrentText. The opacity bar, the delete and duplicate
     * icons and the frame handles do nothing while it is null.
     */
    var mCurrentTextArtView: CustomTextView? = null
    var textItemAdapter: RatioItemAdapter? = null
    var textColorAdapter: TextColorAdapter? = null
    var fontAdapter: FontAdapter? = null
    /**
     * Filter rows in adapter order; a cell's appliedFilter and lastappliedFilter are indexes into
     * this list, and index 0 is what a replaced photo is reset to.
     */
    var filterList = ArrayList<FilterItem>()

    private var mainItemAdapter: MainItemAdapter? = null
    private var collageAdapter: CollageAdapter? = null
    private var ratioAdapter: RatioItemAdapter? = null
    private var filterAdapter: FilterAdapter? = null
    private var bgCategoryAdapter: BGCategoryItemAdapter? = null
    private var bgContentAdapter: BGContentAdapter? = null
    private var bgBlurAdapter: BGBlurAdapter? = null
    private var stickerCategoryAdapter: StickerCategoryItemAdapter? = null
    private var stickerContentAdapter: StickerContentAdapter? = null

    /**
     * Built in initView; each entry's ratioW and ratioH size the frame and are also passed to the
     * save capture.
     */
    private var ratioList = ArrayList<MainFunctionItem>()
    /**
     * Index into ratioList; the default is replaced in initView by the first entry marked
     * selected, or by 0 when none is.
     */
    private var ratioIndex = 1
    /**
     * Ratio index at the moment the ratio panel opened, so that its close button can go back to
     * it.
     */
    private var ratioIndexOnOpen = 1
    /**
     * Margin, padding and radius bar positions, in that order, at the moment the border panel
     * opened.
     */
    private var borderOnOpen = intArrayOf(0, 0, 0)
    private var bgCategoryList = ArrayList<CategoriesClass>()
    private var bgContentList = ArrayList<ContentClass>()
    private var blurList = ArrayList<BlurItem>()
    /**
     * Last tapped background item, -1 for none; a second tap on the same image item turns it
     * instead of downloading it again.
     */
    private var selectedBgContent = -1
    /**
     * The bitmap now set as the background, kept so a repeat tap can rotate it; cleared when a
     * blur background is chosen.
     */
    private var backgroundBitmap: Bitmap? = null
    private var stickerCategoryList = ArrayList<CategoriesClass>()
    private var stickerContentList = ArrayList<ContentClass>()
    private var fontList = ArrayList<FontsData.Data>()
    private var textColorList = ArrayList<ContentClass>()
    private var exitDialog: Dialog? = null
    /**
     * Created lazily by applyLut on first use, or ahead of time by StubFilterTask, then reused for
     * every filter.
     */
    private var renderScriptLutColorFilter: RenderScriptLutColorFilter? = null
    /**
     * Bound to the main looper, so runnables posted from background callbacks reach the views on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears the three actions
     * while the editor exists.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // AfterSave's home button closes the whole editing flow.
                Constants.ACTION_FINISH -> finish()
                // A purchase completed in another screen updates the badges and the banner here.
                Constants.ACTION_PREMIUM_PURCHASED -> updateProUI()
                // Each connectivity check either hides the offline bar or asks for it again.
                Constants.ACTION_CHECK_INTERNET -> if (Utils.isNetworkAvailable(mActivity)) {
                    snackBar?.dismiss()
                } else {
                    showNetworkSnackBar()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, and onCreate stops at that point once the panels
        // are built.
        @Suppress("DEPRECATION")
        uriList = intent.getParcelableArrayListExtra<Uri>(EXTRA_URI_LIST) ?: ArrayList()
        val filter = IntentFilter()
        filter.addAction(Constants.ACTION_FINISH)
        filter.addAction(Constants.ACTION_PREMIUM_PURCHASED)
        filter.addAction(Constants.ACTION_CHECK_INTERNET)
        // The editor's broadcasts come from the app itself; from Android 13 that must be stated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        // The default font file must be in place before addTextView looks it up through
        // defaultFontPath.
        CollageFileUtils.copyDefaultFont(this, DEFAULT_FONT)
        // initView runs before the empty check below, so the panels and ratioList exist even with
        // no photos.
        initView()
        loadInitialContent()
        // With no photos the editor stays open with a warning but builds no collage, starts no
        // decode, loads no banner and skips the offline check.
        if (uriList.isEmpty()) {
            Utils.showSnackBar(binding.rootLayout, getString(R.string.warning_no_image))
            return
        }
        // The frame size and CollageConfig are set up for the current ratio before any template is
        // built into the frame.
        ratioList[ratioIndex].let { initCollageSize(it.ratioW, it.ratioH) }
        puzzles = FeatureUtils.getCollageList(uriList.size, this)
        collageAdapter = CollageAdapter(this, puzzles!!)
        binding.rvCollage.adapter = collageAdapter
        collageAdapter!!.setOnItemClickListener { _, _, position, _ -> onCollageSelected(position) }
        // The photos are decoded once up front; EditActivityCropListener then picks the template
        // named templateName (none yet at the start, so the first one) and it is filled with them.
        val crop = AsyncMultiBitmapsCrop(this, uriList, THUMB_SIZE)
        // The shared crop listener receives each callback first; the template is then opened
        // through runOnUiThread, so it is built on the UI thread whichever thread reports the
        // decode.
        val cropListener = EditActivityCropListener(false, this)
        crop.setOnMultiBitmapCropListener(object : AsyncMultiBitmapsCrop.OnMultiBitmapCropListener {
            override fun onMultiBitmapCropStart() = cropListener.onMultiBitmapCropStart()

            override fun onMultiBitmapCropSuccess(bitmaps: List<Bitmap>) {
                cropListener.onMultiBitmapCropSuccess(bitmaps)
                // templateNumber is still 0 on a first run, so the first template opens;
                // openTemplate falls back to 0 when the index has no layout.
                runOnUiThread { openTemplate(templateNumber) }
            }

            override fun onMultiBitmapCropFail() {
                cropListener.onMultiBitmapCropFail()
                // Even when decoding fails, the first template is still built.
                runOnUiThread { openTemplate(0) }
            }
        })
        crop.execute()
        handler.postDelayed(EditActivityRunnable(this, 0), 300)
        // Non-premium users get the banner; updateProUI hides it again once a purchase is seen.
        if (!MyApplication.instance.isPremiumVersion) {
            binding.banneradLayout.visibility = View.VISIBLE
            MyApplication.instance.admobUtils?.loadBannerAd(
                mActivity, binding.banneradLayout, getString(R.string.admob_banner_id_edit), ""
            )
        } else {
            binding.banneradLayout.visibility = View.GONE
        }
        if (!Utils.isNetworkAvailable(mActivity)) {
            showNetworkSnackBar()
        }
    }

    override fun onStart() {
        super.onStart()
        // Billing starts on every onStart, so purchases made while the editor was hidden are
        // picked up when it comes back.
        initBilling(mActivity, billingHandler)
    }

    override fun onDestroy() {
        // Both calls share one try, so a failed unregister still lets super.onDestroy run,
        // although collageOperation.onDestroy is then skipped.
        try {
            unregisterReceiver(receiver)
            binding.collageOperation.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves the editor directly; the exit dialog decides.
        showExitDialog()
    }

    private val billingHandler = object : BillingProcessor.IBillingHandler {
        // Nothing is done on a purchase here; the premium state is read back through updateProUI
        // after a restore or an error.
        override fun onProductPurchased(productId: String, info: PurchaseInfo?) {}

        override fun onPurchaseHistoryRestored() {
            updateProUI()
        }

        override fun onBillingError(errorCode: Int, e: Throwable?) {
            updateProUI()
        }

        override fun onBillingInitialized() {
            // Owned purchases are only queried over a live connection;
            // BillingPurchasesResponseListener receives the answer.
            if (billingProcessor != null && billingProcessor!!.isConnected) {
                billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(BillingPurchasesResponseListener(this@EditActivity))
            }
        }
    }

    /** Shows or hides every pro badge and card, and the banner, for the current premium state. */
    fun updateProUI() {
        // Pro cards and the banner are only ever hidden here, never shown again; each adapter is
        // told to redraw so that its pro marks follow the flag.
        val premium = MyApplication.instance.isPremiumVersion
        if (premium) {
            binding.banneradLayout.visibility = View.GONE
            binding.cardProBg.visibility = View.GONE
            binding.cardProSticker.visibility = View.GONE
        }
        collageAdapter?.notifyDataChanged()
        filterAdapter?.notifyDataChanged()
        bgContentAdapter?.notifyDataChanged()
        stickerContentAdapter?.notifyDataChanged()
        fontAdapter?.notifyDataChanged()
        textColorAdapter?.notifyDataChanged()
    }

    private fun initView() {
        // The toolbar back button and the hardware back button both go through showExitDialog.
        binding.imgBack.setOnClickListener { showExitDialog() }
        binding.imgSave.setOnClickListener(SaveClickListener(this))
        binding.layoutOuter.mCallbackListener = BackgroundCallbackListener(this)
        binding.layoutOuter.mEventCallbackListener = BackgroundEventListener(this)

        mainItemAdapter = MainItemAdapter(this, binding.rvMainFunctions, FeatureUtils.getMainFunction())
        binding.rvMainFunctions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMainFunctions.adapter = mainItemAdapter
        // Positions from the main bar map to FeatureUtils.getMainFunction entries by index.
        mainItemAdapter!!.setOnItemClickListener { _, _, position, _ -> onMainFunctionSelected(position) }

        // Layout
        binding.rvCollage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Ratio
        ratioList = FeatureUtils.getRatioList()
        // coerceAtLeast(0) turns the -1 that indexOfFirst returns when no entry is selected into
        // the first ratio.
        ratioIndex = ratioList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        ratioAdapter = RatioItemAdapter(this, ratioList)
        binding.rvRatio.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvRatio.adapter = ratioAdapter
        ratioAdapter!!.setOnItemClickListener { _, _, position, _ -> changeRatio(position) }
        binding.imgCloseRatio.setOnClickListener(ActivityNavClickListener(this, 0))
        binding.imgDoneRatio.setOnClickListener(EditHomeClickListener(this, 0))

        // Border
        binding.seekMargin.max = 50
        // Margin and padding bars run from 0 to 50, radius from 0 to 100; marginFor, paddingFor
        // and roundFor turn those steps into the values CollageView takes.
        binding.seekPadding.max = 50
        binding.seekRadius.max = 100
        // One listener serves all three bars and tells them apart by identity; changes made before
        // a puzzle exists are ignored.
        val borderListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (binding.collageOperation.puzzle == null) return
                when (seekBar) {
                    binding.seekMargin -> binding.collageOperation.setAllMargin(marginFor(progress))
                    binding.seekPadding -> binding.collageOperation.setAllpadding(paddingFor(progress))
                    binding.seekRadius -> binding.collageOperation.setLayoutRound(roundFor(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        binding.seekMargin.setOnSeekBarChangeListener(borderListener)
        binding.seekPadding.setOnSeekBarChangeListener(borderListener)
        binding.seekRadius.setOnSeekBarChangeListener(borderListener)
        binding.imgCloseBorder.setOnClickListener(SavedDetailsClickListener(this, 0))
        binding.imgDoneBorder.setOnClickListener(EditSettingClickListener(this, 0))

        // Background
        binding.rvBGCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBGContent.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBlurBglist.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // One blur row per photo, none selected, in the order of uriList.
        for (uri in uriList) blurList.add(BlurItem(uri, false))
        bgBlurAdapter = BGBlurAdapter(this, blurList)
        binding.rvBlurBglist.adapter = bgBlurAdapter
        bgBlurAdapter!!.setOnItemClickListener(ItemClickListener(this, 1))
        // The blur bar runs from 0 to 25 and starts at 10; blurRadius lifts 0 to 1.
        binding.seekBlur.max = 25
        binding.seekBlur.progress = 10
        binding.txtBlurValue.text = binding.seekBlur.progress.toString()
        binding.seekBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.txtBlurValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The blur is redone only on release, and only when a blur background is set, so
            // dragging does not re-blur the background at every step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.collageOperation.bguri != null) {
                    binding.collageOperation.ChangeBlurBackground(blurRadius(), false)
                }
            }
        })
        binding.imgBgDone.setOnClickListener(EditOrSavedDetailsClickListener(this, 0))
        binding.cardProBg.setOnClickListener { openPurchase() }

        // Filter
        filterList = FilterUtils.getFilters(this)
        // The adapter shares filterList, so the positions it reports index filterList directly.
        filterAdapter = FilterAdapter(filterList, this)
        binding.rvFilters.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFilters.adapter = filterAdapter
        filterAdapter!!.setOnItemClickListener(EditItemClickListener(this, 0))

        // Cell
        binding.layoutRotate.setOnClickListener(EditActionClickListener(this, 0))
        binding.layoutFlipH.setOnClickListener(EditToggleClickListener(this, 0))
        binding.layoutFlipV.setOnClickListener(PasswordToggleClickListener(this, 0))
        binding.imgCrop.setOnClickListener(EditGalleryClickListener(this, 0))
        binding.txtCrop.setOnClickListener(EditGalleryClickListener(this, 0))
        binding.layoutImageFilter.setOnClickListener(EditActivityClickListener(this, 0))
        // The cell panel starts with its close and done buttons in cell mode rather than
        // filter-list mode.
        setImagePanelButtons(false)
        binding.collageOperation.setIsdiyeditor(false)
        // CollageView reports a cell being selected or deselected. A selection first clears any
        // sticker or text selection. A deselect closes the cell panel only when that panel is
        // showing in single mode.
        binding.collageOperation.setSelectedEditListener(CollageView.SelectedEditListener { selected ->
            if (selected) {
                resetFunction()
                openImagePanel()
            } else if (binding.layoutImage.visibility == View.VISIBLE && isSingleSelected) {
                closeImagePanel(false)
            }
        })

        // Sticker
        binding.rvStickerCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvStickerContent.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imgStickerDone.setOnClickListener(SavedEditClickListener(this, 1))
        binding.cardProSticker.setOnClickListener { openPurchase() }

        // Text
        textItemAdapter = RatioItemAdapter(this, FeatureUtils.getTextList())
        binding.rvTextOptions.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTextOptions.adapter = textItemAdapter
        textItemAdapter!!.setOnItemClickListener(EditItemClickListener(this, 1))
        binding.rvTextFonts.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTextColors.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Opacity steps from 0 to 100 go directly into the current text's elementAlpha.
        binding.seekTextOpacity.max = 100
        binding.seekTextOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.txtOpacity.text = progress.toString()
                mCurrentTextArtView?.elementAlpha = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.imgDoneText.setOnClickListener(EditActivityClickListener(this, 1))
        // Wrap buttons start hidden; showCurrentTextSelection hands them to the selected text.
        binding.leftWrap.visibility = View.GONE
        binding.rightWrap.visibility = View.GONE
        binding.imageViewLeftTopIcon.setOnClickListener { removeCurrentText() }
        binding.imageViewRightTopIcon.setOnClickListener { mCurrentTextArtView?.let { duplicateTextView(it) } }
        // Both bottom handles share one touch handler, which tells rotation from scaling by the
        // icon that was touched.
        binding.imageViewLeftBottomIcon.setOnTouchListener { icon, event -> onFrameHandleTouch(icon, event) }
        binding.imageViewRightBottomIcon.setOnTouchListener { icon, event -> onFrameHandleTouch(icon, event) }
        // The guides are handed to each sticker through setBaseLineViews; resetFunction and
        // updateTouchEvent hide them again.
        binding.viewBaseHorizontal1.visibility = View.GONE
        binding.viewBaseVertical1.visibility = View.GONE

        // closeAllPanel clears the main bar selection, so the layout item is marked only after it.
        closeAllPanel()
        mainItemAdapter!!.setItemSelection(0)
        binding.layoutCollage.visibility = View.VISIBLE
        binding.txtPanelName.text = getString(R.string.layout)
    }

    // ---------------------------------------------------------------- collage, layout and ratio

    /**
     * Sizes the collage for a ratio: the screen width, or less when the height would not leave
     * room for the panels (190 dp, 153 dp on small screens, as CollageOperationView reserves).
     */
    private fun initCollageSize(ratioW: Int, ratioH: Int) {
        // Example on a 1080×2340 screen at density 3 with a 9:16 ratio: the 190 dp reserve comes
        // to 570 px, so maxHeight is 1770. A height of 1080·16/9 = 1920 is too tall, so height
        // becomes 1770 and width 1770·9/16 = 995 by integer division. Both values also go into
        // Constants.localWidth and localHeight, which showCurrentTextSelection reads later.
        val reserved = Utils.dip2px(this, if (Utils.getScreenWidth(this) <= 480) 153f else 190f)
        val maxHeight = Utils.getScreenHeight(this) - reserved
        var width = Utils.getScreenWidth(this)
        var height = width * ratioH / ratioW
        if (height > maxHeight) {
            height = maxHeight
            width = height * ratioW / ratioH
        }
        Constants.localWidth = width
        Constants.localHeight = height
        CollageConfig.InitMaxShowSize(width, height)
        // CollageConfig is set up again on every ratio change, right after the new maximum size is
        // given.
        CollageConfig.CreateSingleton(this)
        binding.mainLayout.layoutParams.width = width
        binding.mainLayout.layoutParams.height = height
        binding.mainLayout.requestLayout()
    }

    /** Shows the template list for the photo count and fills the template at index. */
    fun openTemplate(index: Int) {
        // Returns quietly when the activity is going away or there are no templates. An index out
        // of range, or one whose template has no JSON, falls back to 0.
        if (isFinishing || isDestroyed || puzzles.isNullOrEmpty()) return
        val start = if (index in puzzles!!.indices && puzzles!![index].jsonObject != null) index else 0
        collageAdapter!!.setItemSelection(start)
        collageAdapter!!.notifyDataChanged()
        loadTemplate(start)
    }

    private fun onCollageSelected(position: Int) {
        // A pro template tapped by an unpaid user opens the purchase screen and keeps the current
        // layout.
        val puzzle = puzzles?.getOrNull(position) ?: return
        if (puzzle.pro && !MyApplication.instance.isPremiumVersion) {
            openPurchase()
            return
        }
        collageAdapter!!.notifyDataChanged()
        // A template without JSON is not built, and the current puzzle stays.
        if (puzzle.jsonObject != null) loadTemplate(position)
    }

    /**
     * Builds the puzzle of template index and puts the photos in it. The cells of the previous
     * template hand their photos, filters and positions to the new ones.
     */
    private fun loadTemplate(index: Int) {
        // The layout is built by LayoutFactory into DefaultLayoutBuilder; the name is copied over
        // from the template entry.
        val puzzleRes = puzzles!![index]
        val json = puzzleRes.jsonObject ?: return
        templateNumber = index
        templateName = puzzleRes.layoutPath ?: ""
        val builder = DefaultLayoutBuilder(this)
        LayoutFactory().buildLayouts(json, builder)
        val layoutPuzzle = builder.result
        layoutPuzzle.name = puzzleRes.name
        // Copied into a new list before setPuzzle replaces the cells, so the old cells can still
        // hand their photos and placements to setImages.
        val oldLayouts = ArrayList(binding.collageOperation.puzzle?.imageLayouts ?: emptyList())
        binding.collageOperation.cancelSelectLayout()
        binding.collageOperation.setPuzzle(layoutPuzzle)
        // Filters pass over by index, up to the smaller cell count. For example, going from four
        // cells to three, cells 0 to 2 keep their filters and the fourth cell's filter is dropped.
        for (i in 0 until min(oldLayouts.size, layoutPuzzle.imageLayouts.size)) {
            layoutPuzzle.imageLayouts[i].appliedFilter = oldLayouts[i].appliedFilter
            layoutPuzzle.imageLayouts[i].lastappliedFilter = oldLayouts[i].lastappliedFilter
        }
        binding.collageOperation.setImages(uriList, oldLayouts)
        // The padding and radius bars only show for templates whose entry supports them.
        binding.layoutPadding.visibility = if (puzzleRes.isPadding) View.VISIBLE else View.GONE
        binding.layoutRadius.visibility = if (puzzleRes.isRadius) View.VISIBLE else View.GONE
        // The follow-up is posted, so it runs on a later main-thread message, after this build has
        // finished.
        handler.post(EditOrSavedDetailsCleanupRunnable(this, 0))
    }

    /**
     * Example at density 3: margin step 20 gives 20·3·0.5 = 30 px, paddingFor gives 15 px for the
     * same step, and roundFor turns radius step 100 into 0.1.
     */
    private fun marginFor(progress: Int) = progress * resources.displayMetrics.density * 0.5f

    private fun paddingFor(progress: Int) = progress * resources.displayMetrics.density * 0.25f

    private fun roundFor(progress: Int) = progress / 1000f

    /** Puts the border settings back on a freshly built or resized collage. */
    private fun applyBorder() {
        // Reads all three bars, so it applies whatever they show: the user's last values, or those
        // put back by the border close.
        if (binding.collageOperation.puzzle == null) return
        binding.collageOperation.setAllMargin(marginFor(binding.seekMargin.progress))
        binding.collageOperation.setAllpadding(paddingFor(binding.seekPadding.progress))
        binding.collageOperation.setLayoutRound(roundFor(binding.seekRadius.progress))
    }

    private fun changeRatio(position: Int) {
        // Picking the current ratio again does nothing, and nothing changes before a puzzle
        // exists. Otherwise the frame is resized and the current template is rebuilt at the new
        // size.
        if (position == ratioIndex || binding.collageOperation.puzzle == null) return
        ratioIndex = position
        ratioList[position].let { initCollageSize(it.ratioW, it.ratioH) }
        loadTemplate(templateNumber)
    }

    // ---------------------------------------------------------------- panels

    private fun onMainFunctionSelected(position: Int) {
        // Null when the adapter is not set up yet or when position has no entry.
        val item = mainItemAdapter?.let { FeatureUtils.getMainFunction().getOrNull(position) } ?: return
        // Open panels and selections are cleared first; closeAllPanel also clears the bar
        // selection, so the tapped item is marked after it.
        resetFunction()
        isSingleSelected = false
        binding.collageOperation.cancelSelectLayout()
        closeAllPanel()
        mainItemAdapter!!.setItemSelection(position)
        binding.txtPanelName.text = item.name
        // funId picks the panel: 1 layout, 2 ratio, 3 border, 4 background, 5 sticker, 6 filter, 7
        // text. Ratio and border snapshot their state on opening, so that close can restore it.
        when (item.funId) {
            1 -> binding.layoutCollage.visibility = View.VISIBLE
            2 -> {
                ratioIndexOnOpen = ratioIndex
                ratioAdapter!!.setItemSelection(ratioIndex)
                binding.layoutRatio.visibility = View.VISIBLE
            }
            3 -> {
                borderOnOpen = intArrayOf(binding.seekMargin.progress, binding.seekPadding.progress, binding.seekRadius.progress)
                binding.layoutBorder.visibility = View.VISIBLE
            }
            4 -> {
                binding.layoutBackground.visibility = View.VISIBLE
                binding.layoutBackgroundCategory.visibility = View.VISIBLE
            }
            6 -> {
                // With no puzzle, the filter item shows only its name and no panel.
                if (binding.collageOperation.puzzle != null) openFilterPanel()
            }
            5 -> {
                binding.layoutSticker.visibility = View.VISIBLE
                binding.layoutStickerCategory.visibility = View.VISIBLE
            }
            // The text item adds a new element at once and opens its panel.
            7 -> addTextView(true)
        }
    }

    /** Hides every panel and sub-panel; only the main bar stays. */
    fun closeAllPanel() {
        // The pro cards are hidden too; the category handlers show them again for pro categories.
        for (panel in arrayOf(
            binding.layoutCollage, binding.layoutRatio, binding.layoutBorder, binding.layoutBackground,
            binding.layoutBGContent, binding.layoutBGBlur, binding.layoutSticker, binding.layoutStickerContent,
            binding.layoutText, binding.layoutTextFonts, binding.layoutTextColor, binding.layoutTextOpacity,
            binding.layoutImage, binding.layoutFilterImage, binding.layoutImageOptions
        )) {
            panel.visibility = View.GONE
        }
        binding.cardProBg.visibility = View.GONE
        binding.cardProSticker.visibility = View.GONE
        binding.layoutMainPanel.visibility = View.VISIBLE
        mainItemAdapter?.setItemSelection(-1)
        binding.txtPanelName.text = ""
    }

    fun openTextPanel() {
        // Already open means nothing happens, so an open font, colour or opacity sub-panel is not
        // hidden by closeAllPanel.
        if (binding.layoutText.visibility == View.VISIBLE) return
        closeAllPanel()
        // The bar item is found by funId, so it follows the order of the main function list.
        val textIndex = FeatureUtils.getMainFunction().indexOfFirst { it.funId == 7 }
        mainItemAdapter?.setItemSelection(textIndex)
        binding.txtPanelName.text = getString(R.string.text)
        // No text option is marked when the panel opens.
        textItemAdapter?.setItemSelection(-1)
        binding.layoutText.visibility = View.VISIBLE
    }

    /** The selected cell's panel: its options, and the filter list working on that cell. */
    private fun openImagePanel() {
        // Single mode is set before showFilterList runs, so the list marks the selected cell's
        // filter.
        closeAllPanel()
        isSingleSelected = true
        binding.txtPanelName.text = getString(R.string.image)
        binding.layoutImage.visibility = View.VISIBLE
        binding.layoutImageOptions.visibility = View.VISIBLE
        showFilterList()
        setImagePanelButtons(false)
    }

    /** The filter list of the main bar, working on every cell. */
    private fun openFilterPanel() {
        // Does not close other panels itself, because onMainFunctionSelected has already done so;
        // isSingleSelected is false there, so the list works on every cell.
        binding.layoutImage.visibility = View.VISIBLE
        binding.layoutImageOptions.visibility = View.GONE
        binding.txtPanelName.text = getString(R.string.filter)
        showFilterList()
        setImagePanelButtons(true)
    }

    /** Shows the filter list with the filter of the cell(s) it works on marked. */
    private fun showFilterList() {
        binding.layoutFilterImage.visibility = View.VISIBLE
        val layouts = selectedOrAllLayouts()
        // With several cells, the first cell's filter is the one marked; with no puzzle, filter 0
        // is marked.
        val applied = layouts.firstOrNull()?.appliedFilter ?: 0
        filterAdapter?.setItemSelection(-1)
        filterAdapter?.setSelectedPosition(applied)
        binding.rvFilters.scrollToPosition(applied)
    }

    /** The close and done buttons belong to the filter list while it shows, else to the cell. */
    private fun setImagePanelButtons(filter: Boolean) {
        // The same two buttons are rewired on each switch, so the listener set last is the one
        // that runs.
        if (filter) {
            binding.imgCloseImage.setOnClickListener(EditClickListener(this, 0))
            binding.imgDoneImage.setOnClickListener(EditPurchaseSettingClickListener(this, 0))
        } else {
            binding.imgCloseImage.setOnClickListener(AfterSaveEditGalleryClickListener(this, 1))
            binding.imgDoneImage.setOnClickListener(AfterSaveOrEditClickListener(this, 1))
        }
    }

    private fun selectedOrAllLayouts(): List<EditImageLayout> {
        // No puzzle gives an empty list, so callers loop over nothing.
        val puzzle = binding.collageOperation.puzzle ?: return emptyList()
        val selected = binding.collageOperation.selectedLayout?.selectedImageLayout
        return if (isSingleSelected && selected != null) listOf(selected) else puzzle.imageLayouts
    }

    /** Closes the cell panel; with revert, the flips and the filter chosen since it opened are undone. */
    private fun closeImagePanel(revert: Boolean) {
        // Without a selected cell, only the mode and the selection are cleared.
        val layout = binding.collageOperation.selectedLayout?.selectedImageLayout
        if (layout != null) {
            if (revert) {
                // A second flip undoes a flip, so a mismatch between the current and the committed
                // state is fixed by one more flip.
                if (layout.lastflipH != layout.appliedflipH) binding.collageOperation.flipHorizontal()
                if (layout.lastflipV != layout.appliedflipV) binding.collageOperation.flipVertical()
                // The photo is decoded again and handed, with this cell, to
                // InitFilterLayoutCloseCropListener.
                if (layout.appliedFilter != layout.lastappliedFilter) {
                    sourceOf(layout, InitFilterLayoutCloseCropListener(this, layout))
                }
            } else {
                // Done makes the applied filter the cell's new committed filter.
                layout.lastappliedFilter = layout.appliedFilter
            }
            // Either way, the current flip state now counts as committed.
            layout.appliedflipH = layout.lastflipH
            layout.appliedflipV = layout.lastflipV
        }
        isSingleSelected = false
        binding.collageOperation.cancelSelectLayout()
        closeAllPanel()
    }

    // ---------------------------------------------------------------- selection of stickers and text

    /** Clears the selected element: nothing is selected afterwards. */
    fun resetFunction() {
        // The ids here are what showSelectionUIForView and currentSticker compare against, so
        // after this call neither finds a selected element.
        Constants.currentSelectedViewId = -1
        Constants.currentSelectedViewType = ElementType.NONE
        disableSelectedElements()
        binding.viewBaseHorizontal1.visibility = View.GONE
        binding.viewBaseVertical1.visibility = View.GONE
    }

    /** Takes the selected look off every sticker and text element. */
    fun disableSelectedElements() {
        // Text elements drop their selected look directly; stickers are only redrawn.
        for (i in 0 until binding.mainLayout.childCount) {
            when (val child = binding.mainLayout.getChildAt(i)) {
                is CustomTextView -> child.setElementSelected(false)
                is StickerView -> child.invalidate()
            }
        }
        binding.leftWrap.visibility = View.GONE
        binding.rightWrap.visibility = View.GONE
        binding.selectedViewBorderUI.visibility = View.GONE
    }

    /**
     * Shows view as the selected element, or hides that look. A selected text element gets the
     * selection frame (its corner icons centred on the element's corners, the wrap buttons on its
     * sides) laid over it with the same move, turn and scale, and the text panel.
     */
    fun showSelectionUIForView(view: View?, show: Boolean) {
        // The selected look needs both show and a view id equal to the selected id. Example frame:
        // a 300×120 text with a 48 px icon and 12 px padding on each side gives a 372×192 frame.
        // The frame is brought to front, so it draws above the elements.
        if (view == null) return
        if (view is CustomTextView) {
            val selected = show && Constants.currentSelectedViewId == view.id
            view.setElementSelected(selected)
            val frame = binding.selectedViewBorderUI
            if (selected) {
                val icon = binding.imageViewLeftTopIcon
                val corner = (icon.drawable?.intrinsicWidth ?: 0) + icon.paddingLeft + icon.paddingRight
                frame.layoutParams.width = view.width + corner
                frame.layoutParams.height = view.height + corner
                frame.translationX = view.translationX
                frame.translationY = view.translationY
                frame.rotation = view.rotation
                frame.scaleX = view.scaleX
                frame.scaleY = view.scaleY
                frame.visibility = View.VISIBLE
                frame.bringToFront()
                frame.requestLayout()
                openTextPanel()
            } else if (mCurrentTextArtView === view) {
                frame.visibility = View.GONE
            }
            view.refreshState()
        } else {
            // Views other than text elements are just redrawn.
            view.invalidate()
        }
    }

    /** Angle, distance, rotation and scale of the selected text when a frame handle was pressed. */
    private val handleStart = FloatArray(4)

    /**
     * The selection frame's bottom handles: dragging the left one turns the selected text about its
     * centre, dragging the right one scales it.
     */
    private fun onFrameHandleTouch(icon: View, event: MotionEvent): Boolean {
        // Touches on a handle do nothing without a current text. Returning true keeps the
        // following moves coming to this icon.
        val text = mCurrentTextArtView ?: return false
        val origin = IntArray(2)
        binding.mainLayout.getLocationOnScreen(origin)
        // The text's centre in screen coordinates is mainLayout's screen origin plus the text's
        // left and top, half its size and its translation, which matches rawX and rawY.
        val dx = event.rawX - (origin[0] + text.left + text.width / 2f + text.translationX)
        val dy = event.rawY - (origin[1] + text.top + text.height / 2f + text.translationY)
        val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        val distance = hypot(dx, dy)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handleStart[0] = angle
                handleStart[1] = distance
                handleStart[2] = text.rotation
                handleStart[3] = text.scaleX
            }
            MotionEvent.ACTION_MOVE -> {
                if (icon === binding.imageViewLeftBottomIcon) {
                    // The turn is the change in angle. Example: pressed at 30° with rotation 10, a
                    // move to 75° gives 10 + 75 − 30 = 55.
                    text.rotation = handleStart[2] + angle - handleStart[0]
                } else if (handleStart[1] > 0) {
                    // Scale follows the distance ratio. Example: pressed 100 px out at scale 1, a
                    // move to 250 px gives 2.5, and 1000 px would be held to 8. A zero start
                    // distance leaves the scale alone.
                    val scale = (handleStart[3] * distance / handleStart[1]).coerceIn(0.2f, 8f)
                    text.scaleX = scale
                    text.scaleY = scale
                }
                showSelectionUIForView(text, true)
            }
        }
        return true
    }

    /** A background touch ends a sticker drag: the alignment guides go away. */
    fun updateTouchEvent(motionEvent: MotionEvent) {
        // Only the end of a gesture hides the guides; DOWN and MOVE leave them as they are.
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            binding.viewBaseHorizontal1.visibility = View.GONE
            binding.viewBaseVertical1.visibility = View.GONE
        }
    }

    fun toggleFade(show: Boolean, parent: ViewGroup, view: View) {
        // Fade animates the change; INVISIBLE keeps the view's space in the layout.
        TransitionManager.beginDelayedTransition(parent, Fade())
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    // ---------------------------------------------------------------- text

    /** Adds a text element holding the double-tap prompt in the middle of the collage. */
    fun addTextView(fromUser: Boolean) {
        // The element starts INVISIBLE and is handed to AddTextViewLayoutListener, which receives
        // it after layout together with a ContentItem that describes it.
        val textView = CustomTextView(this)
        // Unique ids let onActivityResult and the selection kept in Constants find this element
        // again.
        textView.id = EditUtils.getNextUniqueValue()
        textView.setText(getString(R.string.double_tap))
        // -1 is passed as the font id and the colour id for the defaults.
        textView.setFont(defaultFontPath(), -1)
        textView.setTextColor(Color.BLACK, -1)
        textView.setTextElementListener(CommonTextViewFunctionsListener(textView, this))
        textView.visibility = View.INVISIBLE
        binding.mainLayout.addView(
            textView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        textView.viewTreeObserver.addOnGlobalLayoutListener(
            AddTextViewLayoutListener(textView, fromUser, ContentItem(ele = "text", txt = textView.getText()), Ref.IntRef(), this)
        )
        // Only a user action opens the text panel.
        if (fromUser) openTextPanel()
    }

    /**
     * The font name without its extension: Lora-Regular.ttf gives Lora-Regular.
     */
    private fun defaultFontPath(): String = CollageFileUtils.getFontFile(this, DEFAULT_FONT.substringBeforeLast("."))

    fun openTextEditScreen(textView: CustomTextView) {
        // Remembered so the edit's result lands on this element; the id travels as a string under
        // "position" and comes back the same way.
        mCurrentTextArtView = textView
        val intent = Intent(this, EditTextActivity::class.java)
        intent.putExtra("text", textView.getText())
        intent.putExtra("fontfamily", textView.fontPath)
        intent.putExtra("alignment", textView.textGravityIndex)
        intent.putExtra("position", textView.id.toString())
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_EDIT_TEXT)
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1)
    }

    /**
     * The copy takes the text, font, colour, alignment, opacity and transform, moved 16 dp right
     * and down, at the source's measured width. It starts invisible, and the other selections are
     * cleared before it is added.
     */
    private fun duplicateTextView(source: CustomTextView) {
        val copy = CustomTextView(this)
        copy.id = EditUtils.getNextUniqueValue()
        copy.setText(source.getText())
        copy.setFont(source.fontPath, source.fontId)
        copy.setTextColor(source.getTextColor(), source.colorId)
        copy.textGravityIndex = source.textGravityIndex
        copy.elementAlpha = source.elementAlpha
        copy.scaleX = source.scaleX
        copy.scaleY = source.scaleY
        copy.rotation = source.rotation
        val offset = Utils.dip2px(this, 16f)
        copy.translationX = source.translationX + offset
        copy.translationY = source.translationY + offset
        copy.setTextElementListener(CommonTextViewFunctionsListener(copy, this))
        copy.visibility = View.INVISIBLE
        disableSelectedElements()
        binding.mainLayout.addView(
            copy, FrameLayout.LayoutParams(source.width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        // Posted so that it runs after the copy has been added to mainLayout.
        binding.mainLayout.post(EditTextDuplicateRunnable(this, copy, 0))
    }

    private fun removeCurrentText() {
        // Removes the element, then clears the selection and the panels.
        mCurrentTextArtView?.let { binding.mainLayout.removeView(it) }
        mCurrentTextArtView = null
        resetFunction()
        closeAllPanel()
    }

    private fun showTextOption(option: View?) {
        binding.layoutTextFonts.visibility = if (option === binding.layoutTextFonts) View.VISIBLE else View.GONE
        binding.layoutTextColor.visibility = if (option === binding.layoutTextColor) View.VISIBLE else View.GONE
        binding.layoutTextOpacity.visibility = if (option === binding.layoutTextOpacity) View.VISIBLE else View.GONE
    }

    private fun onFontSelected(position: Int) {
        // free equal to 0 marks a pro font.
        val font = fontList.getOrNull(position) ?: return
        val textView = mCurrentTextArtView ?: return
        if (font.free == 0 && !MyApplication.instance.isPremiumVersion) {
            openPurchase()
            return
        }
        val fontFile = font.font_file ?: return
        // A font already in the internal font folder under the same file name is used at once;
        // otherwise DownloadFontTask fetches it to that path.
        val local = File(CollageFileUtils.getInternalFontDir(this), fontFile.name)
        if (local.exists()) {
            textView.setFont(local.absolutePath, font.id)
            DownloadFontTask.runShowSelectionUi(this)
        } else {
            DownloadFontTask(this, font, local).execute()
        }
    }

    private fun onTextColorSelected(position: Int) {
        // Pro content is checked as for backgrounds; a colour that fails to parse is ignored.
        val item = textColorList.getOrNull(position) ?: return
        val textView = mCurrentTextArtView ?: return
        if (isProContent(item.backgroundcategories, item.free)) {
            openPurchase()
            return
        }
        colorOf(item)?.let { textView.setTextColor(it, item.id) }
    }

    // ---------------------------------------------------------------- background

    private fun onBgCategorySelected(position: Int) {
        // Both sub-panels and the pro card are hidden first, so only the one for this row shows.
        binding.layoutBGContent.visibility = View.GONE
        binding.layoutBGBlur.visibility = View.GONE
        binding.cardProBg.visibility = View.GONE
        // Row 0 is the blur row added in initBGCategory; it opens the blur list and loads nothing.
        if (position == 0) {
            binding.layoutBGBlur.visibility = View.VISIBLE
            binding.layoutBlur.visibility = View.VISIBLE
            return
        }
        val category = bgCategoryList.getOrNull(position) ?: return
        binding.layoutBGContent.visibility = View.VISIBLE
        // Pro categories show the pro card but still list their items; isProContent decides per
        // item when one is tapped.
        if (category.pro == 1 && !MyApplication.instance.isPremiumVersion) {
            binding.cardProBg.visibility = View.VISIBLE
        }
        // A new category starts with nothing selected, so a first tap there never counts as a
        // repeat.
        selectedBgContent = -1
        // The cache key is per category: the background key, an underscore and the category id.
        loadContents(
            Constants.RESPONSE_BG_CATEGORY + "_" + category.id, "backgrounds", "primarybackgroundcategory_id",
            category.id, "backgroundcategories", InitBGContentContentListType().type, LoadBackgroundsSuccessType().type
        ) { list ->
            bgContentList.clear()
            // The list is cleared and refilled in place and a new adapter replaces the old one;
            // loadContents may call this twice, with an empty list first and the server list
            // later.
            bgContentList.addAll(list)
            bgContentAdapter = BGContentAdapter(this, bgContentList)
            binding.rvBGContent.adapter = bgContentAdapter
            bgContentAdapter!!.setOnItemClickListener { _, _, index, _ -> onBgContentSelected(index) }
        }
    }

    private fun onBgContentSelected(position: Int) {
        val item = bgContentList.getOrNull(position) ?: return
        if (isProContent(item.backgroundcategories, item.free)) {
            openPurchase()
            return
        }
        // Only items of the colour category are tried as colours; any other item, or a colour that
        // fails to parse, takes the image path.
        val color = if (item.primarybackgroundcategory_id == COLOR_CATEGORY_ID) colorOf(item) else null
        if (color != null) {
            // A 16×16 bitmap filled with the colour serves as a plain background.
            val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(color)
            setCollageBackground(bitmap)
        } else if (position == selectedBgContent && backgroundBitmap != null) {
            // A second tap on the chosen image turns it a quarter.
            val matrix = Matrix()
            matrix.postRotate(90f)
            // The rotated copy becomes the new background, so each further tap turns it another
            // quarter.
            val old = backgroundBitmap!!
            setCollageBackground(Bitmap.createBitmap(old, 0, 0, old.width, old.height, matrix, true))
        } else {
            // Downloads run off the main thread; the file becomes the background only if it
            // decodes and the activity is not finishing.
            DownloadTask(contentUrl(item)) { file ->
                BitmapFactory.decodeFile(file.absolutePath)?.let { setCollageBackground(it) }
            }.execute()
        }
        // The selection moves at the tap, before any download finishes.
        selectedBgContent = position
        bgContentAdapter?.setItemSelection(position)
    }

    private fun setCollageBackground(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        binding.collageOperation.setBackground(bitmap)
    }

    /**
     * The radius is at least 1: bar 0 gives 1, bar 10 gives 10.
     */
    private fun blurRadius() = binding.seekBlur.progress.coerceAtLeast(1)

    // ---------------------------------------------------------------- sticker

    private fun onStickerCategorySelected(position: Int) {
        val category = stickerCategoryList.getOrNull(position) ?: return
        // The pro card follows each category tap and shows only for pro categories to unpaid
        // users.
        binding.layoutStickerContent.visibility = View.VISIBLE
        binding.cardProSticker.visibility =
            if (category.pro == 1 && !MyApplication.instance.isPremiumVersion) View.VISIBLE else View.GONE
        // Stickers are listed from the graphics endpoint, together with their categories.
        loadContents(
            Constants.RESPONSE_STICKER_CATEGORY + "_" + category.id, "graphics", "primarygraphicscategory_id",
            category.id, "graphicscategories", InitStickerContentContentListType().type, LoadGraphicsSuccessType().type
        ) { list ->
            stickerContentList.clear()
            stickerContentList.addAll(list)
            stickerContentAdapter = StickerContentAdapter(this, stickerContentList)
            binding.rvStickerContent.adapter = stickerContentAdapter
            stickerContentAdapter!!.setOnItemClickListener { _, _, index, _ -> onStickerSelected(index) }
        }
    }

    private fun onStickerSelected(position: Int) {
        val item = stickerContentList.getOrNull(position) ?: return
        // A locked sticker opens the purchase screen instead of downloading.
        if (isProContent(item.graphicscategories, item.free)) {
            openPurchase()
            return
        }
        DownloadTask(contentUrl(item)) { file ->
            BitmapFactory.decodeFile(file.absolutePath)?.let { addSticker(it, null) }
        }.execute()
    }

    /** Adds a sticker over the collage, a third of its size and in its middle, or over source. */
    fun addSticker(bitmap: Bitmap, source: StickerView?) {
        // The sticker fills the whole frame and is placed by its bitmapMatrix, and is told the
        // frame's size.
        val width = binding.mainLayout.layoutParams.width
        val height = binding.mainLayout.layoutParams.height
        val sticker = StickerView(this)
        sticker.id = EditUtils.getNextUniqueValue()
        sticker.setEditorSize(width, height)
        sticker.setBaseLineViews(binding.viewBaseVertical1, binding.viewBaseHorizontal1)
        sticker.setOperationListener(stickerOperationListener)
        sticker.mEventCallbackListener = stickerEventListener
        binding.mainLayout.addView(
            sticker, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        if (source != null) {
            // A duplicate copies the source's matrix and opacity, then moves 16 dp right and down.
            sticker.setBitmap(bitmap)
            sticker.bitmapMatrix.set(source.bitmapMatrix)
            sticker.bitmapMatrix.postTranslate(Utils.dip2px(this, 16f).toFloat(), Utils.dip2px(this, 16f).toFloat())
            sticker.stickerAlpha = source.stickerAlpha
        } else {
            // Example: a 1080×1350 frame gives a side of 360; a 500×250 bitmap scales by 0.72 to
            // 360×180 and sits at (360, 585).
            val side = min(width, height) / 3f
            val scale = side / maxOf(bitmap.width, bitmap.height)
            val w = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
            val h = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
            sticker.setBitmap(bitmap, w, h, (width - w) / 2, (height - h) / 2)
        }
        // New stickers are selected at once.
        selectSticker(sticker)
    }

    private fun selectSticker(sticker: StickerView) {
        // Selecting a sticker drops any cell selection and single-cell mode.
        binding.collageOperation.cancelSelectLayout()
        isSingleSelected = false
        // Panels close only when the selection moves to a sticker from something else.
        if (Constants.currentSelectedViewType != ElementType.STICKER) closeAllPanel()
        disableSelectedElements()
        Constants.currentSelectedViewId = sticker.id
        Constants.currentSelectedViewType = ElementType.STICKER
        // Brought to front, so it draws above the other elements.
        sticker.bringToFront()
        sticker.invalidate()
    }

    /**
     * Linear search by the selected id; null when the selected element is not a sticker.
     */
    private fun currentSticker(): StickerView? {
        for (i in 0 until binding.mainLayout.childCount) {
            val child = binding.mainLayout.getChildAt(i)
            if (child is StickerView && child.id == Constants.currentSelectedViewId) return child
        }
        return null
    }

    private val stickerOperationListener = object : StickerView.OperationListener {
        // Removes the selected sticker, found by the id in Constants rather than passed in.
        override fun onDeleteClick() {
            currentSticker()?.let { binding.mainLayout.removeView(it) }
            resetFunction()
        }

        override fun onEdit(sticker: StickerView) {
            showSelectionUIForView(sticker, true)
        }

        override fun onRotate(sticker: StickerView) {}

        override fun onClicked(sticker: StickerView) {
            selectSticker(sticker)
        }

        override fun onDuplicate(sticker: StickerView) {
            // The duplicate reuses the same bitmap, with the source's placement.
            sticker.getBitmap()?.let { addSticker(it, sticker) }
        }
    }

    private val stickerEventListener = object : StickerView.EventCallbackListener {
        override fun onEventDetected(event: MotionEvent) {
            updateTouchEvent(event)
        }

        // A touch that starts on a new element clears the current selection.
        override fun onNewElementDetected(event: MotionEvent) {
            resetFunction()
        }
    }

    // ---------------------------------------------------------------- content lists

    fun initBGCategory() {
        // Row 0 is always the blur row, even when both the cached list and the server list are
        // empty.
        loadCategories(Constants.RESPONSE_BG_CATEGORY, "backgroundcategories", InitBGCategoryContentListType().type,
            LoadBackgroundCategorySuccessType().type) { list ->
            bgCategoryList.clear()
            // Row 0 is the blur row; the adapter draws it with its own icon.
            bgCategoryList.add(CategoriesClass(id = -1, name = getString(R.string.label_blur)))
            bgCategoryList.addAll(list)
            bgCategoryAdapter = BGCategoryItemAdapter(this, bgCategoryList)
            binding.rvBGCategory.adapter = bgCategoryAdapter
            bgCategoryAdapter!!.setOnItemClickListener { _, _, position, _ -> onBgCategorySelected(position) }
        }
    }

    fun initStickerCategory() {
        // LoadBackgroundCategorySuccessType also parses the server answer for sticker categories.
        loadCategories(Constants.RESPONSE_STICKER_CATEGORY, "graphicscategories", InitStickerCategoryContentListType().type,
            LoadBackgroundCategorySuccessType().type) { list ->
            stickerCategoryList.clear()
            stickerCategoryList.addAll(list)
            stickerCategoryAdapter = StickerCategoryItemAdapter(this, stickerCategoryList)
            binding.rvStickerCategory.adapter = stickerCategoryAdapter
            stickerCategoryAdapter!!.setOnItemClickListener { _, _, position, _ -> onStickerCategorySelected(position) }
        }
    }

    fun initFonts() {
        // The adapter is built over fontList before any data arrives; showFonts fills that same
        // list in place and notifies it.
        fontAdapter = FontAdapter(this, fontList, binding.rvTextFonts)
        binding.rvTextFonts.adapter = fontAdapter
        fontAdapter!!.setOnItemClickListener { _, _, position, _ -> onFontSelected(position) }
        // A cached answer is used as it is, with no request; the server is asked only when the
        // cache is empty.
        val cached = storeUserData.getString(Constants.RESPONSE_FONT, "")
        if (!cached.isNullOrEmpty()) {
            showFonts(cached)
        } else if (Utils.isNetworkAvailable(mActivity)) {
            val retrofitHelper = RetrofitHelper()
            val params = retrofitHelper.fieldMap
            params["limit"] = Constants.FONTS_LIMIT
            params["filter"] = Constants.ACTIVE
            params["order_by_array"] = JSONArray().put(retrofitHelper.prepareOrder("sort", "asc")).toString()
            retrofitHelper.callApi(retrofitHelper.api().getApiData("fonts", params), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    val body = response.body()?.string() ?: return
                    storeUserData.setString(Constants.RESPONSE_FONT, body)
                    // The answer is stored even when the activity is finishing; only the display
                    // is skipped.
                    runOnUiThread { if (!isFinishing) showFonts(body) }
                }

                override fun onError(errorCode: Int, errorMessage: String?) {}
            })
        }
    }

    private fun showFonts(json: String) {
        try {
            // A malformed answer leaves the list as it was.
            val fonts = Gson().fromJson(json, FontsData::class.java)
            fontList.clear()
            fontList.addAll(fonts.data)
            fontAdapter?.notifyDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initTextColors() {
        // Text colours are the colour background category, so they share its cache key and its
        // answer.
        loadContents(
            Constants.RESPONSE_BG_CATEGORY + "_" + COLOR_CATEGORY_ID, "backgrounds", "primarybackgroundcategory_id",
            COLOR_CATEGORY_ID, "backgroundcategories", InitTextColorsContentListType().type, LoadColorsSuccessType().type
        ) { list ->
            textColorList.clear()
            textColorList.addAll(list)
            textColorAdapter = TextColorAdapter(this, textColorList, binding.rvTextColors)
            binding.rvTextColors.adapter = textColorAdapter
            textColorAdapter!!.setOnItemClickListener { _, _, position, _ -> onTextColorSelected(position) }
        }
    }

    /** Categories from the cache Splash filled, or from the content server when it is empty. */
    private fun loadCategories(key: String, endpoint: String, cacheType: Type, serverType: Type, show: (ArrayList<CategoriesClass>) -> Unit) {
        // The cache holds the whole answer; dataOf pulls out its data array when it is read.
        val cached = dataOf(storeUserData.getString(key, ""))
        if (cached != null) {
            // Cached data is parsed with cacheType, and server data with serverType.
            show(Gson().fromJson(cached, cacheType))
            return
        }
        // An empty list is shown first, so the adapter exists while the request runs; show can
        // therefore run twice.
        show(ArrayList())
        // Offline, the empty list stays.
        if (!Utils.isNetworkAvailable(mActivity)) return
        val retrofitHelper = RetrofitHelper()
        val params = retrofitHelper.fieldMap
        params["limit"] = Constants.CONTENT_LIMIT
        params["filter"] = Constants.ACTIVE
        params["order_by_array"] = JSONArray().put(retrofitHelper.prepareOrder("sort", "asc")).toString()
        retrofitHelper.callApi(retrofitHelper.api().getApiData(endpoint, params), object : RetrofitHelper.ConnectionCallBack {
            // Retrofit may answer on its own thread; the lists are shown on the main thread.
            override fun onSuccess(response: Response<ResponseBody>) {
                val body = response.body()?.string() ?: return
                val data = dataOf(body) ?: return
                // Only answers with status true and a data array are cached.
                storeUserData.setString(key, body)
                val list: ArrayList<CategoriesClass> = Gson().fromJson(data, serverType)
                runOnUiThread { if (!isFinishing) show(list) }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {}
        })
    }

    /** A category's items from the cache Splash filled, or from the content server when it is empty. */
    private fun loadContents(
        key: String, endpoint: String, categoryField: String, categoryId: Int, with: String,
        cacheType: Type, serverType: Type, show: (ArrayList<ContentClass>) -> Unit
    ) {
        val cached = dataOf(storeUserData.getString(key, ""))
        if (cached != null) {
            show(Gson().fromJson(cached, cacheType))
            return
        }
        show(ArrayList())
        if (!Utils.isNetworkAvailable(mActivity)) return
        val retrofitHelper = RetrofitHelper()
        val params = retrofitHelper.fieldMap
        params["limit"] = Constants.CONTENT_LIMIT
        // The query asks for items whose category field equals categoryId, free ones first, newest
        // first within each group, plus the related rows named by with.
        params["where"] = JSONArray().put(retrofitHelper.prepareCondition(categoryField, "=", categoryId.toString())).toString()
        params["order_by_array"] = JSONArray()
            .put(retrofitHelper.prepareOrder("free", "desc"))
            .put(retrofitHelper.prepareOrder("created_at", "desc")).toString()
        params["filter"] = Constants.ACTIVE
        params["with"] = with
        retrofitHelper.callApi(retrofitHelper.api().getApiData(endpoint, params), object : RetrofitHelper.ConnectionCallBack {
            // Retrofit may answer on its own thread; the lists are shown on the main thread.
            override fun onSuccess(response: Response<ResponseBody>) {
                val body = response.body()?.string() ?: return
                val data = dataOf(body) ?: return
                storeUserData.setString(key, body)
                val list: ArrayList<ContentClass> = Gson().fromJson(data, serverType)
                runOnUiThread { if (!isFinishing) show(list) }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {}
        })
    }

    /** The "data" array of a server answer with status true, as text; null otherwise. */
    private fun dataOf(json: String?): String? {
        // Example: {"status":true,"data":[…]} gives the array's text; status false or missing, no
        // data array, or text that is not JSON all give null.
        if (json.isNullOrEmpty()) return null
        return try {
            val jsonObject = JSONObject(json)
            if (jsonObject.optBoolean("status")) jsonObject.getJSONArray("data").toString() else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Pro only when the user is unpaid, the item has a category, that category is pro and the item
     * is not marked free; free equal to 1 always unlocks.
     */
    private fun isProContent(category: CategoriesClass?, free: Int) =
        !MyApplication.instance.isPremiumVersion && category != null && category.pro == 1 && free != 1

    private fun colorOf(item: ContentClass): Int? = try {
        // bg_color is used when set, otherwise the item's name; anything ColorUtils cannot parse
        // gives null.
        ColorUtils.colorCode(item.bg_color.ifEmpty { item.name })
    } catch (e: Exception) {
        null
    }

    private fun contentUrl(item: ContentClass) = UrlUtils.getOriginalContentImage(item)

    fun openPurchase() {
        startActivity(Intent(mActivity, PurchaseActivity::class.java))
    }

    /** Fetches url through the content server's client into the cache folder, then hands the file on. */
    inner class DownloadTask(private val url: String, private val done: (File) -> Unit) :
        CoroutineAsyncTask<Void, Void, File>() {
        /**
         * The cache name comes from the url's hash, so the same url always lands in the same file,
         * which is downloaded again each time.
         */
        override fun doInBackground(vararg params: Void?): File? = download(url, File(cacheDir, "content_" + url.hashCode()))

        override fun onPostExecute(result: File?) {
            // A failed download calls nothing.
            if (result != null && !isFinishing) done(result)
        }
    }

    // ---------------------------------------------------------------- filters

    /** Applies filter filterName (a LUT drawable) to source; "none" gives source back. */
    fun applyLut(filterName: String, source: Bitmap?): Bitmap? {
        // An empty name or the none label, in any letter case, returns the source unfiltered, and
        // so does a LUT image that fails to decode.
        if (source == null || filterName.isEmpty() || filterName.equals(getString(R.string.label_none), true)) {
            return source
        }
        // The LUT drawable is looked up by the lower-cased filter name.
        val lut = BitmapFactory.decodeResource(resources, DrawableUtils.getDrawable(this, filterName.lowercase()))
            ?: return source
        // The same filter object serves every call.
        val filter = renderScriptLutColorFilter ?: RenderScriptLutColorFilter(this).also { renderScriptLutColorFilter = it }
        return filter.renderImage(source, lut)
    }

    /** The photo of layout turned by its applied rotations plus turns quarters. */
    fun rotated(bitmap: Bitmap?, layout: EditImageLayout, turns: Int = 0): Bitmap? {
        // Example: an applied rotation of 3 with 2 extra turns gives 5 % 4 = 1, one 90° turn; 0
        // quarters returns the bitmap itself.
        val quarters = (layout.appliedflipRotation + turns) % 4
        if (bitmap == null || quarters == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(90f * quarters)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun sourceOf(layout: EditImageLayout, listener: OnBitmapCropListener) {
        val uri = layout.oriImageUri ?: return
        IconBitmapPool.getSingleton()!!.getBitmap(this, uri, listener, layout.imageSize)
    }

    /** Applies filter index to one cell, from a fresh decode of its photo. */
    inner class ApplySingleFilterTask(
        private val index: Int,
        private val filterName: String,
        private val turns: Int,
        private val bitmap: Bitmap?,
        private val imageLayout: EditImageLayout
    ) : CoroutineAsyncTask<Void, Void, Bitmap>() {
        /**
         * Renders off the main thread; the result is set with a copy of the cell's display matrix,
         * so the cell keeps its placement.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? = applyLut(filterName, rotated(bitmap, imageLayout, turns))

        override fun onPostExecute(result: Bitmap?) {
            if (result == null) return
            imageLayout.setImageBitmap(result, Matrix(imageLayout.displayMatrix))
            imageLayout.gpuFilterType = filterName
            // The index is recorded only when rendering produced a bitmap.
            imageLayout.appliedFilter = index
        }
    }

    /** Puts a cell back on the filter it had when the list opened. */
    inner class ApplyCloseFilterTask(
        private val filterName: String,
        private val index: Int,
        private val bitmap: Bitmap?,
        private val imageLayout: EditImageLayout
    ) : CoroutineAsyncTask<Void, Void, Bitmap>() {
        /**
         * Rotated by the cell's applied quarters only, with no extra turns.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? = applyLut(filterName, rotated(bitmap, imageLayout))

        override fun onPostExecute(result: Bitmap?) {
            if (result == null) return
            imageLayout.setImageBitmap(result, Matrix(imageLayout.displayMatrix))
            imageLayout.gpuFilterType = filterName
            imageLayout.appliedFilter = index
        }
    }

    /** Applies one filter to every cell, one after another from layoutIndex on. */
    class ApplyFilterTask(
        private val activity: EditActivity,
        val index: Int,
        private val filterName: String,
        val layoutIndex: Int
    ) : CoroutineAsyncTask<Void, Void, Bitmap>() {
        /**
         * Both are filled in by start before execute runs.
         */
        private var imageLayout: EditImageLayout? = null
        private var source: Bitmap? = null

        /**
         * A run ends when layoutIndex passes the last cell or when no puzzle exists. Otherwise the
         * photo is decoded through IconBitmapPool, and the task executes once it arrives.
         */
        fun start() {
            val layouts = activity.binding.collageOperation.puzzle?.imageLayouts ?: return
            val layout = layouts.getOrNull(layoutIndex) ?: return
            imageLayout = layout
            activity.sourceOf(layout, object : OnBitmapCropListener {
                override fun onBitmapCropFinish(bitmap: Bitmap?) {
                    source = bitmap
                    execute()
                }
            })
        }

        override fun doInBackground(vararg params: Void?): Bitmap? =
            activity.applyLut(filterName, activity.rotated(source, imageLayout!!))

        override fun onPostExecute(result: Bitmap?) {
            val layout = imageLayout ?: return
            if (result != null) {
                layout.setImageBitmap(result, Matrix(layout.displayMatrix))
                layout.gpuFilterType = filterName
                layout.appliedFilter = index
            }
            // The follow-up is posted whether or not this cell rendered.
            activity.handler.post(DispatchRunnable(activity, this, 0))
        }

        companion object {
            @JvmStatic
            fun continueRecursiveFilter(activity: EditActivity, task: ApplyFilterTask) {
                // Each step is a new task for the next cell, and a finishing activity ends the
                // chain. Example with three cells: tasks run for 0, 1 and 2, and the task for 3
                // stops in start.
                if (!activity.isFinishing) {
                    ApplyFilterTask(activity, task.index, task.filterName, task.layoutIndex + 1).start()
                }
            }
        }
    }

    /** Puts every cell back on the filter it had when the list opened, one after another. */
    class ApplyAllCloseFilterTask(private val activity: EditActivity, val layoutIndex: Int) :
        CoroutineAsyncTask<Void, Void, Bitmap>() {
        private var imageLayout: EditImageLayout? = null
        private var source: Bitmap? = null
        private var filterName = ""

        fun start() {
            val layouts = activity.binding.collageOperation.puzzle?.imageLayouts ?: return
            val layout = layouts.getOrNull(layoutIndex) ?: return
            imageLayout = layout
            // Unchanged cells skip the decode and go straight on to the next cell.
            if (layout.appliedFilter == layout.lastappliedFilter) {
                continueCloseFilterChain(this, activity)
                return
            }
            // The filter name to restore comes from filterList at the committed index.
            filterName = activity.filterList[layout.lastappliedFilter].filterName
            activity.sourceOf(layout, object : OnBitmapCropListener {
                override fun onBitmapCropFinish(bitmap: Bitmap?) {
                    source = bitmap
                    execute()
                }
            })
        }

        override fun doInBackground(vararg params: Void?): Bitmap? =
            activity.applyLut(filterName, activity.rotated(source, imageLayout!!))

        override fun onPostExecute(result: Bitmap?) {
            val layout = imageLayout ?: return
            if (result != null) {
                layout.setImageBitmap(result, Matrix(layout.displayMatrix))
                layout.gpuFilterType = filterName
                // The applied index goes back to the committed one.
                layout.appliedFilter = layout.lastappliedFilter
            }
            activity.handler.post(EditFilterOrBillingRunnable(this, activity, 0))
        }

        companion object {
            @JvmStatic
            fun continueCloseFilterChain(task: ApplyAllCloseFilterTask, activity: EditActivity) {
                // Same chaining as ApplyFilterTask: a new task for the next cell, unless the
                // activity is finishing.
                if (!activity.isFinishing) ApplyAllCloseFilterTask(activity, task.layoutIndex + 1).start()
            }
        }
    }

    /** Builds the LUT filter off the main thread before the first filter needs it. */
    inner class StubFilterTask : CoroutineAsyncTask<Void, Void, RenderScriptLutColorFilter>() {
        /**
         * Reuses an existing filter, or else creates one in the background.
         */
        override fun doInBackground(vararg params: Void?): RenderScriptLutColorFilter =
            renderScriptLutColorFilter ?: RenderScriptLutColorFilter(this@EditActivity)

        override fun onPostExecute(result: RenderScriptLutColorFilter?) {
            // A filter that applyLut created in the meantime is kept, and this one is dropped.
            if (renderScriptLutColorFilter == null) renderScriptLutColorFilter = result
        }
    }

    /** Downloads a font into the app's Fonts folder and puts it on the current text. */
    class DownloadFontTask(
        private val activity: EditActivity,
        private val font: FontsData.Data,
        private val target: File
    ) : CoroutineAsyncTask<Void, Void, File>() {
        /**
         * Downloads the TTF url for the font's file; null when the font has no file or the
         * download fails.
         */
        override fun doInBackground(vararg params: Void?): File? =
            font.font_file?.let { download(UrlUtils.getFontFileTTF(it), target) }

        override fun onPostExecute(result: File?) {
            // The font goes on whichever text is current when the download ends.
            if (result == null || activity.isFinishing) return
            activity.mCurrentTextArtView?.setFont(result.absolutePath, font.id)
            activity.fontAdapter?.setFontSelectionById(font.id)
            activity.handler.post(EditOrFontDownloadRunnable(activity, 1))
        }

        companion object {
            @JvmStatic
            fun runShowSelectionUi(activity: EditActivity) {
                activity.mCurrentTextArtView?.let { activity.showSelectionUIForView(it, true) }
            }
        }
    }

    // ---------------------------------------------------------------- save and exit

    /** Renders the collage with its stickers and text, stores it as PNG, then opens AfterSave. */
    inner class SaveTask : CoroutineAsyncTask<Void, Void, String>() {
        /**
         * Captured on the main thread in onPreExecute, since it draws views; doInBackground only
         * writes it out.
         */
        private var bitmap: Bitmap? = null
        private var dialog: Dialog? = null

        override fun onPreExecute() {
            dialog = Dialog(mActivity)
            dialog!!.setContentView(DialogProgressSaveBinding.inflate(layoutInflater).root)
            dialog!!.setCancelable(false)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.show()
            // Also stored as the base activity's progressDialog.
            progressDialog = dialog
            val ratio = ratioList[ratioIndex]
            bitmap = try {
                // The frame view is captured together with the current ratio's ratioW and ratioH;
                // a failed capture leaves the bitmap null.
                ScreenshotUtils.loadBitmapFromView(binding.mainLayout, ratio.ratioW, ratio.ratioH)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun doInBackground(vararg params: Void?): String? {
            val image = bitmap ?: return null
            return try {
                // The name is the app file label, an underscore, the current time in milliseconds
                // and the image extension, so each save gets a new name.
                val name = getString(R.string.app_file_name) + "_" + System.currentTimeMillis() + Constants.IMAGE_EXTENSION
                ScreenshotUtils.store(mActivity, image, name, FileUtils.getMainDirectoryName(mActivity)).absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: String?) {
            dialog?.dismiss()
            // A failed capture or store ends here with a message; the dialog is already gone.
            if (result == null) {
                isSaved = false
                Utils.showSnackBar(binding.rootLayout, getString(R.string.something_wrong))
                return
            }
            val intent = Intent(mActivity, AfterSaveActivity::class.java)
            // The stored file's absolute path goes to AfterSave as savedPath.
            intent.putExtra("savedPath", result)
            startActivity(intent)
        }
    }

    private fun showExitDialog() {
        // Built on first use and reused afterwards, with its discard and dismiss buttons wired
        // once.
        if (exitDialog == null) {
            val dialogBinding = DialogExitBinding.inflate(layoutInflater)
            exitDialog = Dialog(mActivity)
            exitDialog!!.setContentView(dialogBinding.root)
            exitDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBinding.deleteBtn.setOnClickListener(EditToggleClickListener(this, 1))
            dialogBinding.noBtn.setOnClickListener(EditClickListener(this, 1))
        }
        exitDialog!!.show()
    }

    // ---------------------------------------------------------------- network

    fun showNetworkSnackBar() {
        // The bar is built once and kept in the base activity's snackBar; each call then schedules
        // another check one second later.
        if (snackBar == null) {
            snackBar = Snackbar.make(binding.rootLayout, getString(R.string.label_nointernet), BaseTransientBottomBar.LENGTH_INDEFINITE)
            snackBar!!.setAction(getString(R.string.action_retry), EditActionClickListener(this, 1))
            snackBar!!.addCallback(EditSnackBarCallback(this))
            ViewCompat.setOnApplyWindowInsetsListener(snackBar!!.view, MinSdkVersionProvider.insetsInstance)
        }
        handler.postDelayed(EditOrBillingPurchasesRunnable(this, 0), 1000)
    }

    // ---------------------------------------------------------------- results

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // The replacement is handled on a later main-thread message, together with the result
            // intent.
            REQUEST_REPLACE -> handler.post(NetworkSnackBarOrIntentRunnable(data, this, 1))
            REQUEST_EDIT_TEXT -> {
                // The element is found again by the id sent as "position"; a missing id, or a view
                // that is not a text element, ends handling.
                val id = data.getStringExtra("position")?.toIntOrNull() ?: return
                val textView = binding.mainLayout.findViewById<View>(id) as? CustomTextView ?: return
                textView.setText(data.getStringExtra("result") ?: "")
                mCurrentTextArtView = textView
                // A layout listener waits for the new text to be measured before the follow-up.
                textView.viewTreeObserver.addOnGlobalLayoutListener(EditActivityGlobalLayoutListener(this))
                handler.post(EditOrSavedDetailsResetRunnable(this, 0))
            }
        }
    }

    companion object {
        /**
         * Key of the photo list extra read in onCreate.
         */
        const val EXTRA_URI_LIST = "uriList"
        /**
         * Request codes tell the replace-photo result apart from the edit-text result.
         */
        const val REQUEST_REPLACE = 301
        const val REQUEST_EDIT_TEXT = 302
        const val DEFAULT_FONT = "Lora-Regular.ttf"
        /** Background category 1 holds the plain colours (backgrounds and text colours). */
        const val COLOR_CATEGORY_ID = 1
        /**
         * Size passed to AsyncMultiBitmapsCrop for the first decode of all photos.
         */
        private const val THUMB_SIZE = 200

        /** Copies url through the app's server client into target; null when that fails. */
        fun download(url: String, target: File): File? {
            // Makes a blocking call, so it runs off the main thread; both download tasks call it
            // from doInBackground. An empty url gives null.
            if (url.isEmpty()) return null
            return try {
                val response = RetrofitHelper().api().dynamicUrl(url).execute()
                // A missing body or an unsuccessful status gives null.
                val body = response.body() ?: return null
                if (!response.isSuccessful) return null
                // Writes to a .part file beside the target, and the target appears only on a
                // successful rename, so an interrupted copy is never renamed into place.
                val partial = File(target.parentFile, target.name + ".part")
                body.byteStream().use { input -> FileOutputStream(partial).use { input.copyTo(it) } }
                if (partial.renameTo(target)) target else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // ------------------------------------------------------------ ratio panel

        /** Ratio close: back to the ratio the panel opened with. */
        @JvmStatic
        fun onRatioClose(activity: EditActivity, view: View?) {
            // changeRatio ignores the call when the ratio did not change.
            activity.changeRatio(activity.ratioIndexOnOpen)
            activity.closeAllPanel()
        }

        /** Ratio done. */
        @JvmStatic
        fun onRatioDone(activity: EditActivity, view: View?) {
            activity.closeAllPanel()
        }

        /** Runs after a template was (re)built: the border settings go back on it. */
        @JvmStatic
        fun onRatioLayoutPosted(activity: EditActivity) {
            activity.applyBorder()
        }

        // ------------------------------------------------------------ border panel

        /** Border close: back to the margin, padding and corners the panel opened with. */
        @JvmStatic
        fun onBorderClose(activity: EditActivity, view: View?) {
            // Setting progress fires the bar listener, which applies each value; applyBorder then
            // applies all three again.
            activity.binding.seekMargin.progress = activity.borderOnOpen[0]
            activity.binding.seekPadding.progress = activity.borderOnOpen[1]
            activity.binding.seekRadius.progress = activity.borderOnOpen[2]
            activity.applyBorder()
            activity.closeAllPanel()
        }

        /** Border done. */
        @JvmStatic
        fun onBorderDone(activity: EditActivity, view: View?) {
            activity.closeAllPanel()
        }

        // ------------------------------------------------------------ background, sticker, text panels

        /** Background done. */
        @JvmStatic
        fun onBackgroundDone(activity: EditActivity, view: View?) {
            activity.closeAllPanel()
        }

        /** Sticker done. */
        @JvmStatic
        fun onStickerDone(activity: EditActivity, view: View?) {
            // The sticker selection is cleared as well.
            activity.resetFunction()
            activity.closeAllPanel()
        }

        /** Text done. */
        @JvmStatic
        fun onTextDone(activity: EditActivity, view: View?) {
            activity.closeAllPanel()
            activity.handler.post(PopupToggleRunnable(activity, 0))
        }

        @JvmStatic
        fun onResetFunctionClick(activity: EditActivity) {
            activity.resetFunction()
        }

        @JvmStatic
        fun onBgBlurItemSelected(activity: EditActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Choosing blur forgets the image background, so a later tap on a previously selected
            // image downloads it again instead of turning it.
            val item = activity.blurList.getOrNull(position) ?: return
            activity.backgroundBitmap = null
            activity.binding.collageOperation.setBlurBackground(item.uri, activity.blurRadius())
        }

        @JvmStatic
        fun onTextLayoutItemSelected(activity: EditActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Nothing happens without a current text.
            val textView = activity.mCurrentTextArtView ?: return
            // funId: 2 delete, 3 duplicate, 4 fonts, 5 colours, 6 alignment, 7 opacity.
            when (FeatureUtils.getTextList().getOrNull(position)?.funId) {
                2 -> activity.removeCurrentText()
                3 -> activity.duplicateTextView(textView)
                4 -> {
                    activity.showTextOption(activity.binding.layoutTextFonts)
                    activity.fontAdapter?.setFontSelectionById(textView.fontId)
                }
                5 -> {
                    activity.showTextOption(activity.binding.layoutTextColor)
                    activity.textColorAdapter?.setItemSelectionById(textView.colorId)
                }
                6 -> {
                    activity.showTextOption(null)
                    // Alignment cycles 0, 1, 2, 0, and the option icon follows it.
                    textView.textGravityIndex = (textView.textGravityIndex + 1) % 3
                    activity.textItemAdapter?.setImage(textView.textGravityIndex)
                }
                7 -> {
                    activity.showTextOption(activity.binding.layoutTextOpacity)
                    activity.binding.seekTextOpacity.progress = textView.elementAlpha
                }
            }
        }

        /** After a text edit the element takes the width its new text needs and is shown selected. */
        @JvmStatic
        fun showCurrentTextSelection(activity: EditActivity) {
            val textView = activity.mCurrentTextArtView ?: return
            // Example: localWidth 1080, with 48 dp at density 3 being 144 px, allows at most 936
            // px, so a text measuring 1200 px is held to 936.
            val maxWidth = Constants.localWidth - Utils.dpToPx(48f).roundToInt()
            textView.layoutParams.width = min(textView.measureTextWidth().roundToInt(), maxWidth)
            textView.updateSize()
            activity.disableSelectedElements()
            Constants.currentSelectedViewId = textView.id
            Constants.currentSelectedViewType = ElementType.TEXT
            textView.setWrapButtons(activity.binding.leftWrap, activity.binding.rightWrap)
            activity.showSelectionUIForView(textView, true)
            activity.openTextPanel()
        }

        /** A duplicated text element is laid out, then DuplicateTextViewListener selects it. */
        @JvmStatic
        fun onDuplicateTextViewPosted(activity: EditActivity, textView: CustomTextView) {
            // requestLayout makes sure a layout pass runs, so the listener fires.
            textView.viewTreeObserver.addOnGlobalLayoutListener(DuplicateTextViewListener(textView, activity))
            textView.requestLayout()
        }

        // ------------------------------------------------------------ cell panel

        /** Rotate the selected cell's photo a quarter. */
        @JvmStatic
        fun onImageRotate(activity: EditActivity, view: View?) {
            val layout = activity.binding.collageOperation.selectedLayout?.selectedImageLayout ?: return
            // CollageView turns the photo; the quarter count, kept modulo 4, lets later filters
            // re-render at the same angle: 3 plus one more gives 0.
            activity.binding.collageOperation.rotationSelectLayout()
            layout.appliedflipRotation = (layout.appliedflipRotation + 1) % 4
        }

        /** Replace the selected cell's photo: the gallery in single mode. */
        @JvmStatic
        fun onImageReplace(activity: EditActivity, view: View?) {
            // Without a selected cell, the gallery is not opened.
            if (activity.binding.collageOperation.selectedLayout?.selectedImageLayout == null) return
            val intent = Intent(activity, GalleryActivity::class.java)
            intent.putExtra("isSingle", true)
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, REQUEST_REPLACE)
        }

        /** Cell close: the flips made since the panel opened are undone. */
        @JvmStatic
        fun onImageClose(activity: EditActivity, view: View?) {
            activity.closeImagePanel(true)
        }

        /** Cell done. */
        @JvmStatic
        fun onImageDone(activity: EditActivity, view: View?) {
            activity.closeImagePanel(false)
        }

        /** Flips the selected cell's photo; CollageView keeps its state in lastflipH. */
        @JvmStatic
        fun flipFilterImageHorizontally(activity: EditActivity, view: View?) {
            activity.binding.collageOperation.flipHorizontal()
        }

        /** Flips the selected cell's photo; CollageView keeps its state in lastflipV. */
        @JvmStatic
        fun flipFilterImageVertically(activity: EditActivity, view: View?) {
            activity.binding.collageOperation.flipVertical()
        }

        /** The picked replacement photo goes into the selected cell. */
        @JvmStatic
        fun onActivityResultHandled(intent: Intent, activity: EditActivity) {
            val uri = intent.data ?: return
            val layout = activity.binding.collageOperation.selectedLayout?.selectedImageLayout ?: return
            val crop = AsyncBitmapCrop()
            // Decoded at the cell's image size.
            crop.setData(activity, uri, layout.imageSize)
            crop.setOnBitmapCropListener(object : OnBitmapCropListener {
                override fun onBitmapCropFinish(bitmap: Bitmap?) {
                    // A failed decode, or a finishing activity, leaves the cell unchanged.
                    if (bitmap != null && !activity.isFinishing) {
                        activity.binding.collageOperation.setSelectedLayoutImage(bitmap, uri)
                        // A new photo starts unfiltered and unrotated, with both the applied and
                        // the committed filter at 0.
                        layout.appliedFilter = 0
                        layout.lastappliedFilter = 0
                        layout.appliedflipRotation = 0
                        layout.gpuFilterType = activity.getString(R.string.label_none)
                    }
                }
            })
            crop.execute()
        }

        // ------------------------------------------------------------ filter list

        /** A tap on the filter list's frame: the list marks the filter of the cell(s) it works on. */
        @JvmStatic
        fun onFilterListClick(activity: EditActivity, view: View?) {
            activity.showFilterList()
        }

        /** Filter close (main bar): every cell goes back to the filter it had when the list opened. */
        @JvmStatic
        fun onFilterClose(activity: EditActivity, view: View?) {
            // The revert chain starts at cell 0 and goes on running after the panel has already
            // closed.
            ApplyAllCloseFilterTask(activity, 0).start()
            activity.closeAllPanel()
        }

        /** Filter done (main bar): the applied filters stay. */
        @JvmStatic
        fun onFilterDone(activity: EditActivity, view: View?) {
            // In single mode this commits the selected cell only, otherwise every cell.
            for (layout in activity.selectedOrAllLayouts()) layout.lastappliedFilter = layout.appliedFilter
            activity.closeAllPanel()
        }

        @JvmStatic
        fun onFilterItemSelected(activity: EditActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // An unknown position does nothing.
            val item = activity.filterList.getOrNull(position) ?: return
            // FilterAdapter refuses a pro filter to an unpaid user; the photo stays as it is.
            if (item.paid == 1 && !MyApplication.instance.isPremiumVersion) {
                Utils.showSnackBar(activity.binding.rootLayout, activity.getString(R.string.get_with_pro))
                return
            }
            // Single mode renders only the selected cell, from a fresh decode; otherwise the chain
            // covers every cell from 0.
            if (activity.isSingleSelected) {
                val layout = activity.binding.collageOperation.selectedLayout?.selectedImageLayout ?: return
                activity.sourceOf(layout, InitFilterLayoutCropListener(activity, position, layout))
            } else {
                ApplyFilterTask(activity, position, item.filterName, 0).start()
            }
        }

        @JvmStatic
        fun runStubFilterTask(activity: EditActivity) {
            // StubFilterTask is an inner class, so it is created through the activity.
            activity.StubFilterTask().execute()
        }

        // ------------------------------------------------------------ exit dialog and network bar

        /** Exit dialog, discard: the editor closes. */
        @JvmStatic
        fun onExitDialogButtonClick(activity: EditActivity, view: View?) {
            activity.exitDialog?.dismiss()
            // Discard finishes the editor without saving.
            activity.finish()
        }

        /** Exit dialog, dismiss: the editor stays. */
        @JvmStatic
        fun onExitDialogDismissClick(activity: EditActivity, view: View?) {
            activity.exitDialog?.dismiss()
        }

        /** Shows the network bar if the device is still offline. */
        @JvmStatic
        fun onNetworkSnackBarShown(activity: EditActivity) {
            // Shown only while still offline and not already on screen.
            if (!Utils.isNetworkAvailable(activity) && activity.snackBar?.isShown != true) {
                activity.snackBar?.show()
            }
        }

        /** Keeps the network bar above the navigation bar. */
        @JvmStatic
        fun applyNetworkSnackBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Bottom padding equals the system bars' bottom inset; the insets are passed on
            // unconsumed.
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            return insets
        }
    }
}
