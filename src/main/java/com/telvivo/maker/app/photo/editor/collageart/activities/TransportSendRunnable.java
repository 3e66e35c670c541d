package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

/**
 * Settings' retry handler, posted after a retry tap: target is the retry button and arg the
 * SettingActivity.
 */
public final class TransportSendRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object arg;

    public TransportSendRunnable(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        SettingActivity.reenableRetryAndCheckNetwork((View)this.target, (SettingActivity)this.arg);
    }
}
