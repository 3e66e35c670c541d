/*
 * Forwards a click and its activity: kind 0 to SavedActivity.onScrollToTopClick, and any other
 * value to HomeActivity.onForceExitClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class SavedHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public SavedHomeClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is made per click, so a SavedActivity must be paired with 0 and a HomeActivity
        // with any other kind, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                SavedActivity.onScrollToTopClick((SavedActivity) this.target, view);
                return;
            default:
                HomeActivity.onForceExitClick((HomeActivity) this.target, view);
                return;
        }
    }
}
