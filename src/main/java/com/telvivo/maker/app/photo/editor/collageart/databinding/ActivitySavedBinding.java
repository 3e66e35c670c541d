/*
 * Gives typed access to the views of the activity_saved layout. inflate builds the tree from
 * R.layout.activity_saved, and bind finds the eleven required children by id and passes them with
 * the root to the private constructor. Fields are final and set once. Any missing child makes bind
 * throw a NullPointerException that names the first absent id, and no binding is returned.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class ActivitySavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout banneradLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final ConstraintLayout laoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ProgressBar progressarSaved;

  @NonNull
  public final RecyclerView rvSaved;

  @NonNull
  public final AppCompatTextView textViewTitleSettings;

  @NonNull
  public final ImageView toTheTop;

  @NonNull
  public final Toolbar toolBarMyCollection;

  @NonNull
  public final AppCompatTextView txtNoSaved;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   * Several parameters share a type such as ConstraintLayout or AppCompatImageView, so the
   * argument order in bind must match this order or views land in the wrong fields.
   */
  private ActivitySavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banneradLayout, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgEmpty, @NonNull ConstraintLayout laoutEmpty,
      @NonNull ConstraintLayout layoutHeader, @NonNull ProgressBar progressarSaved,
      @NonNull RecyclerView rvSaved, @NonNull AppCompatTextView textViewTitleSettings,
      @NonNull ImageView toTheTop, @NonNull Toolbar toolBarMyCollection,
      @NonNull AppCompatTextView txtNoSaved) {
    this.rootView = rootView;
    this.banneradLayout = banneradLayout;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.laoutEmpty = laoutEmpty;
    this.layoutHeader = layoutHeader;
    this.progressarSaved = progressarSaved;
    this.rvSaved = rvSaved;
    this.textViewTitleSettings = textViewTitleSettings;
    this.toTheTop = toTheTop;
    this.toolBarMyCollection = toolBarMyCollection;
    this.txtNoSaved = txtNoSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, returning a detached tree whose root has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent only when attachToParent is true; true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in order from bannerad_layout to txtNoSaved, and the first null decides the
   * reported id; for example, a tree missing both rv_saved and txtNoSaved reports rv_saved.
   */
  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerad_layout;
      ConstraintLayout banneradLayout = ViewBindings.findChildViewById(rootView, id);
      if (banneradLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.laoutEmpty;
      ConstraintLayout laoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (laoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.progressar_saved;
      ProgressBar progressarSaved = ViewBindings.findChildViewById(rootView, id);
      if (progressarSaved == null) {
        break missingId;
      }

      id = R.id.rv_saved;
      RecyclerView rvSaved = ViewBindings.findChildViewById(rootView, id);
      if (rvSaved == null) {
        break missingId;
      }

      id = R.id.textViewTitleSettings;
      AppCompatTextView textViewTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSettings == null) {
        break missingId;
      }

      id = R.id.toTheTop;
      ImageView toTheTop = ViewBindings.findChildViewById(rootView, id);
      if (toTheTop == null) {
        break missingId;
      }

      id = R.id.toolBarMyCollection;
      Toolbar toolBarMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMyCollection == null) {
        break missingId;
      }

      id = R.id.txtNoSaved;
      AppCompatTextView txtNoSaved = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSaved == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, after all the child lookups have passed.
      return new ActivitySavedBinding((ConstraintLayout) rootView, banneradLayout, imgBack, imgEmpty,
          laoutEmpty, layoutHeader, progressarSaved, rvSaved, textViewTitleSettings, toTheTop,
          toolBarMyCollection, txtNoSaved);
    }
    // Converts the integer id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
