/*
 * Connects the rv_item_stickercontent layout to typed references for a card, a sticker image, a
 * pro marker image, an inner image container and a download progress bar. inflate produces the
 * view tree and passes its root to bind, which checks for all five children in a fixed order. bind
 * then returns an immutable holder, or throws if any child is absent. Holders come only from these
 * static methods, since the constructor is private.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class RvItemStickercontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardElement;

  @NonNull
  public final AppCompatImageView imgSticker;

  @NonNull
  public final AppCompatImageView imgStickerPro;

  @NonNull
  public final ConstraintLayout mainImageElement;

  @NonNull
  public final ProgressBar progressStickerDownload;

  private RvItemStickercontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardElement, @NonNull AppCompatImageView imgSticker,
      @NonNull AppCompatImageView imgStickerPro, @NonNull ConstraintLayout mainImageElement,
      @NonNull ProgressBar progressStickerDownload) {
    this.rootView = rootView;
    this.cardElement = cardElement;
    this.imgSticker = imgSticker;
    this.imgStickerPro = imgStickerPro;
    this.mainImageElement = mainImageElement;
    this.progressStickerDownload = progressStickerDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStickercontentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStickercontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is the separate addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_stickercontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStickercontentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Leaving this block by break skips the return and reaches the exception. The lookup order
    // card_element, imgSticker, imgStickerPro, mainImageElement, progressStickerDownload decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.card_element;
      CardView cardElement = ViewBindings.findChildViewById(rootView, id);
      if (cardElement == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      AppCompatImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.imgStickerPro;
      AppCompatImageView imgStickerPro = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerPro == null) {
        break missingId;
      }

      id = R.id.mainImageElement;
      ConstraintLayout mainImageElement = ViewBindings.findChildViewById(rootView, id);
      if (mainImageElement == null) {
        break missingId;
      }

      id = R.id.progressStickerDownload;
      ProgressBar progressStickerDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressStickerDownload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RvItemStickercontentBinding((ConstraintLayout) rootView, cardElement, imgSticker,
          imgStickerPro, mainImageElement, progressStickerDownload);
    }
    // getResourceName turns the int in id into its full resource name; for example, if only
    // progressStickerDownload is absent, the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
