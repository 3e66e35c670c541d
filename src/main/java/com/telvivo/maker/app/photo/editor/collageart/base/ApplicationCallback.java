package com.telvivo.maker.app.photo.editor.collageart.base;

/**
 * Passes the status on to MyApplication.onAdmobInitialized with the held application.
 */
public final class ApplicationCallback implements t4.b_2 {
    public final MyApplication application;

    public ApplicationCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void a(t4.a_2 status) {
        MyApplication.onAdmobInitialized(this.application, status);
    }
}
