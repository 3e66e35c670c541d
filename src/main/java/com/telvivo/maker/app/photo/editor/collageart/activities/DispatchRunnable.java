package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.adnetwork.AdmobUtils;

/**
 * The type decides the casts. 0 means an EditActivity and an ApplyFilterTask; any other value means
 * AdmobUtils and a String.
 */
public final class DispatchRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        final int type = this.type;
        if (type != 0) {
            ((AdmobUtils)this.target).loadVideoAd((String)this.arg);
            return;
        }
        EditActivity.ApplyFilterTask.continueRecursiveFilter((EditActivity)this.target, (EditActivity.ApplyFilterTask)this.arg);
    }
}
