/*
 * Gathers the activity_mediapicker layout, whose root is a LinearLayout, into one object holding
 * two FrameLayouts, btnBack and container. inflate builds the tree and calls bind, which finds
 * both by id and returns the binding, or throws naming the first absent id.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivityMediapickerBinding {
    @NonNull
    public final FrameLayout btnBack;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout rootView;

    private ActivityMediapickerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout btnBack,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
    }

    @NonNull
    public static ActivityMediapickerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // btn_back is looked up first, so if both views are missing only btn_back appears in the
        // message.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Here the root is cast to LinearLayout, not ConstraintLayout; a root of another class
            // fails with ClassCastException.
            return new ActivityMediapickerBinding((LinearLayout) rootView, btnBack, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMediapickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediapickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root comes back for bind; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mediapicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
