/*
 * Stateless task failure listener that passes any exception to BaseActivity.ignoreReviewError. The
 * two shared instances behave identically.
 */
package com.telvivo.maker.app.photo.editor.collageart.base;

public final class ErrorReporter implements com.google.android.gms.tasks.OnFailureListener {
    public static final com.telvivo.maker.app.photo.editor.collageart.base.ErrorReporter DEFAULT = new com.telvivo.maker.app.photo.editor.collageart.base.ErrorReporter();
    public static final com.telvivo.maker.app.photo.editor.collageart.base.ErrorReporter ALTERNATE = new com.telvivo.maker.app.photo.editor.collageart.base.ErrorReporter();

    @Override
    public final void onFailure(Exception exception) {
        BaseActivity.ignoreReviewError(exception);
    }
}
