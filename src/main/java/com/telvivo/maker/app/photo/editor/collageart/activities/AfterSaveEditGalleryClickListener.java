/*
 * Routes a click to one of three activity handlers chosen by type: 0 goes to AfterSaveActivity, 1
 * goes to EditActivity, and any other value goes to GalleryActivity.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class AfterSaveEditGalleryClickListener implements View.OnClickListener
{
    public final int type;
    public final FragmentActivity activity;
    
    public AfterSaveEditGalleryClickListener(final FragmentActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            // The stored activity must match the branch its type selects, or the cast throws
            // ClassCastException at click time.
            default: {
                GalleryActivity.onViewClicked((GalleryActivity)this.activity, view);
                return;
            }
            case 1: {
                EditActivity.onImageClose((EditActivity)this.activity, view);
                return;
            }
            case 0: {
                AfterSaveActivity.onBackClicked((AfterSaveActivity)this.activity, view);
                return;
            }
        }
    }
}
