/*
 * Forwards a view click and the stored activity to a static back handler. Kind 0 goes to
 * ContactActivity.onNavBackClick, and any other value goes to
 * SavedDetailsActivity.backArrowClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public BaseActivityClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // The target is cast only when clicked, so the activity passed in must match the kind or
        // the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                ContactActivity.onNavBackClick((ContactActivity) this.target, view);
                return;
            default:
                SavedDetailsActivity.backArrowClicked((SavedDetailsActivity) this.target, view);
                return;
        }
    }
}
