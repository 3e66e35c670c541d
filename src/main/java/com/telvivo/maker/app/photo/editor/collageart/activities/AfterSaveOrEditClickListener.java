/*
 * Sends a click to AfterSaveActivity.onHomeClicked when type is 0 and to EditActivity.onImageDone
 * for every other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class AfterSaveOrEditClickListener implements View.OnClickListener
{
    public final int type;
    public final BaseActivity activity;
    
    public AfterSaveOrEditClickListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // Any type other than 0 lands here, so the stored activity must then be an
            // EditActivity, or the cast fails with ClassCastException.
            default: {
                EditActivity.onImageDone((EditActivity)this.activity, view);
                return;
            }
            case 0: {
                AfterSaveActivity.onHomeClicked((AfterSaveActivity)this.activity, view);
                return;
            }
        }
    }
}
