/*
 * Posted task for an EditActivity. Kind 0 runs EditActivity.runStubFilterTask, and any other kind
 * runs SaveClickListener.runSaveAndReset.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

public final class EditInitRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object, but both branches cast it to EditActivity when the task runs.
     */
    public final Object target;

    public EditInitRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                EditActivity.runStubFilterTask((EditActivity) this.target);
                return;
            default:
                SaveClickListener.runSaveAndReset((EditActivity) this.target);
                return;
        }
    }
}
