/*
 * Copies a billing-library listing's id, price text and periods into final fields, and works out
 * whether a free trial is offered.
 */
package com.telvivo.maker.app.photo.editor.collageart.iab;

import android.text.TextUtils;

/**
 * The listing of one product or subscription as Play returned it. Periods are ISO 8601
 * ("P1M", "P7D"), empty when the product has none.
 */
public class SkuDetails {
    public final String productId;
    public final String priceText;
    public final String subscriptionPeriod;
    public final String subscriptionFreeTrialPeriod;
    public final boolean haveTrialPeriod;

    /**
     * The parameter is named in full because this class has the same simple name.
     */
    public SkuDetails(com.android.billingclient.api.SkuDetails details) {
        this.productId = details.getSku();
        this.priceText = details.getPrice();
        this.subscriptionPeriod = details.getSubscriptionPeriod();
        this.subscriptionFreeTrialPeriod = details.getFreeTrialPeriod();
        // A null or empty trial period both mean no trial; "P7D" makes haveTrialPeriod true.
        this.haveTrialPeriod = !TextUtils.isEmpty(this.subscriptionFreeTrialPeriod);
    }
}
