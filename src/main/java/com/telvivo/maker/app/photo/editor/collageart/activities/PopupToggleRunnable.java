package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.adapter.TextColorAdapter;

/**
 * Kind 0 expects an EditActivity and kind 1 a TextColorAdapter. Other kinds pass the popup state
 * to the textfield o delegate.
 */
public final class PopupToggleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PopupToggleRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                EditActivity.onResetFunctionClick((EditActivity) this.target);
                return;
            case 1:
                TextColorAdapter.scrollToSelection((TextColorAdapter) this.target);
                return;
            default:
                com.google.android.material.textfield.o delegate = (com.google.android.material.textfield.o) this.target;
                // The popup state is read only once, so v() and field j always receive the same
                // value.
                boolean isPopupShowing = delegate.e.isPopupShowing();
                delegate.v(isPopupShowing);
                delegate.j = isPopupShowing;
                return;
        }
    }
}
