/*
 * Binds a small layout of one image and one label inside a LinearLayout. inflate builds
 * R.layout.bottom_item, and bind looks up bottomimg and then bottomtv, throwing with the id of the
 * first one missing.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class BottomItemBinding {

    @NonNull
    public final ImageView bottomimg;

    @NonNull
    public final TextView bottomtv;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter names differ from the fields but map by position: linearLayout to rootView,
     * imageView to bottomimg, textView to bottomtv.
     */
    private BottomItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.bottomimg = imageView;
        this.bottomtv = textView;
    }

    @NonNull
    public static BottomItemBinding bind(@NonNull View view) {
        // If both children are absent the message names bottomimg, since i still holds that id
        // when the first check fails.
        int i = R.id.bottomimg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomimg);
        if (imageView != null) {
            i = R.id.bottomtv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bottomtv);
            if (textView != null) {
                // The LinearLayout cast runs only after both children were found.
                return new BottomItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null. The item is attached before bind runs, so a
        // missing child throws after the add.
        View inflate = layoutInflater.inflate(R.layout.bottom_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
