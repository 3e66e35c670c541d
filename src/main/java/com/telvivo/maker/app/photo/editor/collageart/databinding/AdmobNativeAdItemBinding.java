/*
 * Collects the views of a native ad item layout so ad code can fill them without id lookups.
 * inflate builds R.layout.admob_native_ad_item, and bind fetches thirteen required children in a
 * fixed order, from ad_advertiser to unifiedNativeAdView. Each child is cast to its widget class,
 * and the chain stops at the first one that is missing. The root is a FrameLayout. The
 * NativeAdView and MediaView from the Google Mobile Ads library are looked-up children, not the
 * root.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fields are final and non-null; instances exist only through bind or inflate, because the
 * constructor is private.
 */
public final class AdmobNativeAdItemBinding {

    @NonNull
    public final AppCompatTextView adAdvertiser;

    @NonNull
    public final AppCompatImageView adAppIcon;

    @NonNull
    public final AppCompatTextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final AppCompatTextView adHeadline;

    /**
     * MediaView comes from the Google Mobile Ads library rather than the Android framework, so the
     * layout must place that class under ad_media for the cast in bind to succeed.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final AppCompatTextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final AppCompatTextView adStore;

    /**
     * cardView and cardViewNative are both CardView and sit next to each other in the
     * constructor's arguments, so their order there must match the field order or they swap
     * silently.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewNative;

    @NonNull
    public final ConstraintLayout layoutHeader;

    /**
     * The FrameLayout passed to bind, kept private and reached through getRoot or getRootLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id like the other children; it is not the root view.
     */
    @NonNull
    public final NativeAdView unifiedNativeAdView;

    /**
     * Stores its arguments only; bind null-checked every one before this call.
     */
    private AdmobNativeAdItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody, @NonNull AppCompatButton adCallToAction, @NonNull AppCompatTextView adHeadline, @NonNull MediaView adMedia, @NonNull AppCompatTextView adPrice, @NonNull RatingBar adStars, @NonNull AppCompatTextView adStore, @NonNull CardView cardView, @NonNull CardView cardViewNative, @NonNull ConstraintLayout layoutHeader, @NonNull NativeAdView unifiedNativeAdView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.cardView = cardView;
        this.cardViewNative = cardViewNative;
        this.layoutHeader = layoutHeader;
        this.unifiedNativeAdView = unifiedNativeAdView;
    }

    @NonNull
    public static AdmobNativeAdItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the throw reports the id that failed. For example, if
        // ad_price and ad_stars are both absent, i is R.id.ad_price when the chain stops, and only
        // that name appears in the message.
        int i = R.id.ad_advertiser;
        // Unchecked cast: a view of another class under ad_advertiser raises ClassCastException
        // here rather than the missing-view error.
        AppCompatTextView adAdvertiser = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            i = R.id.ad_app_icon;
            AppCompatImageView adAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
            if (adAppIcon != null) {
                i = R.id.ad_body;
                AppCompatTextView adBody = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_body);
                if (adBody != null) {
                    i = R.id.ad_call_to_action;
                    AppCompatButton adCallToAction = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        i = R.id.ad_headline;
                        AppCompatTextView adHeadline = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                        if (adHeadline != null) {
                            i = R.id.ad_media;
                            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(view, R.id.ad_media);
                            if (adMedia != null) {
                                i = R.id.ad_price;
                                AppCompatTextView adPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_price);
                                if (adPrice != null) {
                                    i = R.id.ad_stars;
                                    RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(view, R.id.ad_stars);
                                    if (adStars != null) {
                                        i = R.id.ad_store;
                                        AppCompatTextView adStore = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ad_store);
                                        if (adStore != null) {
                                            i = R.id.cardView;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
                                            if (cardView != null) {
                                                i = R.id.cardView_native;
                                                CardView cardViewNative = (CardView) ViewBindings.findChildViewById(view, R.id.cardView_native);
                                                if (cardViewNative != null) {
                                                    i = R.id.layoutHeader;
                                                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                                                    if (layoutHeader != null) {
                                                        i = R.id.unifiedNativeAdView;
                                                        NativeAdView unifiedNativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.unifiedNativeAdView);
                                                        if (unifiedNativeAdView != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // views. The root cast happens last, so a root that
                                                            // is not a FrameLayout surfaces only once every
                                                            // child was found.
                                                            return new AdmobNativeAdItemBinding((FrameLayout) view, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, cardView, cardViewNative, layoutHeader, unifiedNativeAdView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the message names
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdmobNativeAdItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static AdmobNativeAdItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives this item's root, not the parent. When z is true,
        // viewGroup must be non-null for addView, and a missing child then throws after the item
        // was already added.
        View inflate = layoutInflater.inflate(R.layout.admob_native_ad_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
