/*
 * Gives typed access to the views of activity_saved_details. inflate builds the tree from
 * R.layout.activity_saved_details, and bind looks up each required child, wraps the view with id
 * savedDetailsToolbar in its own ToolbarLayoutBinding, and passes everything to the private
 * constructor. Fields are final and set once at bind time. The first missing child makes bind
 * throw a NullPointerException naming its id.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivitySavedDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adView;

  @NonNull
  public final AppCompatImageView imgShareAllSaved;

  @NonNull
  public final AppCompatImageView imgShareFbSaved;

  @NonNull
  public final AppCompatImageView imgShareInstaSaved;

  @NonNull
  public final AppCompatImageView imgShareWpSaved;

  /**
   * Same object as the root: bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * A nested binding, not a view; the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding savedDetailsToolbar;

  @NonNull
  public final ConstraintLayout shareOptionLayout;

  @NonNull
  public final ViewPager2 viewPagerMain;

  /**
   * Private, so only bind calls it, after every lookup has succeeded. Because several parameters
   * share a type, a swapped argument at the call in bind would still compile but bind the wrong
   * view.
   */
  private ActivitySavedDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adView, @NonNull AppCompatImageView imgShareAllSaved,
      @NonNull AppCompatImageView imgShareFbSaved, @NonNull AppCompatImageView imgShareInstaSaved,
      @NonNull AppCompatImageView imgShareWpSaved, @NonNull ConstraintLayout mainLayout,
      @NonNull ToolbarLayoutBinding savedDetailsToolbar,
      @NonNull ConstraintLayout shareOptionLayout, @NonNull ViewPager2 viewPagerMain) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgShareAllSaved = imgShareAllSaved;
    this.imgShareFbSaved = imgShareFbSaved;
    this.imgShareInstaSaved = imgShareInstaSaved;
    this.imgShareWpSaved = imgShareWpSaved;
    this.mainLayout = mainLayout;
    this.savedDetailsToolbar = savedDetailsToolbar;
    this.shareOptionLayout = shareOptionLayout;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachToRoot stays false and addView
   * attaches the root afterwards, which throws a NullPointerException if attachToParent is true
   * and parent is null.
   */
  @NonNull
  public static ActivitySavedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss is the one reported; for example, if both
   * img_shareFbSaved and viewPagerMain are absent, the message names img_shareFbSaved.
   */
  @NonNull
  public static ActivitySavedDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      ConstraintLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_shareAllSaved;
      AppCompatImageView imgShareAllSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgShareAllSaved == null) {
        break missingId;
      }

      id = R.id.img_shareFbSaved;
      AppCompatImageView imgShareFbSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFbSaved == null) {
        break missingId;
      }

      id = R.id.img_shareInstaSaved;
      AppCompatImageView imgShareInstaSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgShareInstaSaved == null) {
        break missingId;
      }

      id = R.id.img_shareWpSaved;
      AppCompatImageView imgShareWpSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWpSaved == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root throws a
      // ClassCastException here; it fills both the rootView and mainLayout slots.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.savedDetailsToolbar;
      // Looked up as a plain View because only its nested binding is stored, and checked for null
      // before being handed to ToolbarLayoutBinding.bind.
      View savedDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (savedDetailsToolbar == null) {
        break missingId;
      }
      // Any exception from binding the toolbar's children propagates out of this bind before the
      // remaining lookups run.
      ToolbarLayoutBinding binding_savedDetailsToolbar = ToolbarLayoutBinding.bind(savedDetailsToolbar);

      id = R.id.shareOptionLayout;
      ConstraintLayout shareOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      return new ActivitySavedDetailsBinding((ConstraintLayout) rootView, adView, imgShareAllSaved,
          imgShareFbSaved, imgShareInstaSaved, imgShareWpSaved, mainLayout,
          binding_savedDetailsToolbar, shareOptionLayout, viewPagerMain);
    }
    // Converts the integer id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
