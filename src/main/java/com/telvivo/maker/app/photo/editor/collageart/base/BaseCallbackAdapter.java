package com.telvivo.maker.app.photo.editor.collageart.base;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import p3.p_2;

import r0.z_2;

import u0.e_2;

import v3.o;

/**
 * Each callback method casts target to its own type, so an instance only works for the callback it
 * was built for.
 */
public final class BaseCallbackAdapter implements w7.a_2, x3.a_2.a_3, u0.d_2, j8.b_2 {
    public final Object target;

    public BaseCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(j8.a_2 listener) {
        g8.b_2 owner = (g8.b_2) this.target;
        // Holding the owner's lock keeps the check on owner.b and both registrations together.
        synchronized (owner) {
            if (owner.b instanceof j8.c_2) {
                owner.c.add(listener);
            }
            owner.b.a(listener);
        }
    }

    @Override
    public void b(w7.d_2 taskResult) {
        BaseActivity.storeReviewInfoResult((BaseActivity) this.target, taskResult);
    }

    public boolean c(e_2 inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) this.target;
        int i = Build.VERSION.SDK_INT;
        // On API 25+ with flag bit 1 set, permission is requested first. If that throws, the
        // content is rejected and false is returned.
        if (i >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.a.b();
            // opts is copied rather than changed, so the caller's Bundle stays as it was.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.a.a(), new ClipData.Item(inputContentInfoCompat.a.c()));
        r0.c_2.b_2 builder = i >= 31 ? new r0.c_2.a_2(clipData, 2) : new r0.c_2.c_3(clipData, 2);
        builder.c(inputContentInfoCompat.a.e());
        builder.b(opts);
        // This returns true only when the receive call leaves nothing over, that is, when it
        // returns null.
        return z_2.l(view, builder.a()) == null;
    }

    @Override
    public Object f() {
        o initializer = (o) this.target;
        for (p_2 item : initializer.b.U()) {
            initializer.c.b(item, 1);
        }
        return null;
    }
}
