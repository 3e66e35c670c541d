/*
 * Turns a view click into a call on a static handler of one of four activities, chosen by the kind
 * set at construction; it passes the stored activity and the clicked view along.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ActivityNavClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // Kind 0 needs an EditActivity, 1 a HomeActivity, 2 a SavedActivity, and any other value a
        // WebViewActivity. The cast happens only at click time, so a wrong pairing throws
        // ClassCastException then.
        switch (this.kind) {
            case 0:
                EditActivity.onRatioClose((EditActivity) this.target, view);
                return;
            case 1:
                HomeActivity.onPermissionClick((HomeActivity) this.target, view);
                return;
            case 2:
                SavedActivity.onBackClick((SavedActivity) this.target, view);
                return;
            default:
                WebViewActivity.backArrowClicked((WebViewActivity) this.target, view);
                return;
        }
    }
}
