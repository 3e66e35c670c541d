/*
 * Binds the rv_item_collage layout: two image views found by id, plus the ConstraintLayout root,
 * which is exposed twice, as getRoot and as itemLayoutParentMain. inflate creates the tree and
 * hands it to bind. bind checks each child lookup in turn and then calls the private constructor.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class RvItemCollageBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgCollage;

    @NonNull
    public final AppCompatImageView imgPro;

    @NonNull
    public final ConstraintLayout itemLayoutParentMain;

    private RvItemCollageBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView imgCollage2,
            @NonNull AppCompatImageView imgPro2, @NonNull ConstraintLayout itemLayoutParentMain2) {
        this.rootView = rootView2;
        this.imgCollage = imgCollage2;
        this.imgPro = imgPro2;
        this.itemLayoutParentMain = itemLayoutParentMain2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. The view is added to it below, and
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCollageBinding bind(@NonNull View rootView2) {
        // The lookups run in a fixed order, imgCollage and then imgPro, and i tracks whichever one
        // is running so that a failure reports that id.
        int i = R.id.imgCollage;
        AppCompatImageView imgCollage = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgCollage);
        if (imgCollage != null) {
            i = R.id.imgPro;
            AppCompatImageView imgPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgPro);
            if (imgPro != null) {
                // There is no lookup here, so i keeps R.id.imgPro. A wrong root type fails with
                // ClassCastException, not the missing-view message.
                ConstraintLayout itemLayoutParentMain = (ConstraintLayout) rootView2;
                return new RvItemCollageBinding((ConstraintLayout) rootView2, imgCollage, imgPro, itemLayoutParentMain);
            }
        }
        // Reached when either lookup returns null. For example, a tree that has imgCollage but
        // lacks imgPro reports R.id.imgPro.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
