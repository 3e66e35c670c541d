/*
 * Runnable on an EditActivity that calls EditActivity.runStubFilterTask when type is 0 and
 * DownloadFontTask.runShowSelectionUi for any other type.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

public final class EditOrFontDownloadRunnable implements Runnable
{
    public final int type;
    public final EditActivity activity;
    
    public EditOrFontDownloadRunnable(final EditActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        // Every nonzero type takes the font branch, not only 1.
        if (type != 0) {
            EditActivity.DownloadFontTask.runShowSelectionUi(this.activity);
            return;
        }
        EditActivity.runStubFilterTask(this.activity);
    }
}
