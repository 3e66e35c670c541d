/*
 * Runnable that calls EditActivity.showCurrentTextSelection for type 0 and
 * SavedDetailsActivity.slideInInstagramButton for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditOrSavedDetailsResetRunnable implements Runnable
{
    public final int type;
    public final BaseActivity activity;
    
    public EditOrSavedDetailsResetRunnable(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        // Nonzero types cast the activity to SavedDetailsActivity and type 0 casts it to
        // EditActivity, so a mismatched pair throws ClassCastException when run.
        if (type != 0) {
            SavedDetailsActivity.slideInInstagramButton((SavedDetailsActivity)this.activity);
            return;
        }
        EditActivity.showCurrentTextSelection((EditActivity)this.activity);
    }
}
