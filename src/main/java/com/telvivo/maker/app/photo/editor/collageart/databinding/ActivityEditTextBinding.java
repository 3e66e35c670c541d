/*
 * Gathers the activity_edit_text layout, a ConstraintLayout root holding a done image and a text
 * field, into one object with a field for each. inflate builds the tree and calls bind, which
 * finds both views by id or throws, naming the first one that is absent.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivityEditTextBinding {
    @NonNull
    public final AppCompatImageView imgDone;
    @NonNull
    public final EditText txtEdit;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgDone,
            @NonNull EditText txtEdit) {
        this.rootView = rootView;
        this.imgDone = imgDone;
        this.txtEdit = txtEdit;
    }

    @NonNull
    public static ActivityEditTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // img_done is checked before txt_edit, so if both are missing the message names img_done.
        missingId: {
            id = R.id.img_done;
            AppCompatImageView imgDone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }

            id = R.id.txt_edit;
            EditText txtEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtEdit == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass; a root of another class throws
            // ClassCastException.
            return new ActivityEditTextBinding((ConstraintLayout) rootView, imgDone, txtEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back for bind; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
