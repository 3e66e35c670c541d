package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.adnetwork.AdmobUtils;
import com.telvivo.maker.app.photo.editor.collageart.adnetwork.AdmobUtils$loadVideoAd$1;

import java.util.Map;

/**
 * The type decides the casts. 0 means an EditActivity and an ApplyFilterTask, and 1 means
 * AdmobUtils and a String. Any other value means a Map.Entry whose key is a y8.b_2 and a y8.a_2
 * value.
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
            if (type != 1) {
                final Map.Entry entry = (Map.Entry)this.target;
                final y8.a_2 value = (y8.a_2)this.arg;
                ((y8.b_2)entry.getKey()).a(value);
                return;
            }
            AdmobUtils$loadVideoAd$1.dispatch((AdmobUtils)this.target, (String)this.arg);
            return;
        }
        EditActivity.ApplyFilterTask.continueRecursiveFilter((EditActivity)this.target, (EditActivity.ApplyFilterTask)this.arg);
    }
}
