/*
 * Runnable that calls EditActivity.onRatioLayoutPosted when type is 0 and
 * SavedDetailsActivity.slideInFacebookButton for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class EditOrSavedDetailsCleanupRunnable implements Runnable
{
    public final int type;
    public final BaseActivity activity;
    
    public EditOrSavedDetailsCleanupRunnable(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        // The activity is cast to the subclass of the chosen branch, so pairing a
        // SavedDetailsActivity with type 0 throws ClassCastException.
        if (type != 0) {
            SavedDetailsActivity.slideInFacebookButton((SavedDetailsActivity)this.activity);
            return;
        }
        EditActivity.onRatioLayoutPosted((EditActivity)this.activity);
    }
}
