/*
 * Forwards a click and its activity. Kind 0 calls EditActivity.onImageReplace, and any other kind
 * calls GalleryActivity.onGalleryViewClick.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class EditGalleryClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as FragmentActivity so one class covers both activities. The matching cast happens on
     * each click and throws ClassCastException if kind and activity disagree.
     */
    public final FragmentActivity target;

    public EditGalleryClickListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditActivity.onImageReplace((EditActivity) this.target, view);
                return;
            default:
                GalleryActivity.onGalleryViewClick((GalleryActivity) this.target, view);
                return;
        }
    }
}
