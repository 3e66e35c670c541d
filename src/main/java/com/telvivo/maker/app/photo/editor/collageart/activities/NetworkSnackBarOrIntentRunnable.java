/*
 * Runnable that passes a View and an AfterSaveActivity to
 * AfterSaveActivity.reenableRetryAndCheckNetwork when type is 0. Any other type passes an Intent
 * and an EditActivity to EditActivity.onActivityResultHandled.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.content.Intent;
import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class NetworkSnackBarOrIntentRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final BaseActivity activity;

    public NetworkSnackBarOrIntentRunnable(final Object target, final BaseActivity activity, final int type) {
        this.type = type;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int type = this.type;
        // Both target and activity are cast per branch, so a nonzero type needs an Intent together
        // with an EditActivity.
        if (type != 0) {
            EditActivity.onActivityResultHandled((Intent)this.target, (EditActivity)this.activity);
            return;
        }
        AfterSaveActivity.reenableRetryAndCheckNetwork((View)this.target, (AfterSaveActivity)this.activity);
    }
}
