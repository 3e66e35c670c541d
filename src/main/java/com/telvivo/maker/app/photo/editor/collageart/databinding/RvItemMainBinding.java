/*
 * Binds the rv_item_main layout: an image view and a text view found by id under a
 * ConstraintLayout root. The root is also exposed as itemLayoutParentMain. inflate creates the
 * tree and delegates to bind, which checks both lookups before calling the private constructor.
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

public final class RvItemMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgMainFun;

    @NonNull
    public final ConstraintLayout itemLayoutParentMain;

    @NonNull
    public final AppCompatTextView txtMainFun;

    private RvItemMainBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView imgMainFun2,
            @NonNull ConstraintLayout itemLayoutParentMain2, @NonNull AppCompatTextView txtMainFun2) {
        this.rootView = rootView2;
        this.imgMainFun = imgMainFun2;
        this.itemLayoutParentMain = itemLayoutParentMain2;
        this.txtMainFun = txtMainFun2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. addView below runs only when attachToParent
        // is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemMainBinding bind(@NonNull View rootView2) {
        // i starts at R.id.imgMainFun and becomes R.id.txtMainFun just before the second lookup,
        // so the exception names the first view that is not found.
        int i = R.id.imgMainFun;
        AppCompatImageView imgMainFun = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgMainFun);
        if (imgMainFun != null) {
            // This cast sits between the two lookups. A root that is not a ConstraintLayout fails
            // here with ClassCastException, after imgMainFun has been found and before txtMainFun
            // is looked up.
            ConstraintLayout itemLayoutParentMain = (ConstraintLayout) rootView2;
            i = R.id.txtMainFun;
            AppCompatTextView txtMainFun = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.txtMainFun);
            if (txtMainFun != null) {
                // The root is passed as both rootView and itemLayoutParentMain, so the two fields
                // refer to one view.
                return new RvItemMainBinding((ConstraintLayout) rootView2, imgMainFun, itemLayoutParentMain, txtMainFun);
            }
        }
        // Thrown only when one of the two lookups returns null, never for a wrong root type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
