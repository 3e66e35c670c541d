package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.view.CircleImageView;

/**
 * Holds direct references to the views of R.layout.rv_item_bgcontent so callers avoid repeated
 * lookups. Every field is non-null once bind returns.
 */
public final class RvItemBgcontentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgBgContent;

    @NonNull
    public final AppCompatImageView imgBgContentSelected;

    @NonNull
    public final AppCompatImageView imgBgPro;

    @NonNull
    public final AppCompatImageView imgRotateBg;

    @NonNull
    public final ProgressBar progressBgDownload;

    private RvItemBgcontentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgBgContent,
            @NonNull AppCompatImageView imgBgContentSelected, @NonNull AppCompatImageView imgBgPro,
            @NonNull AppCompatImageView imgRotateBg, @NonNull ProgressBar progressBgDownload) {
        this.rootView = rootView;
        this.imgBgContent = imgBgContent;
        this.imgBgContentSelected = imgBgContentSelected;
        this.imgBgPro = imgBgPro;
        this.imgRotateBg = imgRotateBg;
        this.progressBgDownload = progressBgDownload;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemBgcontentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemBgcontentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done below, and a true attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.rv_item_bgcontent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemBgcontentBinding bind(@NonNull View rootView2) {
        // i always holds the ID being looked up, so the exception below names the first missing
        // view. If img_bg_content and img_bg_content_selected exist but img_bg_pro does not, the
        // message names img_bg_pro.
        int i = R.id.imgBgContent;
        CircleImageView imgBgContent = (CircleImageView) ViewBindings.findChildViewById(rootView2, R.id.imgBgContent);
        if (imgBgContent != null) {
            i = R.id.imgBgContentSelected;
            AppCompatImageView imgBgContentSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgBgContentSelected);
            if (imgBgContentSelected != null) {
                i = R.id.imgBgPro;
                AppCompatImageView imgBgPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgBgPro);
                if (imgBgPro != null) {
                    i = R.id.imgRotateBg;
                    AppCompatImageView imgRotateBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgRotateBg);
                    if (imgRotateBg != null) {
                        i = R.id.progressBgDownload;
                        ProgressBar progressBgDownload = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBgDownload);
                        if (progressBgDownload != null) {
                            // The root cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new RvItemBgcontentBinding((ConstraintLayout) rootView2, imgBgContent, imgBgContentSelected, imgBgPro, imgRotateBg, progressBgDownload);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
