/*
 * Copies the fields the app needs out of a billing-library Purchase at construction, so holders
 * keep a fixed snapshot rather than the Purchase itself.
 */
package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.Purchase;

import java.util.Date;

/**
 * The fields of one Play purchase that the app reads.
 */
public class PurchaseData {
    public final String productId;
    public final String orderId;
    public final Date purchaseTime;
    public final boolean autoRenewing;
    public final String purchaseToken;

    public PurchaseData(Purchase purchase) {
        // Only the first product id is kept; a purchase with an empty id list gets a null
        // productId.
        this.productId = purchase.getSkus().isEmpty() ? null : purchase.getSkus().get(0);
        this.orderId = purchase.getOrderId();
        this.purchaseTime = new Date(purchase.getPurchaseTime());
        this.autoRenewing = purchase.isAutoRenewing();
        this.purchaseToken = purchase.getPurchaseToken();
    }
}
