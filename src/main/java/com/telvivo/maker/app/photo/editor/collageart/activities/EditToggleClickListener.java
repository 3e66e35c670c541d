/*
 * Forwards clicks on an EditActivity. Kind 0 calls flipFilterImageHorizontally, and any other kind
 * calls onExitDialogButtonClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

public final class EditToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final EditActivity target;

    public EditToggleClickListener(EditActivity editActivity, int kind) {
        this.kind = kind;
        this.target = editActivity;
    }

    public final void onClick(View view) {
        // Every nonzero kind reaches the default branch, and the typed target needs no cast.
        switch (this.kind) {
            case 0:
                EditActivity.flipFilterImageHorizontally(this.target, view);
                return;
            default:
                EditActivity.onExitDialogButtonClick(this.target, view);
                return;
        }
    }
}
