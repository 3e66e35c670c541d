/*
 * Binds the rv_item_saved layout: a CardView, an image view and a RelativeLayout found by id under
 * a ConstraintLayout root. The root is also exposed as rootLayoyt. inflate creates the tree and
 * delegates to bind, which needs all three lookups to succeed before it calls the private
 * constructor.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class RvItemSavedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivMyCreation;

    @NonNull
    public final RelativeLayout layoutChecked;

    /**
     * The same view as rootView. bind fills it from the root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayoyt;

    private RvItemSavedBinding(@NonNull ConstraintLayout rootView2, @NonNull CardView cardView2,
            @NonNull AppCompatImageView ivMyCreation2, @NonNull RelativeLayout layoutChecked2,
            @NonNull ConstraintLayout rootLayoyt2) {
        this.rootView = rootView2;
        this.cardView = cardView2;
        this.ivMyCreation = ivMyCreation2;
        this.layoutChecked = layoutChecked2;
        this.rootLayoyt = rootLayoyt2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. addView below runs only when
        // attachToParent is true, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.rv_item_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSavedBinding bind(@NonNull View rootView2) {
        // i is set to each id just before its lookup (cardView, ivMyCreation, layoutChecked), so
        // the exception identifies the first view not found.
        int i = R.id.cardView;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView2, R.id.cardView);
        if (cardView2 != null) {
            i = R.id.ivMyCreation;
            AppCompatImageView ivMyCreation2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.ivMyCreation);
            if (ivMyCreation2 != null) {
                i = R.id.layoutChecked;
                RelativeLayout layoutChecked2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutChecked);
                if (layoutChecked2 != null) {
                    // The cast happens only after all three lookups succeed. A root that is not a
                    // ConstraintLayout throws ClassCastException rather than the missing-view
                    // exception.
                    ConstraintLayout rootLayoyt2 = (ConstraintLayout) rootView2;
                    return new RvItemSavedBinding((ConstraintLayout) rootView2, cardView2, ivMyCreation2, layoutChecked2, rootLayoyt2);
                }
            }
        }
        // Reached only from a null lookup. The message shows the full resource name of the id held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
