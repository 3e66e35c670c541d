/*
 * Binds the rv_item_ratio layout: two image views and a text view found by id under a
 * ConstraintLayout root, with the root also exposed as itemLayoutParent. inflate creates the tree
 * and hands it to bind. bind checks each lookup in order and constructs the binding only when all
 * three succeed.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class RvItemRatioBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgRatio;

    @NonNull
    public final AppCompatImageView imgSelected;

    /**
     * Not a separate view: bind sets it to the root, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemLayoutParent;

    @NonNull
    public final AppCompatTextView txtRatio;

    private RvItemRatioBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView imgRatio2,
            @NonNull AppCompatImageView imgSelected2, @NonNull ConstraintLayout itemLayoutParent2,
            @NonNull AppCompatTextView txtRatio2) {
        this.rootView = rootView2;
        this.imgRatio = imgRatio2;
        this.imgSelected = imgSelected2;
        this.itemLayoutParent = itemLayoutParent2;
        this.txtRatio = txtRatio2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent's layout params but not attached. It is added below
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemRatioBinding bind(@NonNull View rootView2) {
        // i follows the lookups imgRatio, imgSelected, txtRatio in that order. For example, if
        // imgSelected is missing, the message names R.id.imgSelected and txtRatio is never
        // searched.
        int i = R.id.imgRatio;
        AppCompatImageView imgRatio = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgRatio);
        if (imgRatio != null) {
            i = R.id.imgSelected;
            AppCompatImageView imgSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgSelected);
            if (imgSelected != null) {
                // The root is cast after two lookups have succeeded. A root that is not a
                // ConstraintLayout throws ClassCastException here before txtRatio is looked up.
                ConstraintLayout itemLayoutParent = (ConstraintLayout) rootView2;
                i = R.id.txtRatio;
                AppCompatTextView txtRatio = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.txtRatio);
                if (txtRatio != null) {
                    return new RvItemRatioBinding((ConstraintLayout) rootView2, imgRatio, imgSelected, itemLayoutParent, txtRatio);
                }
            }
        }
        // getResourceName resolves the id left in i, which is the first of the three ids not
        // found, into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
