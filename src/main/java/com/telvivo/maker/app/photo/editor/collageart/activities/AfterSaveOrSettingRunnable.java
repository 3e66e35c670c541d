/*
 * Runnable that configures AfterSaveActivity's network snackbar when type is 0 and creates
 * SettingActivity's network snackbar for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity;

public final class AfterSaveOrSettingRunnable implements Runnable
{
    public final int type;
    public final BaseActivity activity;
    
    public AfterSaveOrSettingRunnable(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        // All nonzero types take this branch and cast the activity to SettingActivity, which
        // throws ClassCastException for any other activity.
        if (type != 0) {
            SettingActivity.createNetworkSnackBar((SettingActivity)this.activity);
            return;
        }
        AfterSaveActivity.configureNetworkSnackBar((AfterSaveActivity)this.activity);
    }
}
