/*
 * Binds the rv_item_font layout: two image views found by id, with the ConstraintLayout root
 * exposed both by getRoot and as layoutFont. inflate creates the tree and hands it to bind. bind
 * needs both lookups to succeed before it builds the instance.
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

public final class RvItemFontBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgFont;

    @NonNull
    public final AppCompatImageView imgFontPro;

    @NonNull
    public final ConstraintLayout layoutFont;

    private RvItemFontBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView imgFont2,
            @NonNull AppCompatImageView imgFontPro2, @NonNull ConstraintLayout layoutFont2) {
        this.rootView = rootView2;
        this.imgFont = imgFont2;
        this.imgFontPro = imgFontPro2;
        this.layoutFont = layoutFont2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes the layout params. addView below
        // runs only when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.rv_item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemFontBinding bind(@NonNull View rootView2) {
        // i records which lookup is running. It holds R.id.imgFont first and R.id.imgFontPro
        // second, so the exception names whichever one came back null.
        int i = R.id.imgFont;
        AppCompatImageView imgFont = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgFont);
        if (imgFont != null) {
            i = R.id.imgFontPro;
            AppCompatImageView imgFontPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgFontPro);
            if (imgFontPro != null) {
                // layoutFont is not looked up; it is the root itself. The cast throws
                // ClassCastException if the root is some other type.
                ConstraintLayout layoutFont = (ConstraintLayout) rootView2;
                return new RvItemFontBinding((ConstraintLayout) rootView2, imgFont, imgFontPro, layoutFont);
            }
        }
        // Only a null lookup reaches this line. A cast failure above throws its own exception
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
