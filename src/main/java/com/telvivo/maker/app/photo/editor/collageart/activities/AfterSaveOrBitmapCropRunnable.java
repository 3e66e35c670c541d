package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.collage.view.AsyncBitmapCrop;

/**
 * Uses only equality with 0. Every other value treats the target as an AsyncBitmapCrop and
 * dispatches it.
 */
public final class AfterSaveOrBitmapCropRunnable implements Runnable
{
    public final int type;
    public final Object target;
    
    public AfterSaveOrBitmapCropRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            AfterSaveActivity.slideUpShareWp((AfterSaveActivity)this.target);
            return;
        }
        AsyncBitmapCrop.dispatch((AsyncBitmapCrop)this.target);
    }
}
