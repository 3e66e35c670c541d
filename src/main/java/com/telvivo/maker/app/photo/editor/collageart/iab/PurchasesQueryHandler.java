/*
 * Bridges Play Billing's purchases-query callback back into BillingProcessor. The processor, its
 * cache and the caller's listener are captured when the query starts. They are handed on to a
 * static handler together with the result and the purchase list.
 */
package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesQueryHandler implements PurchasesResponseListener {
    public final BillingProcessor billingProcessor;
    public final BillingCache billingCache;
    public final BillingProcessor.IPurchasesResponseListener listener;

    public PurchasesQueryHandler(BillingProcessor bp, BillingCache billingCache, BillingProcessor.IPurchasesResponseListener listener) {
        this.billingProcessor = bp;
        this.billingCache = billingCache;
        this.listener = listener;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        // The list is forwarded as received, with no null or empty check here;
        // handlePurchasesResult decides how to treat it.
        BillingProcessor.handlePurchasesResult(this.billingProcessor, this.billingCache, this.listener, result, list);
    }
}
