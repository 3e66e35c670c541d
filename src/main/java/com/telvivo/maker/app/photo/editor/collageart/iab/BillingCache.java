package com.telvivo.maker.app.photo.editor.collageart.iab;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Owned purchases of one kind (products or subscriptions) by product id, kept in SharedPreferences
 * as the last answer Play gave. BillingProcessor is the only writer.
 */
public class BillingCache {
    private static final String KEY_DATA = "data";
    private static final String KEY_SIGNATURE = "signature";

    private final SharedPreferences preferences;
    private final String cacheKey;
    private final HashMap<String, PurchaseInfo> purchases = new HashMap<>();

    public BillingCache(Context context, String cacheKey) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_billing", Context.MODE_PRIVATE);
        this.cacheKey = cacheKey;
        try {
            JSONObject saved = new JSONObject(preferences.getString(cacheKey, "{}"));
            Iterator<String> productIds = saved.keys();
            while (productIds.hasNext()) {
                String productId = productIds.next();
                JSONObject entry = saved.getJSONObject(productId);
                purchases.put(productId, new PurchaseInfo(entry.getString(KEY_DATA), entry.optString(KEY_SIGNATURE)));
            }
        } catch (JSONException e) {
            // an unreadable cache counts as empty
            purchases.clear();
        }
    }

    public boolean includesProduct(String productId) {
        return purchases.containsKey(productId);
    }

    public PurchaseInfo getDetails(String productId) {
        return purchases.get(productId);
    }

    public List<String> getContents() {
        return new ArrayList<>(purchases.keySet());
    }

    public void put(String productId, PurchaseInfo purchaseInfo) {
        purchases.put(productId, purchaseInfo);
        save();
    }

    public void remove(String productId) {
        purchases.remove(productId);
        save();
    }

    public void clear() {
        purchases.clear();
        save();
    }

    private void save() {
        JSONObject saved = new JSONObject();
        try {
            for (String productId : purchases.keySet()) {
                PurchaseInfo purchaseInfo = purchases.get(productId);
                JSONObject entry = new JSONObject();
                entry.put(KEY_DATA, purchaseInfo.responseData);
                entry.put(KEY_SIGNATURE, purchaseInfo.signature);
                saved.put(productId, entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preferences.edit().putString(cacheKey, saved.toString()).apply();
    }
}
