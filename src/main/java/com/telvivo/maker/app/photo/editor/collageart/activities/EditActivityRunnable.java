package com.telvivo.maker.app.photo.editor.collageart.activities;

/**
 * Posted task whose kind picks the action. Kind 0 needs an EditActivity target; every other kind
 * needs a timepicker a_2 target.
 */
public final class EditActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EditActivityRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                EditActivity.runStubFilterTask((EditActivity) this.target);
                return;
            default:
                ((com.google.android.material.timepicker.a_2) this.target).b();
                return;
        }
    }
}
