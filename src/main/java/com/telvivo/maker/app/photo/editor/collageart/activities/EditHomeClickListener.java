/*
 * Forwards a click and the stored activity: kind 0 to EditActivity.onRatioDone, and any other
 * value to HomeActivity.onSavedClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public EditHomeClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast follows the kind, so an EditActivity must come with 0 and a HomeActivity with
        // any other value, or the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                EditActivity.onRatioDone((EditActivity) this.target, view);
                return;
            default:
                HomeActivity.onSavedClick((HomeActivity) this.target, view);
                return;
        }
    }
}
