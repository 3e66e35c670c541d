/*
 * Forwards clicks on an EditActivity to one of two static handlers: kind 0 to onFilterClose, and
 * any other value to onExitDialogDismissClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    public final int kind;
    public final EditActivity target;

    public EditClickListener(EditActivity editActivity, int kind) {
        this.kind = kind;
        this.target = editActivity;
    }

    public final void onClick(View view) {
        // Values other than 0 all fall to the default, so any nonzero kind behaves like 1.
        switch (this.kind) {
            case 0:
                EditActivity.onFilterClose(this.target, view);
                return;
            default:
                EditActivity.onExitDialogDismissClick(this.target, view);
                return;
        }
    }
}
