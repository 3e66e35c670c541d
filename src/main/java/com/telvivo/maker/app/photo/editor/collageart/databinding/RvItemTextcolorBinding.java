/*
 * Wraps the rv_item_textcolor layout as typed references to a circular colour image, a selection
 * overlay image and a pro marker image, all under a ConstraintLayout root. inflate creates the
 * tree and defers to bind. bind looks up the three children in order and either returns the holder
 * or throws, naming the first child it could not find.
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

public final class RvItemTextcolorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a CircleImageView from the de.hdodenhof library; if the view found under imgBgContent
   * is of another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgBgContent;

  @NonNull
  public final AppCompatImageView imgBgContentSelected;

  @NonNull
  public final AppCompatImageView imgColorPro;

  private RvItemTextcolorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgBgContent, @NonNull AppCompatImageView imgBgContentSelected,
      @NonNull AppCompatImageView imgColorPro) {
    this.rootView = rootView;
    this.imgBgContent = imgBgContent;
    this.imgBgContentSelected = imgBgContentSelected;
    this.imgColorPro = imgColorPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTextcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTextcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it after
    // inflating unattached.
    View root = inflater.inflate(R.layout.rv_item_textcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTextcolorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The checks run in the order imgBgContent, imgBgContentSelected, imgColorPro; a break at any
    // of them leaves id on that ID for the error below.
    missingId: {
      id = R.id.imgBgContent;
      CircleImageView imgBgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgBgContent == null) {
        break missingId;
      }

      id = R.id.imgBgContentSelected;
      AppCompatImageView imgBgContentSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgBgContentSelected == null) {
        break missingId;
      }

      id = R.id.imgColorPro;
      AppCompatImageView imgColorPro = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws here.
      return new RvItemTextcolorBinding((ConstraintLayout) rootView, imgBgContent,
          imgBgContentSelected, imgColorPro);
    }
    // The resource name from getResources identifies the missing view in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
