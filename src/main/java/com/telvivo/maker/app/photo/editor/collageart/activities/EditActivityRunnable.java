package com.telvivo.maker.app.photo.editor.collageart.activities;

/**
 * Posted task that starts the editor's filter task; the target is an EditActivity.
 */
public final class EditActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EditActivityRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        EditActivity.runStubFilterTask((EditActivity) this.target);
    }
}
