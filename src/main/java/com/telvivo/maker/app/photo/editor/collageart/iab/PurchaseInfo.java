/*
 * Keeps the raw JSON and signature and parses them once, through the billing library's Purchase,
 * into a PurchaseData.
 */
package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

/**
 * One purchase as Play returned it: its JSON and signature, and the fields read from them.
 */
public class PurchaseInfo {
    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseInfo(String responseData, String signature) throws JSONException {
        this.responseData = responseData;
        this.signature = signature;
        // Malformed JSON makes the Purchase constructor throw JSONException, which leaves this
        // constructor, so no half-built PurchaseInfo exists.
        this.purchaseData = new PurchaseData(new Purchase(responseData, signature));
    }
}
