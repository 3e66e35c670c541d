/*
 * Gives typed access to the fragment_saved_preview layout: a ConstraintLayout root, an
 * AppCompatImageView and a nested ConstraintLayout. bind looks up the two children by ID and
 * reuses the root view itself as layoutItemSavedPreview, so getRoot and that field return the same
 * object. inflate creates the tree and defers to bind.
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

public final class FragmentSavedPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTemplatePreview;

  @NonNull
  public final ConstraintLayout layoutCard;

  /**
   * Holds the same view as rootView; changes through either reference affect one object.
   */
  @NonNull
  public final ConstraintLayout layoutItemSavedPreview;

  private FragmentSavedPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewTemplatePreview, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutItemSavedPreview) {
    this.rootView = rootView;
    this.imageViewTemplatePreview = imageViewTemplatePreview;
    this.layoutCard = layoutCard;
    this.layoutItemSavedPreview = layoutItemSavedPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_saved_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.imageViewTemplatePreview;
      AppCompatImageView imageViewTemplatePreview =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTemplatePreview == null) {
        break missingId;
      }

      // layoutCard is cast to ConstraintLayout, so the layout must declare it as one.
      id = R.id.layoutCard;
      ConstraintLayout layoutCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      // The root itself is used as this view with no lookup, so this field adds no failure case
      // and only two IDs are checked.
      ConstraintLayout layoutItemSavedPreview = (ConstraintLayout) rootView;

      return new FragmentSavedPreviewBinding((ConstraintLayout) rootView,
          imageViewTemplatePreview, layoutCard, layoutItemSavedPreview);
    }
    // id is imageViewTemplatePreview or layoutCard, the only two IDs checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
