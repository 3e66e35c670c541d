package com.telvivo.maker.app.photo.editor.collageart.activities;

import com.telvivo.maker.app.photo.editor.collageart.iab.BillingProcessor;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * One target serves two callbacks. onPurchasesUpdated casts it to BillingProcessor and onSuccess casts it
 * to HomeActivity, so each instance works for only one of them.
 */
public final class HomeBillingListener implements OnSuccessListener<Object>, com.android.billingclient.api.PurchasesUpdatedListener
{
    public final Object target;
    
    public HomeBillingListener(final Object target) {
        this.target = target;
    }
    
    @Override
    public final void onPurchasesUpdated(final com.android.billingclient.api.BillingResult billingResult, final List list) {
        BillingProcessor.d((BillingProcessor)this.target, billingResult, list);
    }
    
    @Override
    public final void onSuccess(final Object o) {
        HomeActivity.handleUpdateState((HomeActivity)this.target, (AppUpdateInfo)o);
    }
}
