/*
 * Gathers the views of the activity_contact layout into one object, with a typed field for each
 * view that carries an id. inflate builds the view tree and passes its root to bind. bind may also
 * be called on a root inflated elsewhere; it looks up every child by id in a fixed order and hands
 * them all to the private constructor. The toolbar area is an included layout, so its view is
 * passed on to ToolbarLayoutBinding.bind and stored as that nested binding. Once built, every
 * field is final and points into the one tree returned by getRoot.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telvivo.maker.app.photo.editor.collageart.R;

/**
 * Instances come only from bind, since the constructor is private; each one holds nothing but
 * references into a single view tree.
 */
public final class ActivityContactBinding {
    @NonNull
    public final TextView addScreenshotText;
    @NonNull
    public final CardView cardImg1;
    @NonNull
    public final CardView cardImg2;
    @NonNull
    public final CardView cardImg3;
    /**
     * Holds the nested binding for the included toolbar rather than the toolbar view, so views
     * inside it are reached through this object's own fields.
     */
    @NonNull
    public final ToolbarLayoutBinding contactToolbar;
    @NonNull
    public final RadioButton feedback;
    @NonNull
    public final EditText feedbackText;
    @NonNull
    public final ConstraintLayout feedbackTextContainer;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatImageView imgSS1;
    @NonNull
    public final AppCompatImageView imgSS2;
    @NonNull
    public final AppCompatImageView imgSS3;
    @NonNull
    public final RadioButton issue;
    @NonNull
    public final ConstraintLayout screenshotContainer;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addScreenshotText,
            @NonNull CardView cardImg1,
            @NonNull CardView cardImg2,
            @NonNull CardView cardImg3,
            @NonNull ToolbarLayoutBinding contactToolbar,
            @NonNull RadioButton feedback,
            @NonNull EditText feedbackText,
            @NonNull ConstraintLayout feedbackTextContainer,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull AppCompatImageView imgSS1,
            @NonNull AppCompatImageView imgSS2,
            @NonNull AppCompatImageView imgSS3,
            @NonNull RadioButton issue,
            @NonNull ConstraintLayout screenshotContainer,
            @NonNull TextView submitBtn) {
        this.rootView = rootView;
        this.addScreenshotText = addScreenshotText;
        this.cardImg1 = cardImg1;
        this.cardImg2 = cardImg2;
        this.cardImg3 = cardImg3;
        this.contactToolbar = contactToolbar;
        this.feedback = feedback;
        this.feedbackText = feedbackText;
        this.feedbackTextContainer = feedbackTextContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imgSS1 = imgSS1;
        this.imgSS2 = imgSS2;
        this.imgSS3 = imgSS3;
        this.issue = issue;
        this.screenshotContainer = screenshotContainer;
        this.submitBtn = submitBtn;
    }

    /**
     * Needs a root that is a ConstraintLayout and whose descendants carry all sixteen ids below.
     * Each found view is cast to its field type, so a view of another class under one of these ids
     * fails with ClassCastException.
     */
    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup leaves this labeled block early, skips the constructor and falls through
        // to the error code with id still set to the missing id. Lookups run in field order, so
        // when several views are missing only the first in this order is named.
        missingId: {
            id = R.id.addScreenshotText;
            TextView addScreenshotText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addScreenshotText == null) {
                break missingId;
            }

            id = R.id.cardImg1;
            CardView cardImg1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImg1 == null) {
                break missingId;
            }

            id = R.id.cardImg2;
            CardView cardImg2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImg2 == null) {
                break missingId;
            }

            id = R.id.cardImg3;
            CardView cardImg3 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImg3 == null) {
                break missingId;
            }

            // The included toolbar is found as a plain View, and only after the null check is it
            // passed to ToolbarLayoutBinding.bind, which resolves the views inside it.
            id = R.id.contactToolbar;
            View contactToolbar = ViewBindings.findChildViewById(rootView, id);
            if (contactToolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_contactToolbar = ToolbarLayoutBinding.bind(contactToolbar);

            id = R.id.feedback;
            RadioButton feedback = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.feedbackText;
            EditText feedbackText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.feedbackTextContainer;
            ConstraintLayout feedbackTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedbackTextContainer == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.imgSS1;
            AppCompatImageView imgSS1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSS1 == null) {
                break missingId;
            }

            id = R.id.imgSS2;
            AppCompatImageView imgSS2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSS2 == null) {
                break missingId;
            }

            id = R.id.imgSS3;
            AppCompatImageView imgSS3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSS3 == null) {
                break missingId;
            }

            id = R.id.issue;
            RadioButton issue = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (issue == null) {
                break missingId;
            }

            id = R.id.screenshotContainer;
            ConstraintLayout screenshotContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (screenshotContainer == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the root cast comes last, so a root
            // of the wrong class fails with ClassCastException here rather than with the
            // missing-view message.
            return new ActivityContactBinding((ConstraintLayout) rootView, addScreenshotText,
                    cardImg1, cardImg2, cardImg3, binding_contactToolbar, feedback, feedbackText,
                    feedbackTextContainer, guidelineEnd, guidelineStart, imgSS1, imgSS2, imgSS3,
                    issue, screenshotContainer, submitBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a layout
        // without cardImg2 produces a message ending in ":id/cardImg2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing a required view still throws here, even after its root has been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
