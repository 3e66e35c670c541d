/*
 * Binds the rv_item_filter layout: four image views, an inner ConstraintLayout and a text view
 * found by id, with the root ConstraintLayout exposed both as getRoot and as itemrootFilter.
 * inflate builds the tree and delegates to bind, which resolves the children one at a time in a
 * fixed order. A failed lookup stops the chain and throws with the name of that view, so the
 * private constructor only ever receives found views.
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

public final class RvItemFilterBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgFilter;

    @NonNull
    public final AppCompatImageView imgFilterNone;

    @NonNull
    public final AppCompatImageView imgFilterPro;

    @NonNull
    public final AppCompatImageView imgFilterSelected;

    /**
     * The same object as rootView, held under a second name. It is not a separate child view.
     */
    @NonNull
    public final ConstraintLayout itemrootFilter;

    /**
     * A ConstraintLayout found by id among the root's children, so it is a different view from
     * itemrootFilter.
     */
    @NonNull
    public final ConstraintLayout layoutFilter;

    @NonNull
    public final AppCompatTextView txtFilter;

    private RvItemFilterBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView imgFilter2,
            @NonNull AppCompatImageView imgFilterNone2, @NonNull AppCompatImageView imgFilterPro2,
            @NonNull AppCompatImageView imgFilterSelected2, @NonNull ConstraintLayout itemrootFilter2,
            @NonNull ConstraintLayout layoutFilter2, @NonNull AppCompatTextView txtFilter2) {
        this.rootView = rootView2;
        this.imgFilter = imgFilter2;
        this.imgFilterNone = imgFilterNone2;
        this.imgFilterPro = imgFilterPro2;
        this.imgFilterSelected = imgFilterSelected2;
        this.itemrootFilter = itemrootFilter2;
        this.layoutFilter = layoutFilter2;
        this.txtFilter = txtFilter2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching. When attachToParent is true the view
        // is added manually, and a null parent is not allowed in that case.
        View root = inflater.inflate(R.layout.rv_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemFilterBinding bind(@NonNull View rootView2) {
        // Order of checks: img_filter, imgFilterNone, img_filter_pro, img_filterSelected,
        // layoutFilter, txt_filter. Each id is stored in i just before its lookup, so a missing
        // txt_filter reports R.id.txt_filter even though the five earlier lookups succeeded.
        int i = R.id.img_filter;
        AppCompatImageView imgFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_filter);
        if (imgFilter != null) {
            i = R.id.imgFilterNone;
            AppCompatImageView imgFilterNone = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgFilterNone);
            if (imgFilterNone != null) {
                i = R.id.img_filter_pro;
                AppCompatImageView imgFilterPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_filter_pro);
                if (imgFilterPro != null) {
                    i = R.id.img_filterSelected;
                    AppCompatImageView imgFilterSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_filterSelected);
                    if (imgFilterSelected != null) {
                        // This cast runs midway through the chain, after four lookups have
                        // succeeded. A root that is not a ConstraintLayout throws
                        // ClassCastException here, and layoutFilter and txt_filter are never
                        // looked up.
                        ConstraintLayout itemrootFilter = (ConstraintLayout) rootView2;
                        i = R.id.layoutFilter;
                        ConstraintLayout layoutFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutFilter);
                        if (layoutFilter != null) {
                            i = R.id.txt_filter;
                            AppCompatTextView txtFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.txt_filter);
                            if (txtFilter != null) {
                                // The root is passed twice, once as rootView and once as
                                // itemrootFilter, so the two fields always refer to the same view.
                                return new RvItemFilterBinding((ConstraintLayout) rootView2, imgFilter, imgFilterNone, imgFilterPro, imgFilterSelected, itemrootFilter, layoutFilter, txtFilter);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the id left in i, which is the first id in
        // the order above that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
