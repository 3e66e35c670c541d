/*
 * Exposes the splash screen layout's views as fields. inflate builds R.layout.activity_splash, and
 * bind checks for its one required child, imageViewSplash, before wrapping the root.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;

/**
 * Built only through bind or inflate; rootView and layoutSplashParent hold the same
 * ConstraintLayout.
 */
public final class ActivitySplashBinding {

    @NonNull
    public final AppCompatImageView imageViewSplash;

    @NonNull
    public final ConstraintLayout layoutSplashParent;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewSplash, @NonNull ConstraintLayout layoutSplashParent) {
        this.rootView = rootView;
        this.imageViewSplash = imageViewSplash;
        this.layoutSplashParent = layoutSplashParent;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // With a single required child there is no id to track in a variable, so the throw below
        // names imageViewSplash directly.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageViewSplash);
        if (appCompatImageView != null) {
            // The root is cast only after the child was found, so a missing child reports
            // NullPointerException even when the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ActivitySplashBinding(constraintLayout, appCompatImageView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageViewSplash)));
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false and then calling addView keeps bind working on the inflated root rather
        // than on the parent. With z true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
