/*
 * Gives typed access to the delete_image_dialog views: a ConstraintLayout root and four TextViews.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child by ID and
 * only then calls the private constructor, so every public field is set once and is non-null. bind
 * throws instead of returning a partial binding when an ID is missing.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class DeleteImageDialogBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView deleteSummary;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView titleText;

  private DeleteImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteBtn, @NonNull TextView deleteSummary, @NonNull TextView noBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteSummary = deleteSummary;
    this.noBtn = noBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The view is added below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.delete_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImageDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Setting id before each lookup means a break leaves it holding the first missing ID, in the
    // order checked.
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteSummary;
      TextView deleteSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteSummary == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DeleteImageDialogBinding((ConstraintLayout) rootView, deleteBtn, deleteSummary,
          noBtn, titleText);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
