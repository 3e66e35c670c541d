/*
 * Binds the rv_item_image_selected layout: a RoundedImageView, a FrameLayout and an ImageView
 * found by id under a FrameLayout root, with the root also exposed as rootLayout. inflate creates
 * the tree and passes it to bind. bind resolves the three children in order and builds the
 * instance only when all of them exist.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RvItemImageSelectedBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView bgIconImage;

    @NonNull
    public final FrameLayout bgItemLayout;

    @NonNull
    public final ImageView itemDelete;

    /**
     * An alias of rootView, taken from the root itself rather than from a lookup.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private RvItemImageSelectedBinding(@NonNull FrameLayout rootView2, @NonNull RoundedImageView bgIconImage2,
            @NonNull FrameLayout bgItemLayout2, @NonNull ImageView itemDelete2, @NonNull FrameLayout rootLayout2) {
        this.rootView = rootView2;
        this.bgIconImage = bgIconImage2;
        this.bgItemLayout = bgItemLayout2;
        this.itemDelete = itemDelete2;
        this.rootLayout = rootLayout2;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets it decide the layout params. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.rv_item_image_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemImageSelectedBinding bind(@NonNull View rootView2) {
        // Lookups run in this order: bg_icon_image, bg_item_layout, item_delete. i is updated
        // before each one, so the first id that is not found is the one reported.
        int i = R.id.bg_icon_image;
        RoundedImageView bgIconImage2 = (RoundedImageView) ViewBindings.findChildViewById(rootView2, R.id.bg_icon_image);
        if (bgIconImage2 != null) {
            i = R.id.bg_item_layout;
            FrameLayout bgItemLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.bg_item_layout);
            if (bgItemLayout2 != null) {
                i = R.id.item_delete;
                ImageView itemDelete2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.item_delete);
                if (itemDelete2 != null) {
                    // The root cast happens only after all three children are found. A root that
                    // is not a FrameLayout throws ClassCastException instead of the missing-view
                    // exception.
                    FrameLayout rootLayout2 = (FrameLayout) rootView2;
                    return new RvItemImageSelectedBinding((FrameLayout) rootView2, bgIconImage2, bgItemLayout2, itemDelete2, rootLayout2);
                }
            }
        }
        // The message carries the full resource name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
