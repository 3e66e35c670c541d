package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.adapter.TextColorAdapter;

/**
 * Kind 0 expects an EditActivity and resets its selection; any other kind expects a
 * TextColorAdapter and scrolls its list to the selected colour.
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
            default:
                TextColorAdapter.scrollToSelection((TextColorAdapter) this.target);
                return;
        }
    }
}
