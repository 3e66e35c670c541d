/*
 * Forwards a click and its activity: kind 0 to HomeActivity.onSettingClick, and any other value to
 * SettingActivity.onRetryClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class HomeSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public HomeSettingClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is done per click, so a HomeActivity must be paired with 0 and a
        // SettingActivity with any other value, or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                HomeActivity.onSettingClick((HomeActivity) this.target, view);
                return;
            default:
                SettingActivity.onRetryClicked((SettingActivity) this.target, view);
                return;
        }
    }
}
