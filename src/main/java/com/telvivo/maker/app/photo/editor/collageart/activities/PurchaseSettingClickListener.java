/*
 * Forwards a click and its activity: kind 0 to PurchaseActivity.onContinueClick, and any other
 * value to SettingActivity.onShareClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class PurchaseSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public PurchaseSettingClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is made at click time, so a PurchaseActivity must come with 0 and a
        // SettingActivity with any other kind, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                PurchaseActivity.onContinueClick((PurchaseActivity) this.target, view);
                return;
            default:
                SettingActivity.onShareClicked((SettingActivity) this.target, view);
                return;
        }
    }
}
