/*
 * Posted task whose target type depends on kind. 0 expects a SavedDetailsActivity for
 * slideInWhatsAppButton, and 1 a View for SavedAdapter.resetItemScale. Any other value expects a
 * BillingProcessor.IPurchasesResponseListener for
 * BillingProcessor.notifyPurchasesResponseListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities;

import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.adapter.SavedAdapter;
import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object because the three branches need unrelated types, and the cast happens only
     * when run executes.
     */
    public final Object target;

    public MultiActionRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SavedDetailsActivity.slideInWhatsAppButton((SavedDetailsActivity) this.target);
                return;
            case 1:
                SavedAdapter.resetItemScale((View) this.target);
                return;
            default:
                BillingProcessor.notifyPurchasesResponseListener((BillingProcessor.IPurchasesResponseListener) this.target);
                return;
        }
    }
}
