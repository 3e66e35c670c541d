/*
 * Gives typed access to the normal_update_dialog views: a ConstraintLayout root and four TextViews
 * named notNow, updateMessage, updateNow and updateTitle. It shares three of those IDs with the
 * force update dialog binding, with notNow in place of exit, but each class inflates and checks
 * its own layout. inflate builds the tree, bind verifies each ID, and the private constructor
 * stores the results.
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

public final class NormalUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView updateNow;

  @NonNull
  public final TextView updateTitle;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private NormalUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notNow,
      @NonNull TextView updateMessage, @NonNull TextView updateNow, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.updateMessage = updateMessage;
    this.updateNow = updateNow;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; bind receives the inflated layout root.
    View root = inflater.inflate(R.layout.normal_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalUpdateDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step records its ID before searching, so the throw below can name the first view that
    // is missing. The views are checked in the order notNow, updateMessage, updateNow,
    // updateTitle.
    missingId: {
      id = R.id.notNow;
      TextView notNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.updateNow;
      TextView updateNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have succeeded.
      return new NormalUpdateDialogBinding((ConstraintLayout) rootView, notNow, updateMessage,
          updateNow, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
