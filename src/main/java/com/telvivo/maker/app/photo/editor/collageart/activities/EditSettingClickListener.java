/*
 * Forwards a click and its activity: kind 0 to EditActivity.onBorderDone, and any other value to
 * SettingActivity.onBackClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public EditSettingClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The cast is done at click time, so kind 0 must be built with an EditActivity and other
        // kinds with a SettingActivity, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                EditActivity.onBorderDone((EditActivity) this.target, view);
                return;
            default:
                SettingActivity.onBackClicked((SettingActivity) this.target, view);
                return;
        }
    }
}
