/*
 * Gives typed access to the list_item_mediapicker layout: a RelativeLayout root, an ImageView
 * overlay and a PickerImageView thumbnail from the app's gallery view package. bind reuses the
 * root as container and looks up the two children by ID, throwing if either is missing. inflate
 * builds the tree and calls bind.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view.PickerImageView;

public final class ListItemMediapickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final PickerImageView thumbnail;

  private ListItemMediapickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView overlay,
      @NonNull PickerImageView thumbnail) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMediapickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMediapickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the view is added to it
    // directly.
    View root = inflater.inflate(R.layout.list_item_mediapicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMediapickerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when both children exist.
    RelativeLayout container = (RelativeLayout) rootView;

    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.overlay;
      ImageView overlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The thumbnail view must be declared as PickerImageView or a subclass for this cast to
      // succeed.
      PickerImageView thumbnail = (PickerImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ListItemMediapickerBinding((RelativeLayout) rootView, container, overlay,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
