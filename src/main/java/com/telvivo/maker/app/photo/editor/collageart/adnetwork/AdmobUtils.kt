/*
 * Loads and shows Google Mobile Ads banner, interstitial, rewarded and native formats, and reports
 * results through two listener interfaces. One cached AdRequest is shared by every load. The
 * loaded interstitial and rewarded ads are kept in fields until shown. Callers must load first and
 * show later: showFullAd and showVideoAd do nothing unless a prior load stored an ad. After a
 * dismissal or show failure a reload is scheduled 10 seconds later, and failed interstitial,
 * rewarded and native loads also schedule retries.
 */
package com.telvivo.maker.app.photo.editor.collageart.adnetwork

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.DispatchRunnable
import com.telvivo.maker.app.photo.editor.collageart.activities.EditTextDuplicateRunnable
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.StoreUserData
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Ad state is per instance, so each instance loads and tracks its own interstitial and rewarded
 * ads. The constructor context is used for interstitial, rewarded and native loads and for
 * inflating native layouts; banner loads use the context passed to loadBannerAd instead.
 */
class AdmobUtils(private var context: Context) {
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedVideoAd: RewardedAd? = null
    /**
     * Set true only by a successful interstitial load, and cleared on load failure and as soon as
     * showFullAd begins, so reading it tells whether a stored interstitial is ready to show.
     */
    var isFullAdLoaded = false
    /**
     * Set true only by a successful rewarded load, and cleared on load failure and as soon as
     * showVideoAd begins.
     */
    var isVideoAdLoaded = false

    /**
     * Receives interstitial events from both loadFullAd and showFullAd; while it is null those
     * events are dropped.
     */
    private var adListener: CAdListener? = null
    private var cVideoAdListener: CVideoAdListener? = null

    private val storeUserData: StoreUserData
    init {
        storeUserData = StoreUserData(context)
    }
    /**
     * Counts native load failures that scheduled a retry; only this class can change it and
     * nothing lowers it, so one instance retries native loads at most three times in its life.
     */
    private var errorNativeCount = 0
    private var errorFullCount = 0

    /**
     * Built on first read and then reused, so every banner, interstitial, rewarded and native load
     * from this instance sends the same request object.
     */
    private var adRequest: AdRequest? = null
        private get() {
            if (field == null) {
                val builder = AdRequest.Builder()
                field = builder.build()
            }
            return field
        }

    fun setAdListener(adListener: CAdListener?) {
        this.adListener = adListener
    }

    fun setcVideoAdListener(cVideoAdListener: CVideoAdListener?) {
        this.cVideoAdListener = cVideoAdListener
    }

    /**
     * Computes a banner size in dp: the width is the full screen width, and the height is chosen
     * from width bands and then clamped between 50dp and the cap below. Example: a 1080x2340 px
     * screen at density 2.625 gives adWidth 411 and heightInDp 891, so maxHeight is min(90, 134) =
     * 90; 411 falls in the narrowest band, round(50 * 411 / 320) = 64, which passes both clamps,
     * giving AdSize(411, 64).
     */
    private fun getAdSize(context: Context): AdSize? {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val adWidthPixels = displayMetrics.widthPixels.toFloat()
        // toInt truncates, so 1080 / 2.625 = 411.4 becomes 411.
        val adWidth = (adWidthPixels / density).toInt()

        val applicationContext = if (context.applicationContext != null) context.applicationContext else context
        var resources: Resources? = null
        var displayMetrics1: DisplayMetrics? = null
        // -1 means the screen height could not be read, and then AdSize.INVALID is returned
        // instead of a computed size.
        var adHeight = -1
        if (applicationContext != null) {
            resources = applicationContext.resources
        }
        if (resources != null) {
            displayMetrics1 = resources.displayMetrics
        }
        if (resources != null && displayMetrics1 != null && resources.configuration != null) {
            adHeight = Math.round(displayMetrics1.heightPixels / displayMetrics1.density)
        }
        var heightInDp = adHeight
        val adaptiveHeight: AdSize? = if (heightInDp == -1) {
            AdSize.INVALID
        } else {
            // Height is capped at 15% of the screen height (at most 90dp) and is never below 50dp
            val maxHeight = Math.min(90, Math.round(0.15f * heightInDp))
            val height: Int
            // Width bands in dp: above 655 scales 90 by width/728, so 800dp gives round(98.9) = 99
            // before the cap cuts it to 90; 633 to 655 gives 81; 527 to 632 scales 60 by
            // width/468; 433 to 526 gives 68; anything narrower scales 50 by width/320.
            height = if (adWidth > 655) {
                Math.round(90.0f * (adWidth / 728.0f))
            } else if (adWidth > 632) {
                81
            } else if (adWidth > 526) {
                Math.round(60.0f * (adWidth / 468.0f))
            } else if (adWidth > 432) {
                68
            } else {
                Math.round(50.0f * (adWidth / 320.0f))
            }
            val finalHeight = Math.min(height, maxHeight)
            // The floor is applied last, so it wins over the cap on short screens: heightInDp 300
            // gives maxHeight 45, but the result is still 50.
            val result = Math.max(finalHeight, 50)
            AdSize(adWidth, result)
        }
        return adaptiveHeight
    }

