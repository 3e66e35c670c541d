package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.f;

import java.util.List;

public final class PurchasesQueryHandler {
    public final BillingProcessor billingProcessor;
    public final BillingCache billingCache;
    public final BillingProcessor.IPurchasesResponseListener listener;

    public PurchasesQueryHandler(BillingProcessor bp, BillingCache billingCache, BillingProcessor.IPurchasesResponseListener listener) {
        this.billingProcessor = bp;
        this.billingCache = billingCache;
        this.listener = listener;
    }

    /**
     * Passes the result and list to the processor together with the cache and listener captured at
     * construction.
     */
    public final void onPurchasesResult(f result, List list) {
        BillingProcessor.handlePurchasesResult(this.billingProcessor, this.billingCache, this.listener, result, list);
    }
}
