package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.google.android.datatransport.Priority;

import java.util.concurrent.CountDownLatch;

import m8.a0_2;

import p3.s_2;

import q8.c_2;

/**
 * The type decides what target and arg must be. For 0 they are a View and a SettingActivity. For
 * any other value they are a c_2 sender and a CountDownLatch.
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
        int type = this.type;
        if (type != 0) {
            final c_2 sender = (c_2)this.target;
            final CountDownLatch latch = (CountDownLatch)this.arg;
            final m3.b_2<a0_2> transport = sender.g;
            final Priority highest = Priority.HIGHEST;
            // Only p3.q exposes the field used on the next line, so any other transport is
            // rejected with IllegalArgumentException.
            if (!(transport instanceof p3.q)) {
                throw new IllegalArgumentException("Expected instance of TransportImpl.");
            }
            final p3.p_2 context = ((p3.q)transport).a.e(highest);
            s_2.a().d.a(context, 1);
            // The latch is released only after the call above returns. If that call throws, any
            // thread waiting on the latch is never released.
            latch.countDown();
            return;
        }
        else {
            SettingActivity.reenableRetryAndCheckNetwork((View)this.target, (SettingActivity)this.arg);
        }
    }
}
