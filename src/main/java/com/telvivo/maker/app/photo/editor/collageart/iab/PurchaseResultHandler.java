/*
 * Carries one Purchase and its BillingProcessor into Play Billing's acknowledge callback, so the
 * processor's static handler gets both along with the outcome.
 */
package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class PurchaseResultHandler implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingProcessor billingProcessor;

    public PurchaseResultHandler(BillingProcessor bp, Purchase purchase) {
        this.billingProcessor = bp;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Both stored fields are passed unchanged, so one handler instance answers exactly one
        // acknowledge request.
        BillingProcessor.handleAcknowledgeResult(this.billingProcessor, this.purchase, billingResult);
    }
}
