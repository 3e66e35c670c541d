/*
 * Forwards a view click and the stored activity to one of three static handlers chosen by kind. 0
 * goes to ContactActivity.onFeedbackClick, 1 to HomeActivity.onRestartClick, and anything else to
 * SavedDetailsActivity.shareToAllClicked.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class ContactHomeDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ContactHomeDetailsClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    public final void onClick(View view) {
        // Each case casts the target, so kind and activity must be paired correctly when the
        // listener is built.
        switch (this.kind) {
            case 0:
                ContactActivity.onFeedbackClick((ContactActivity) this.target, view);
                return;
            case 1:
                HomeActivity.onRestartClick((HomeActivity) this.target, view);
                return;
            default:
                SavedDetailsActivity.shareToAllClicked((SavedDetailsActivity) this.target, view);
                return;
        }
    }
}
