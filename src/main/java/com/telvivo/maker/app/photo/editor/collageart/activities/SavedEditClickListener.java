/*
 * Forwards a click and its activity: kind 0 to SavedActivity.onConfirmDeleteClick, and any other
 * value to EditActivity.onStickerDone.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class SavedEditClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public SavedEditClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is made per click, so a SavedActivity must be paired with 0 and an EditActivity
        // with any other kind, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                SavedActivity.onConfirmDeleteClick((SavedActivity) this.target, view);
                return;
            default:
                EditActivity.onStickerDone((EditActivity) this.target, view);
                return;
        }
    }
}
