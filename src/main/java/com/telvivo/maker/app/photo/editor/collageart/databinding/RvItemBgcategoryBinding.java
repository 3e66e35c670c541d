/*
 * Gives typed access to the rv_item_bgcategory layout: a ConstraintLayout root, a CircleImageView
 * from the de.hdodenhof circleimageview library and an AppCompatImageView. bind finds imgColor and
 * imgColorSelected by ID, then reuses the root itself as itemLayoutParent, so that field and
 * getRoot return one object. inflate builds the tree and calls bind.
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

import com.telvivo.maker.app.photo.editor.collageart.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class RvItemBgcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgColor;

  @NonNull
  public final AppCompatImageView imgColorSelected;

  /**
   * Same view as rootView, set in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayoutParent;

  private RvItemBgcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgColor, @NonNull AppCompatImageView imgColorSelected,
      @NonNull ConstraintLayout itemLayoutParent) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.imgColorSelected = imgColorSelected;
    this.itemLayoutParent = itemLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBgcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBgcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since the root is added to it directly.
    View root = inflater.inflate(R.layout.rv_item_bgcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBgcategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // imgColor is checked before imgColorSelected, so if both are missing the error names
    // imgColor.
    missingId: {
      id = R.id.imgColor;
      CircleImageView imgColor = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.imgColorSelected;
      AppCompatImageView imgColorSelected =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgColorSelected == null) {
        break missingId;
      }

      // Taking the root directly means only the two child IDs can cause the missing-view error.
      ConstraintLayout itemLayoutParent = (ConstraintLayout) rootView;

      return new RvItemBgcategoryBinding((ConstraintLayout) rootView, imgColor, imgColorSelected,
          itemLayoutParent);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
