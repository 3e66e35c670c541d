/*
 * Forwards a click and its activity: kind 0 to EditActivity.onBorderClose, and any other value to
 * SavedDetailsActivity.shareToInstagramClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class SavedDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public SavedDetailsClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is made at click time, so an EditActivity must come with 0 and a
        // SavedDetailsActivity with any other kind, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                EditActivity.onBorderClose((EditActivity) this.target, view);
                return;
            default:
                SavedDetailsActivity.shareToInstagramClicked((SavedDetailsActivity) this.target, view);
                return;
        }
    }
}
