/*
 * Binds the rv_item_gallery_media layout: a FrameLayout, a TextView and a MyPickerImageView found
 * by id under a RelativeLayout root. The root is also exposed as container. inflate builds the
 * tree and delegates to bind, which checks the three lookups in order before calling the private
 * constructor.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view.MyPickerImageView;

public final class RvItemGalleryMediaBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same view as rootView. bind passes the root for both fields.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout layoutSelected;

    @NonNull
    public final TextView numSelected;

    @NonNull
    public final MyPickerImageView thumbnail;

    private RvItemGalleryMediaBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout container2,
            @NonNull FrameLayout layoutSelected2, @NonNull TextView numSelected2, @NonNull MyPickerImageView thumbnail2) {
        this.rootView = rootView2;
        this.container = container2;
        this.layoutSelected = layoutSelected2;
        this.numSelected = numSelected2;
        this.thumbnail = thumbnail2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching happens below when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_gallery_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGalleryMediaBinding bind(@NonNull View rootView2) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any child is searched.
        RelativeLayout container2 = (RelativeLayout) rootView2;
        // i2 follows the lookup in progress: layout_selected, then num_selected, then thumbnail.
        // For example, a missing num_selected leaves i2 equal to R.id.num_selected at the throw.
        int i2 = R.id.layout_selected;
        FrameLayout layoutSelected2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_selected);
        if (layoutSelected2 != null) {
            i2 = R.id.num_selected;
            TextView numSelected2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.num_selected);
            if (numSelected2 != null) {
                i2 = R.id.thumbnail;
                MyPickerImageView thumbnail2 = (MyPickerImageView) ViewBindings.findChildViewById(rootView2, R.id.thumbnail);
                if (thumbnail2 != null) {
                    // container2 is passed twice, so rootView and container are the same object.
                    return new RvItemGalleryMediaBinding(container2, container2, layoutSelected2, numSelected2, thumbnail2);
                }
            }
        }
        // Reached only when one of the three lookups returns null. getResourceName turns i2 into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i2)));
    }
}
