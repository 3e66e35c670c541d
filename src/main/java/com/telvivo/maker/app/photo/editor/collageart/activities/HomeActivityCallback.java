/*
 * Stateless completion listener that forwards an app update info task to
 * HomeActivity.onUpdateResultIgnored.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class HomeActivityCallback implements OnCompleteListener<AppUpdateInfo>
{
    /**
     * Neither shared instance holds any state, so the two behave exactly alike.
     */
    public static final HomeActivityCallback ALTERNATE_INSTANCE;
    public static final HomeActivityCallback INSTANCE;
    
    static {
        INSTANCE = new HomeActivityCallback();
        ALTERNATE_INSTANCE = new HomeActivityCallback();
    }
    
    @Override
    public final void onComplete(final Task<AppUpdateInfo> task) {
        // The task is forwarded whether it succeeded or failed.
        HomeActivity.onUpdateResultIgnored(task);
    }
}
