/*
 * Click listener that calls EditActivity.onBackgroundDone for type 0 and
 * SavedDetailsActivity.shareToFacebookClicked for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditOrSavedDetailsClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public EditOrSavedDetailsClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // The default branch covers every nonzero type and needs a SavedDetailsActivity, while
            // type 0 needs an EditActivity; otherwise the cast throws ClassCastException.
            default: {
                SavedDetailsActivity.shareToFacebookClicked((SavedDetailsActivity)this.activity, view);
                return;
            }
            case 0: {
                EditActivity.onBackgroundDone((EditActivity)this.activity, view);
                return;
            }
        }
    }
}
