/*
 * Forwards completion of mobile ads SDK initialization to a static MyApplication method, passing
 * the application instance this listener was built with and the reported status.
 */
package com.telvivo.maker.app.photo.editor.collageart.base;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ApplicationCallback implements OnInitializationCompleteListener {
    public final MyApplication application;

    public ApplicationCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MyApplication.onAdmobInitialized(this.application, status);
    }
}
