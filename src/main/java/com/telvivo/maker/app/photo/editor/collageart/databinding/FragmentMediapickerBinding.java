/*
 * Gives typed access to the fragment_mediapicker layout: a FrameLayout root, a HeaderGridView from
 * the app's gallery module and a TextView. inflate builds the tree and calls bind. bind looks up
 * both children in order and only then constructs the binding, so neither public field is null.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.HeaderGridView;

public final class FragmentMediapickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as HeaderGridView, so the layout must declare that class or a subclass at this ID or the
   * cast in bind fails.
   */
  @NonNull
  public final HeaderGridView grid;

  @NonNull
  public final TextView noData;

  private FragmentMediapickerBinding(@NonNull FrameLayout rootView, @NonNull HeaderGridView grid,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.grid = grid;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediapickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediapickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params while returning the inflated
    // root for bind.
    View root = inflater.inflate(R.layout.fragment_mediapicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediapickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.grid;
      HeaderGridView grid = (HeaderGridView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The resource ID is no_data while the field is noData, and a missing view is reported under
      // the resource name no_data.
      id = R.id.no_data;
      TextView noData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      return new FragmentMediapickerBinding((FrameLayout) rootView, grid, noData);
    }
    // id is grid or no_data here, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
