/*
 * View binding for the activity_after_save layout, holding typed references to its root and named
 * child views. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find. The constructor is private, so instances come only from bind.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivityAfterSaveBinding {
  /**
   * The inflated root cast to ConstraintLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout banneradLayout;

  public final CardView cardPreview;

  public final CardView cardPro;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgHome;

  public final AppCompatImageView imgPreview;

  public final AppCompatImageView imgShareAllSaved;

  public final AppCompatImageView imgShareFbSaved;

  public final AppCompatImageView imgShareInstaSaved;

  public final AppCompatImageView imgShareWpSaved;

  public final AppCompatImageView imgShimmer;

  public final ConstraintLayout layoutAfterSavedMain;

  public final ConstraintLayout layoutCard;

  public final ConstraintLayout layoutGetPro;

  public final ConstraintLayout layoutHeader;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout shareOptionLayout;

  public final AppCompatTextView textViewTitleSettings;

  public final Toolbar toolBar;

  public final AppCompatTextView txtGetnow;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityAfterSaveBinding(ConstraintLayout rootView,
      ConstraintLayout banneradLayout, CardView cardPreview,
      CardView cardPro, AppCompatImageView imgBack,
      AppCompatImageView imgHome, AppCompatImageView imgPreview,
      AppCompatImageView imgShareAllSaved, AppCompatImageView imgShareFbSaved,
      AppCompatImageView imgShareInstaSaved, AppCompatImageView imgShareWpSaved,
      AppCompatImageView imgShimmer, ConstraintLayout layoutAfterSavedMain,
      ConstraintLayout layoutCard, ConstraintLayout layoutGetPro,
      ConstraintLayout layoutHeader, ConstraintLayout rootLayout,
      ConstraintLayout shareOptionLayout,
      AppCompatTextView textViewTitleSettings, Toolbar toolBar,
      AppCompatTextView txtGetnow) {
    this.rootView = rootView;
    this.banneradLayout = banneradLayout;
    this.cardPreview = cardPreview;
    this.cardPro = cardPro;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.imgPreview = imgPreview;
    this.imgShareAllSaved = imgShareAllSaved;
    this.imgShareFbSaved = imgShareFbSaved;
    this.imgShareInstaSaved = imgShareInstaSaved;
    this.imgShareWpSaved = imgShareWpSaved;
    this.imgShimmer = imgShimmer;
    this.layoutAfterSavedMain = layoutAfterSavedMain;
    this.layoutCard = layoutCard;
    this.layoutGetPro = layoutGetPro;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.shareOptionLayout = shareOptionLayout;
    this.textViewTitleSettings = textViewTitleSettings;
    this.toolBar = toolBar;
    this.txtGetnow = txtGetnow;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAfterSaveBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityAfterSaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand if asked. This way bind gets
    // the layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_after_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAfterSaveBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below; only the path where
    // every view is found returns from inside.
    missingId: {
      id = R.id.bannerad_layout;
      // Searches the descendants of rootView; each cast assumes the XML declares that exact type,
      // and a ClassCastException follows otherwise.
      ConstraintLayout banneradLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (banneradLayout == null) {
        break missingId;
      }

      // Every later lookup repeats the pattern: record the id, fetch the view, break on null.
      id = R.id.cardPreview;
      CardView cardPreview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.cardPro;
      CardView cardPro = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPro == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      AppCompatImageView imgPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_shareAllSaved;
      AppCompatImageView imgShareAllSaved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareAllSaved == null) {
        break missingId;
      }

      id = R.id.img_shareFbSaved;
      AppCompatImageView imgShareFbSaved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareFbSaved == null) {
        break missingId;
      }

      id = R.id.img_shareInstaSaved;
      AppCompatImageView imgShareInstaSaved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareInstaSaved == null) {
        break missingId;
      }

      id = R.id.img_shareWpSaved;
      AppCompatImageView imgShareWpSaved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareWpSaved == null) {
        break missingId;
      }

      id = R.id.img_shimmer;
      AppCompatImageView imgShimmer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShimmer == null) {
        break missingId;
      }

      id = R.id.layoutAfterSavedMain;
      ConstraintLayout layoutAfterSavedMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterSavedMain == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutGetPro;
      ConstraintLayout layoutGetPro = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGetPro == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root needs no lookup; the cast fails if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareOptionLayout;
      ConstraintLayout shareOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareOptionLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitleSettings;
      AppCompatTextView textViewTitleSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSettings == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt_getnow;
      AppCompatTextView txtGetnow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGetnow == null) {
        break missingId;
      }

      // Reached only when all lookups returned views.
      return new ActivityAfterSaveBinding((ConstraintLayout) rootView, banneradLayout, cardPreview,
          cardPro, imgBack, imgHome, imgPreview, imgShareAllSaved, imgShareFbSaved,
          imgShareInstaSaved, imgShareWpSaved, imgShimmer, layoutAfterSavedMain, layoutCard,
          layoutGetPro, layoutHeader, rootLayout, shareOptionLayout, textViewTitleSettings, toolBar,
          txtGetnow);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
