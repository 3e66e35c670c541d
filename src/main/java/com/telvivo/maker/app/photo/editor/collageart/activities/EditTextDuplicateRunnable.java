package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.adnetwork.AdmobUtils;
import com.hashone.logomaker.views.textview.CustomTextView;

/**
 * For 0, target and arg must be an EditActivity and a CustomTextView. Any other type needs
 * AdmobUtils and a String ad key, or the casts throw.
 */
public final class EditTextDuplicateRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;
    
    public EditTextDuplicateRunnable(final Object target, final Object arg, final int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        int type = this.type;
        if (type != 0) {
            ((AdmobUtils)this.target).loadFullAd((String)this.arg);
            return;
        }
        EditActivity$duplicateTextView$1.dispatch((EditActivity)this.target, (CustomTextView)this.arg);
    }
}
