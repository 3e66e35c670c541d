/*
 * Forwards clicks on an EditActivity. Kind 0 calls EditActivity.onImageRotate, and any other kind
 * hands the activity and view to EditSnackBarCallback.Companion.dispatchSnackBarClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

public final class EditActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditActivity target;

    public EditActionClickListener(EditActivity editActivity, int kind) {
        this.kind = kind;
        this.target = editActivity;
    }

    public final void onClick(View view) {
        // Every nonzero kind takes the default branch. The target is already typed as
        // EditActivity, so no cast can fail here.
        switch (this.kind) {
            case 0:
                EditActivity.onImageRotate(this.target, view);
                return;
            default:
                EditSnackBarCallback.Companion.dispatchSnackBarClick(this.target, view);
                return;
        }
    }
}
