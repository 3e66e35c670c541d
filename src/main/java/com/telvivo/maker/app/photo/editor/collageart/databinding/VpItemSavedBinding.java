/*
 * Binds vp_item_saved, a ConstraintLayout root with one RoundedImageView. inflate builds the tree
 * and passes its root to bind, which checks for that one child and returns the holder, or throws
 * if the child is missing.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VpItemSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView regularImgView;

  private VpItemSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView regularImgView) {
    this.rootView = rootView;
    this.regularImgView = regularImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens through addView when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vp_item_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemSavedBinding bind(@NonNull View rootView) {
    // With a single required child, the check and the throw sit inline, and no labelled block is
    // needed to carry the ID to a shared error path.
    int id;

    id = R.id.regularImgView;
    RoundedImageView regularImgView = ViewBindings.findChildViewById(rootView, id);
    if (regularImgView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new VpItemSavedBinding((ConstraintLayout) rootView, regularImgView);
  }
}
