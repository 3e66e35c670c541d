package com.telvivo.maker.app.photo.editor.collageart.iab;

import android.database.Cursor;

import com.android.billingclient.api.BillingResult;

import h1.c_2;

import java.util.List;
import java.util.Objects;

import p3.h_2;
import p3.k_2;
import p3.l_2;
import p3.p_2;

import w3.a0_2;

public final class EventCursorMapper implements a0_2.a_2 {
    public final Object store;
    public final Object events;
    public final Object context;

    public EventCursorMapper(Object store, Object events, Object context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        m3.a_2 fallbackValue = a0_2.A;
        Object storeRef = this.store;
        Objects.requireNonNull(storeRef);
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 is a flag: non-zero means the payload bytes are in column 5 of this row;
            // zero means they are read from event_payloads.
            boolean inlinePayload = cursor.getInt(7) != 0;
            l_2.a_2 builder = l_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inlinePayload) {
                String string = cursor.getString(4);
                k_2 payload = new k_2(string == null ? a0_2.A : new m3.a_2(string), cursor.getBlob(5));
                ((h_2.b_2) builder).c = payload;
            } else {
                // payload bytes are stored separately, keyed by event id
                String string = cursor.getString(4);
                m3.a_2 payloadType = string == null ? a0_2.A : new m3.a_2(string);
                // Payload rows for this event are read ordered by sequence_num.
                Cursor query = ((a0_2) storeRef).h().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                k_2 payload = new k_2(payloadType, (byte[]) a0_2.B(query, c_2.x));
                ((h_2.b_2) builder).c = payload;
            }
            // Column 6 may be null; the builder field is set only when it holds a value.
            if (!cursor.isNull(6)) {
                int value = cursor.getInt(6);
                ((h_2.b_2) builder).b_4 = Integer.valueOf(value);
            }
            l_2 event = builder.c();
            List list = (List) this.events;
            p_2 eventContext = (p_2) this.context;
            list.add(new w3.b_2(eventId, eventContext, event));
        }
        // Results are appended to the events list, so the return value is always null.
        return null;
    }

    /**
     * Here the same three fields are cast differently: store to the processor, events to a String,
     * context to the listener.
     */
    public final void onHistoryQueried(BillingResult billingResult, String billingHistory) {
        BillingProcessor.handleHistoryQueried((BillingProcessor) this.store, (String) this.events, (BillingProcessor.IPurchasesResponseListener) this.context, billingResult, billingHistory);
    }
}
