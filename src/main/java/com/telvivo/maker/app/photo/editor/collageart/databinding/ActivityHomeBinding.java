/*
 * Collects the views of the activity_home layout into one object: a toolbar row, collage and saved
 * entries with images and labels, a settings button, and an ad area with icon, name, description
 * and install text. inflate builds the tree and passes its root to bind. bind finds sixteen
 * descendants by id, adds the root itself as mainLayout and hands all seventeen to the private
 * constructor. Any missing id stops binding with an exception that names it.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityHomeBinding {
    @NonNull
    public final TextView adAppDescription;
    @NonNull
    public final TextView adAppName;
    /**
     * Bound as a Material ShapeableImageView, so the view under adIcon must be one or the cast in
     * bind fails.
     */
    @NonNull
    public final ShapeableImageView adIcon;
    @NonNull
    public final TextView adInstall;
    @NonNull
    public final ConstraintLayout adView;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ConstraintLayout collageContainer;
    @NonNull
    public final ImageView collageImg;
    @NonNull
    public final TextView collageText;
    @NonNull
    public final ConstraintLayout homeToolbar;
    @NonNull
    public final ConstraintLayout inHouseAdContainer;
    /**
     * The same object as rootView, since bind stores the root here too; mainLayout and getRoot()
     * return one view.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ImageView savedBtn;
    @NonNull
    public final ConstraintLayout savedContainer;
    @NonNull
    public final ImageView savedImg;
    @NonNull
    public final TextView savedText;
    @NonNull
    public final ImageView settingBtn;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAppDescription,
            @NonNull TextView adAppName, @NonNull ShapeableImageView adIcon,
            @NonNull TextView adInstall, @NonNull ConstraintLayout adView,
            @NonNull TextView appName, @NonNull ConstraintLayout collageContainer,
            @NonNull ImageView collageImg, @NonNull TextView collageText,
            @NonNull ConstraintLayout homeToolbar, @NonNull ConstraintLayout inHouseAdContainer,
            @NonNull ConstraintLayout mainLayout, @NonNull ImageView savedBtn,
            @NonNull ConstraintLayout savedContainer, @NonNull ImageView savedImg,
            @NonNull TextView savedText, @NonNull ImageView settingBtn) {
        this.rootView = rootView;
        this.adAppDescription = adAppDescription;
        this.adAppName = adAppName;
        this.adIcon = adIcon;
        this.adInstall = adInstall;
        this.adView = adView;
        this.appName = appName;
        this.collageContainer = collageContainer;
        this.collageImg = collageImg;
        this.collageText = collageText;
        this.homeToolbar = homeToolbar;
        this.inHouseAdContainer = inHouseAdContainer;
        this.mainLayout = mainLayout;
        this.savedBtn = savedBtn;
        this.savedContainer = savedContainer;
        this.savedImg = savedImg;
        this.savedText = savedText;
        this.settingBtn = settingBtn;
    }

    /**
     * Needs a ConstraintLayout root whose descendants carry the sixteen looked-up ids; the root
     * itself supplies mainLayout.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup exits this block with id holding the missing id, and lookups run in
        // field order, so only the first missing view is reported.
        missingId: {
            id = R.id.adAppDescription;
            TextView adAppDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAppDescription == null) {
                break missingId;
            }

            id = R.id.adAppName;
            TextView adAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAppName == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ShapeableImageView adIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adInstall;
            TextView adInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adInstall == null) {
                break missingId;
            }

            id = R.id.adView;
            ConstraintLayout adView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.collageContainer;
            ConstraintLayout collageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (collageContainer == null) {
                break missingId;
            }

            id = R.id.collageImg;
            ImageView collageImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collageImg == null) {
                break missingId;
            }

            id = R.id.collageText;
            TextView collageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collageText == null) {
                break missingId;
            }

            id = R.id.homeToolbar;
            ConstraintLayout homeToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeToolbar == null) {
                break missingId;
            }

            id = R.id.inHouseAdContainer;
            ConstraintLayout inHouseAdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (inHouseAdContainer == null) {
                break missingId;
            }

            // No lookup or null check here: the root itself is used as mainLayout. Unlike the
            // other bindings, this cast sits mid-block, so a root that is not a ConstraintLayout
            // throws ClassCastException after the first eleven ids have been checked and before
            // the last five.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.savedBtn;
            ImageView savedBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (savedBtn == null) {
                break missingId;
            }

            id = R.id.savedContainer;
            ConstraintLayout savedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (savedContainer == null) {
                break missingId;
            }

            id = R.id.savedImg;
            ImageView savedImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (savedImg == null) {
                break missingId;
            }

            id = R.id.savedText;
            TextView savedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (savedText == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingBtn == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object already held as mainLayout.
            return new ActivityHomeBinding((ConstraintLayout) rootView, adAppDescription,
                    adAppName, adIcon, adInstall, adView, appName, collageContainer, collageImg,
                    collageText, homeToolbar, inHouseAdContainer, mainLayout, savedBtn,
                    savedContainer, savedImg, savedText, settingBtn);
        }
        // getResourceName gives the package:type/entry form, so an absent savedText yields a
        // message ending in ":id/savedText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root that bind needs rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // Attaching is manual; attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding can still throw after the root has been added to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
