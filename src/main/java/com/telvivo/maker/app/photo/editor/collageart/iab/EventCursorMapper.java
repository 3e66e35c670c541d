package com.telvivo.maker.app.photo.editor.collageart.iab;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class EventCursorMapper implements ConsumeResponseListener {
    public final Object store;
    public final Object events;
    public final Object context;

    public EventCursorMapper(Object store, Object events, Object context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    /**
     * Play's answer to a consume: the three fields are cast to the processor, the consumed
     * product's id (a String) and the listener.
     */
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String billingHistory) {
        BillingProcessor.handleHistoryQueried((BillingProcessor) this.store, (String) this.events, (BillingProcessor.IPurchasesResponseListener) this.context, billingResult, billingHistory);
    }
}
