/*
 * Binds the rv_item_stickercategory layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which finds the two image children and wraps them with the root in
 * an immutable holder. Callers either inflate a new item or call bind on a view they already have,
 * and getRoot returns the top ConstraintLayout.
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

public final class RvItemStickercategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSticker;

  @NonNull
  public final AppCompatImageView imgStickerSelected;

  /**
   * This is the same object as rootView, because the layout's root carries this ID, so bind takes
   * it by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout itemLayoutParent;

  private RvItemStickercategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSticker, @NonNull AppCompatImageView imgStickerSelected,
      @NonNull ConstraintLayout itemLayoutParent) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.imgStickerSelected = imgStickerSelected;
    this.itemLayoutParent = itemLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStickercategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStickercategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters and
    // attaching is a separate step; a true attachToParent needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.rv_item_stickercategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStickercategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgSticker;
      AppCompatImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgStickerSelected;
      AppCompatImageView imgStickerSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerSelected == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, not rootView itself, so the root is
      // taken by cast; a root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout itemLayoutParent = (ConstraintLayout) rootView;

      return new RvItemStickercategoryBinding((ConstraintLayout) rootView, imgSticker,
          imgStickerSelected, itemLayoutParent);
    }
    // id still holds the last ID looked up; for example, if imgSticker is found but
    // imgStickerSelected is not, the message names imgStickerSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
