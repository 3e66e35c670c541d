/*
 * Gives typed access to the dialog_confirmation views: a ConstraintLayout root, two
 * AppCompatTextViews, three TextViews named yes, no and neutral, and three plain Views named view2
 * to view4. inflate builds the tree and defers to bind. bind checks all eight IDs in a fixed order
 * before the private constructor runs, so a returned binding never holds null. The binding keeps
 * no other state; it only caches the found views.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewMessage;

  @NonNull
  public final TextView textViewNeutral;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final TextView textViewYes;

  /**
   * view2, view3 and view4 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewMessage, @NonNull TextView textViewNeutral,
      @NonNull TextView textViewNo, @NonNull AppCompatTextView textViewTitle,
      @NonNull TextView textViewYes, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
    this.textViewNeutral = textViewNeutral;
    this.textViewNo = textViewNo;
    this.textViewTitle = textViewTitle;
    this.textViewYes = textViewYes;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can resolve layout params against it. Attaching
    // happens next and only when asked, in which case parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. The order here decides which ID is reported when several are
    // missing; for example, textViewMessage is reported before view4.
    missingId: {
      id = R.id.textViewMessage;
      // The cast assumes the layout declares this view as AppCompatTextView or a subclass;
      // otherwise it throws ClassCastException instead of the missing-view error.
      AppCompatTextView textViewMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewNeutral;
      TextView textViewNeutral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNeutral == null) {
        break missingId;
      }

      id = R.id.textViewNo;
      TextView textViewNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewYes;
      TextView textViewYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewYes == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast likewise requires the layout's top element to be a ConstraintLayout.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, textViewMessage,
          textViewNeutral, textViewNo, textViewTitle, textViewYes, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
