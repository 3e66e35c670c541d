/*
 * Posted task carrying two objects whose types depend on kind. Kind 0 passes an
 * ActivityHomeBinding and a HomeActivity to HomeActivity.postNetworkSnackBar. Any other value
 * passes an AsyncMultiBitmapsCrop and an ArrayList to AsyncMultiBitmapsCrop.deliverResults.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.collage.view.AsyncMultiBitmapsCrop;
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityHomeBinding;

import java.util.ArrayList;

public final class HomeBindingRunnable implements Runnable {
    public final int kind;
    /**
     * subject and payload are held as Object and cast only in run, so the pair must match the kind
     * or the task throws ClassCastException when it runs.
     */
    public final Object subject;
    public final Object payload;

    public HomeBindingRunnable(Object subject, Object payload, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                HomeActivity.postNetworkSnackBar((ActivityHomeBinding) this.subject, (HomeActivity) this.payload);
                return;
            default:
                AsyncMultiBitmapsCrop.deliverResults((AsyncMultiBitmapsCrop) this.subject, (ArrayList) this.payload);
                return;
        }
    }
}