    /**
     * Loads a banner only when the stored AD_STATUS is 1 or 2. The AdView is attached only after
     * it loads, and only if adsLayout is still empty, so a second banner that loads later into the
     * same layout is not added. A failed banner load is not retried here, and any exception is
     * printed and swallowed.
     */
    fun loadBannerAd(context: Context, adsLayout: ViewGroup?, admobBannerId: String, facebookAdId: String) {
        try {
            if (storeUserData.getInt("AD_STATUS") == 1 || storeUserData.getInt("AD_STATUS") == 2) {
                val adView = AdView(context)
                val adSize = getAdSize(context)
                adView.setAdSize(adSize)
                adView.setAdUnitId(admobBannerId)
                adView.setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        if (adsLayout != null && adsLayout.childCount == 0) {
                            adsLayout.addView(adView)
                            adsLayout.setVisibility(View.VISIBLE)
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {}

                    override fun onAdOpened() {}
                    override fun onAdClicked() {}

                    override fun onAdClosed() {}
                })
                adView.loadAd(adRequest)
            } else {
                storeUserData.getInt("AD_STATUS")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the loaded interstitial for showFullAd and notifies adListener. On failure it clears
     * the stored ad and calls itself again after 10 seconds. There is no retry limit, so it keeps
     * reloading until one load succeeds.
     */
    fun loadFullAd(admobAdId: String) {
        InterstitialAd.load(context, admobAdId, adRequest!!, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                isFullAdLoaded = true
                if (adListener != null) {
                    adListener!!.onAdLoaded()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
                isFullAdLoaded = false
                if (adListener != null) {
                    adListener!!.onAdFailed()
                }
                val handler = Handler()
                handler.postDelayed({ loadFullAd(admobAdId) }, 10000)
            }
        })
    }

    /**
     * Returns at once for premium users or when there is no network. Otherwise it builds an
     * AdLoader whose listener inflates the native layout and passes it to showNativeAd, but only
     * while nativeAdFull has no children. The first ad to arrive therefore fills the slot, and
     * later ones are discarded. Setup exceptions are printed and swallowed.
     */
    fun loadNativeAd(nativeAdFull: ConstraintLayout?, nativeAdFullContainer: View?, admobAdId: String, facebookAdId: String) {
        try {
            if (MyApplication.instance.isPremiumVersion) {
                return
            }
            if (!Utils.isNetworkAvailable(context)) {
                return
            }
            val adLoader = AdLoader.Builder(context, admobAdId)
            val nativeAdLoadedListener = NativeAd.OnNativeAdLoadedListener { nativeAd ->
                val adView = LayoutInflater.from(context).inflate(R.layout.admob_native_ad_item, null) as FrameLayout
                val adView1 = adView.findViewById<View>(R.id.unifiedNativeAdView) as NativeAdView
                if (nativeAdFull != null && nativeAdFull.childCount == 0) {
                    showNativeAd(nativeAdFull, nativeAdFullContainer, adView1, nativeAd, "", adView)
                }
            }
            try {
                adLoader.forNativeAd(nativeAdLoadedListener)
            } catch (e: RemoteException) {
                Log.w("Ads", "Failed to add google native ad listener", e)
            }
            // Native video starts with sound, uses the SDK's own controls instead of custom ones,
            // and asks for click-to-expand.
            val videoOptionBuilder = VideoOptions.Builder()
            videoOptionBuilder.setClickToExpandRequested(true)
            videoOptionBuilder.setCustomControlsRequested(false)
            videoOptionBuilder.setStartMuted(false)
            val videoOption = videoOptionBuilder.build()
            try {
                adLoader.withNativeAdOptions(NativeAdOptions.Builder().setRequestMultipleImages(true).setAdChoicesPlacement(1)
                    .setVideoOptions(videoOption).setRequestCustomMuteThisAd(true).setMediaAspectRatio(2).build())
            } catch (e: RemoteException) {
                Log.w("Ads", "Failed to specify native ad options", e)
            }
            adLoader.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    try {
                        // Retry a limited number of times after a delay
                        if (errorNativeCount < 3) {
                            // Each retry reruns the whole method 40 seconds later, including the
                            // premium and network checks. The counter is raised after the retry is
                            // posted.
                            val handler = Handler()
                            handler.postDelayed({
                                loadNativeAd(nativeAdFull, nativeAdFullContainer, admobAdId, facebookAdId)
                            }, 40000)
                            errorNativeCount = errorNativeCount + 1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            val adLoader1 = adLoader.build()
            adLoader1.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while a rewarded ad is already stored, so whoever schedules a reload must clear
     * mRewardedVideoAd first. On failure it clears the state, notifies cVideoAdListener, and posts
     * a DispatchRunnable built from this instance, the ad id and 1 to run 10 seconds later.
     */
    fun loadVideoAd(admobAdId: String) {
        if (mRewardedVideoAd == null) {
            RewardedAd.load(context, admobAdId, adRequest!!, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedVideoAd = rewardedAd
                    isVideoAdLoaded = true
                    if (cVideoAdListener != null) {
                        cVideoAdListener!!.onVideoAdLoaded()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isVideoAdLoaded = false
                    mRewardedVideoAd = null
                    if (cVideoAdListener != null) {
                        cVideoAdListener!!.onVideoAdFailed()
                    }
                    val handler = Handler()
                    handler.postDelayed(DispatchRunnable(this@AdmobUtils, admobAdId, 1), 10000)
                }
            })
        }
    }

    /**
     * Does nothing unless loadFullAd has stored an interstitial.
     */
    fun showFullAd(activity: Activity, admobAdId: String) {
        if (mInterstitialAd != null) {
            // The loaded flag is cleared before showing. The callback is registered before
            // show(activity) so that dismissal and show failure both clear the ad and schedule a
            // reload 10 seconds later.
            isFullAdLoaded = false
            val currentInterstitialAd = mInterstitialAd
            if (currentInterstitialAd != null) {
                currentInterstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the field stops a later showFullAd call from showing this
                        // already-used interstitial again.
                        mInterstitialAd = null
                        if (adListener != null) {
                            adListener!!.onAdClosed()
                        }
                        val handler = Handler()
                        handler.postDelayed(EditTextDuplicateRunnable(this@AdmobUtils, admobAdId, 1), 10000)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        mInterstitialAd = null
                        if (adListener != null) {
                            adListener!!.onAdFailed()
                        }
                        val handler = Handler()
                        handler.postDelayed(EditTextDuplicateRunnable(this@AdmobUtils, admobAdId, 1), 10000)
                    }

                    override fun onAdShowedFullScreenContent() {}
                })
            }
            val currentInterstitialAd2 = mInterstitialAd
            currentInterstitialAd2?.show(activity)
        }
    }

    /**
     * Registers each asset view by id on unifiedNativeAdView, fills it from nativeAd, and hides
     * each optional asset view whose value is null. Only after every view is registered and filled
     * does it call setNativeAd. It then reveals the container and replaces adsLayout's contents
     * with viewToShow, which loadNativeAd passes as the inflated root rather than the NativeAdView
     * itself.
     */
    fun showNativeAd(adsLayout: ConstraintLayout?, nativeAdFullContainer: View?, unifiedNativeAdView: NativeAdView, nativeAd: NativeAd, test: String, viewToShow : View?) {
        try {
            if (MyApplication.instance.isPremiumVersion) {
                return
            }
            unifiedNativeAdView.mediaView = unifiedNativeAdView.findViewById<View>(R.id.ad_media) as MediaView
            unifiedNativeAdView.headlineView = unifiedNativeAdView.findViewById(R.id.ad_headline)
            unifiedNativeAdView.bodyView = unifiedNativeAdView.findViewById(R.id.ad_body)
            unifiedNativeAdView.callToActionView = unifiedNativeAdView.findViewById(R.id.ad_call_to_action)
            unifiedNativeAdView.priceView = unifiedNativeAdView.findViewById(R.id.ad_price)
            unifiedNativeAdView.starRatingView = unifiedNativeAdView.findViewById(R.id.ad_stars)
            unifiedNativeAdView.storeView = unifiedNativeAdView.findViewById(R.id.ad_store)
            unifiedNativeAdView.advertiserView = unifiedNativeAdView.findViewById(R.id.ad_advertiser)
            (unifiedNativeAdView.headlineView as TextView).text = nativeAd.headline
            if (unifiedNativeAdView.bodyView != null) {
                var show = false
                if (nativeAd.body != null) {
                    show = true
                    (unifiedNativeAdView.bodyView as TextView).text = nativeAd.body
                }
                unifiedNativeAdView.bodyView.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            if (unifiedNativeAdView.callToActionView != null) {
                var show = false
                if (nativeAd.callToAction != null) {
                    show = true
                    (unifiedNativeAdView.callToActionView as Button).text = nativeAd.callToAction
                }
                unifiedNativeAdView.callToActionView.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            val icon = nativeAd.icon
            val iconView = unifiedNativeAdView.findViewById<View>(R.id.ad_app_icon) as ImageView
            // The icon view is found by id and is hidden when the ad carries no icon.
            var show = false
            if (icon != null) {
                show = true
                (unifiedNativeAdView.findViewById<View>(R.id.ad_app_icon) as ImageView).setImageDrawable(
                    icon.drawable
                )
            }
            iconView.visibility =
                if (show) View.VISIBLE else View.GONE
            if (unifiedNativeAdView.priceView != null) {
                var show1 = false
                if (nativeAd.price != null) {
                    show1 = true
                    (unifiedNativeAdView.priceView as TextView).text = nativeAd.price
                }
                unifiedNativeAdView.priceView.visibility =
                    if (show1) View.VISIBLE else View.GONE
            }
            if (unifiedNativeAdView.storeView != null) {
                var show1 = false
                if (nativeAd.store != null) {
                    show1 = true
                    (unifiedNativeAdView.storeView as TextView).text = nativeAd.store
                }
                unifiedNativeAdView.storeView.visibility =
                    if (show1) View.VISIBLE else View.GONE
            }
            if (unifiedNativeAdView.advertiserView != null) {
                var show = false
                if (nativeAd.advertiser != null) {
                    show = true
                    (unifiedNativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                }
                unifiedNativeAdView.advertiserView.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            unifiedNativeAdView.setNativeAd(nativeAd)
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                val videoController = mediaContent.videoController
                val hasVideoContent = videoController.hasVideoContent()
                if (hasVideoContent) {
                    videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            super.onVideoEnd()
                        }
                    })
                }
            }
            // Show the Native Ad View
            if (nativeAdFullContainer != null) {
                nativeAdFullContainer.visibility = View.VISIBLE
            }
            // Clearing the layout first leaves it holding only this ad when it is reused.
            adsLayout!!.removeAllViews()
            adsLayout.addView(viewToShow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless loadVideoAd has stored a rewarded ad. The flag is cleared first, and the
     * callback is registered before show. Dismissal or show failure nulls the stored ad, notifies
     * cVideoAdListener, and calls loadVideoAd after 10 seconds. The field must be nulled first,
     * because loadVideoAd skips loading while an ad is stored.
     */
    fun showVideoAd(activity: Activity, admobAdId: String) {
        if (mRewardedVideoAd != null) {
            isVideoAdLoaded = false
            val currentRewardedVideoAd = mRewardedVideoAd
            if (currentRewardedVideoAd != null) {
                currentRewardedVideoAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mRewardedVideoAd = null
                        if (cVideoAdListener != null) {
                            cVideoAdListener!!.onVideoAdClosed()
                        }
                        val handler = Handler()
                        handler.postDelayed({ loadVideoAd(admobAdId) }, 10000)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        mRewardedVideoAd = null
                        if (cVideoAdListener != null) {
                            cVideoAdListener!!.onVideoAdFailed()
                        }
                        val handler = Handler()
                        handler.postDelayed({ loadVideoAd(admobAdId) }, 10000)
                    }

                    override fun onAdShowedFullScreenContent() {}
                })
            }
            val currentRewardedVideoAd2 = mRewardedVideoAd
            // onVideoAdCompleted is sent from the reward callback, when the user earns the reward,
            // separately from onVideoAdClosed on dismissal; the reward item itself is ignored.
            currentRewardedVideoAd2?.show(activity) { rewardItem ->
                if (cVideoAdListener != null) {
                    cVideoAdListener!!.onVideoAdCompleted()
                }
            }
        }
    }

    /**
     * Fades a view in from fully transparent over 1000 ms. Passing a null listener removes any
     * listener left by an earlier animate() call, because animate() returns the view's shared
     * animator.
     */
    fun visibleView(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(1000).setListener(null)
    }

    /**
     * Interstitial events: onAdLoaded after a successful load, onAdFailed for both load failures
     * and show failures, and onAdClosed after dismissal.
     */
    interface CAdListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdClosed()
    }

    /**
     * Rewarded events: onVideoAdFailed covers both load and show failures, and onVideoAdCompleted
     * is sent when the reward is earned, independent of onVideoAdClosed.
     */
    interface CVideoAdListener {
        fun onVideoAdLoaded()
        fun onVideoAdFailed()
        fun onVideoAdClosed()
        fun onVideoAdCompleted()
    }
}
