/*
 * Gathers the activity_gallery layout into one object with a typed field for each of fifteen
 * id-bearing views. Among them are a RecyclerView, a ViewPager and a PagerSlidingTabStrip. inflate
 * produces the tree and passes its root to bind, which resolves the views by id in field order.
 * bind then either returns a filled binding or throws, naming the first id it could not find. The
 * fields are final, so each binding stays tied to the tree it was built from, reached as a whole
 * through getRoot.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view.PagerSlidingTabStrip;

public final class ActivityGalleryBinding {
    @NonNull
    public final CardView cardNext;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final LinearLayout coverLl;
    /**
     * The tab strip is bound by the same cast as the platform views, so a view of another class
     * under foldertab fails with ClassCastException in bind.
     */
    @NonNull
    public final PagerSlidingTabStrip foldertab;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView imgDelete;
    @NonNull
    public final ConstraintLayout layoutBottom;
    /**
     * Bound as an AppCompatTextView, so the view under id layoutDone must be one for bind to
     * succeed.
     */
    @NonNull
    public final AppCompatTextView layoutDone;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutSelected;
    @NonNull
    public final RecyclerView rvGallery;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final AppCompatTextView txtPhotoCount;
    @NonNull
    public final AppCompatTextView txtTitle;
    @NonNull
    public final ViewPager vpImages;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardNext,
            @NonNull ImageView coverImg,
            @NonNull LinearLayout coverLl,
            @NonNull PagerSlidingTabStrip foldertab,
            @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgDelete,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull AppCompatTextView layoutDone,
            @NonNull ConstraintLayout layoutHeader,
            @NonNull ConstraintLayout layoutSelected,
            @NonNull RecyclerView rvGallery,
            @NonNull Toolbar toolBar,
            @NonNull AppCompatTextView txtPhotoCount,
            @NonNull AppCompatTextView txtTitle,
            @NonNull ViewPager vpImages) {
        this.rootView = rootView;
        this.cardNext = cardNext;
        this.coverImg = coverImg;
        this.coverLl = coverLl;
        this.foldertab = foldertab;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.layoutBottom = layoutBottom;
        this.layoutDone = layoutDone;
        this.layoutHeader = layoutHeader;
        this.layoutSelected = layoutSelected;
        this.rvGallery = rvGallery;
        this.toolBar = toolBar;
        this.txtPhotoCount = txtPhotoCount;
        this.txtTitle = txtTitle;
        this.vpImages = vpImages;
    }

    /**
     * Needs a ConstraintLayout root whose descendants carry all fifteen ids. The ids mix
     * snake_case names such as cover_img and layout_header with camelCase ones, and each field
     * maps to the exact resource name used in its lookup.
     */
    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup jumps out of this block with id left at the missing one. Because lookups
        // follow field order, a missing cardNext is reported before any later missing view.
        missingId: {
            id = R.id.cardNext;
            CardView cardNext = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardNext == null) {
                break missingId;
            }

            id = R.id.cover_img;
            ImageView coverImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.cover_ll;
            LinearLayout coverLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (coverLl == null) {
                break missingId;
            }

            id = R.id.foldertab;
            PagerSlidingTabStrip foldertab = (PagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (foldertab == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutDone;
            AppCompatTextView layoutDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutDone == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutSelected;
            ConstraintLayout layoutSelected = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.rvGallery;
            RecyclerView rvGallery = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.txtPhotoCount;
            AppCompatTextView txtPhotoCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPhotoCount == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.vpImages;
            ViewPager vpImages = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpImages == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root cast comes last, so a root of
            // the wrong class raises ClassCastException instead of the missing-view error.
            return new ActivityGalleryBinding((ConstraintLayout) rootView, cardNext, coverImg,
                    coverLl, foldertab, imgBack, imgDelete, layoutBottom, layoutDone, layoutHeader,
                    layoutSelected, rvGallery, toolBar, txtPhotoCount, txtTitle, vpImages);
        }
        // getResourceName yields the id's full package:type/entry name, so an absent rvGallery
        // gives a message ending in ":id/rvGallery".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the call returns the layout root itself, which bind
        // expects; the parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        // Attaching happens after inflation and before binding, and requires a non-null parent
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view still throws here even if the root was just added to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
