/*
 * Binds the view_collage_operation layout, whose RelativeLayout root holds a BlurImageView, a
 * CollageView, a LinearLayout and a MaskView. inflate creates the tree and passes its root to
 * bind. bind checks for all four children in the order bg_image, collage_view, loadImg_ll,
 * maskview and throws on the first one missing. Otherwise it returns a holder whose fields expose
 * each view, with getRoot returning the RelativeLayout.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.CollageView;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.MaskView;
import com.telvivo.maker.app.photo.editor.collageart.view.BlurImageView;

public final class ViewCollageOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurImageView bgImage;

  @NonNull
  public final CollageView collageView;

  @NonNull
  public final LinearLayout loadImgLl;

  @NonNull
  public final MaskView maskview;

  private ViewCollageOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurImageView bgImage, @NonNull CollageView collageView,
      @NonNull LinearLayout loadImgLl, @NonNull MaskView maskview) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.collageView = collageView;
    this.loadImgLl = loadImgLl;
    this.maskview = maskview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollageOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout parameters to the root, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollageOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can supply layout parameters; attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collage_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollageOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID, so the code after the
    // block can report it.
    missingId: {
      id = R.id.bg_image;
      BlurImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.collage_view;
      CollageView collageView = ViewBindings.findChildViewById(rootView, id);
      if (collageView == null) {
        break missingId;
      }

      id = R.id.loadImg_ll;
      LinearLayout loadImgLl = ViewBindings.findChildViewById(rootView, id);
      if (loadImgLl == null) {
        break missingId;
      }

      id = R.id.maskview;
      MaskView maskview = ViewBindings.findChildViewById(rootView, id);
      if (maskview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewCollageOperationBinding((RelativeLayout) rootView, bgImage, collageView,
          loadImgLl, maskview);
    }
    // For example, if bg_image and collage_view exist but loadImg_ll does not, the message names
    // loadImg_ll and maskview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
