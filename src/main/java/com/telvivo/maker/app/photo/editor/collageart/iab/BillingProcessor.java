package com.telvivo.maker.app.photo.editor.collageart.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import com.telvivo.maker.app.photo.editor.collageart.activities.EditFilterOrBillingRunnable;
import com.telvivo.maker.app.photo.editor.collageart.activities.EditOrBillingPurchasesRunnable;
import com.telvivo.maker.app.photo.editor.collageart.activities.HomeBillingListener;
import com.telvivo.maker.app.photo.editor.collageart.activities.MultiActionRunnable;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's billing wrapper over Play Billing (BillingClient). Owned products and subscriptions
 * are kept in two BillingCaches, filled only from Play's answers (owned-purchase queries and
 * completed purchase flows); isPurchased and isSubscribed read them. Results reach the handler
 * and listeners on the main thread.
 */
public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo purchaseInfo);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private static final String BILLING_SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private final Context context;
    private final IBillingHandler eventHandler;
    private final BillingCache cachedProducts;
    private final BillingCache cachedSubscriptions;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingClient billingClient;
    // Play's purchase result does not say whether it is a product or a subscription: the type of
    // the flow launched last is used.
    private String purchaseFlowType = BillingClient.SkuType.INAPP;

    /**
     * Purchases are not verified on the device with licenseKey: ownership comes only from Play's
     * answers.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.eventHandler = handler;
        this.cachedProducts = new BillingCache(this.context, "products");
        this.cachedSubscriptions = new BillingCache(this.context, "subscriptions");
    }

    /**
     * True only when the Play Store's billing service is installed on the device.
     */
    public static boolean isIabServiceAvailable(Context context) {
        Intent intent = new Intent(BILLING_SERVICE_ACTION);
        intent.setPackage(PLAY_STORE_PACKAGE);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }

    public void initialize() {
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(new HomeBillingListener(this))
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                    reportBillingError(billingResult.getResponseCode(), new Throwable(billingResult.getDebugMessage()));
                    return;
                }
                loadOwnedPurchasesFromGoogleAsync(new IPurchasesResponseListener() {
                    @Override
                    public void onPurchasesSuccess() {
                        eventHandler.onPurchaseHistoryRestored();
                        eventHandler.onBillingInitialized();
                    }

                    @Override
                    public void onPurchasesError() {
                        eventHandler.onBillingInitialized();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                reportBillingError(BillingResponseCode.SERVICE_DISCONNECTED, null);
            }
        });
    }

    public void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public boolean isConnected() {
        return billingClient != null && billingClient.isReady();
    }

    public boolean isPurchased(String productId) {
        return cachedProducts.includesProduct(productId);
    }

    public boolean isSubscribed(String productId) {
        return cachedSubscriptions.includesProduct(productId);
    }

    public List<String> listOwnedProducts() {
        return cachedProducts.getContents();
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return cachedSubscriptions.getDetails(productId);
    }

    /**
     * Asks Play for the owned products, then the owned subscriptions, and replaces each cache with
     * the answer.
     */
    public void loadOwnedPurchasesFromGoogleAsync(final IPurchasesResponseListener listener) {
        loadPurchasesByTypeAsync(BillingClient.SkuType.INAPP, cachedProducts, new IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {
                loadPurchasesByTypeAsync(BillingClient.SkuType.SUBS, cachedSubscriptions, listener);
            }

            @Override
            public void onPurchasesError() {
                reportPurchasesError(listener);
            }
        });
    }

    private void loadPurchasesByTypeAsync(String type, BillingCache cache, IPurchasesResponseListener listener) {
        if (!isConnected()) {
            reportPurchasesError(listener);
            return;
        }
        billingClient.queryPurchasesAsync(type, new PurchasesQueryHandler(this, cache, listener));
    }

    static void handlePurchasesResult(BillingProcessor bp, BillingCache cache, IPurchasesResponseListener listener, BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
            bp.reportPurchasesError(listener);
            return;
        }
        try {
            cache.clear();
            // a pending purchase is not paid yet
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    PurchaseInfo purchaseInfo = new PurchaseInfo(purchase.getOriginalJson(), purchase.getSignature());
                    for (String productId : purchase.getSkus()) {
                        cache.put(productId, purchaseInfo);
                    }
                }
            }
            bp.reportPurchasesSuccess(listener);
        } catch (JSONException e) {
            cache.clear();
            bp.reportPurchasesError(listener);
        }
    }

    public void purchase(Activity activity, String productId) {
        launchPurchaseFlow(activity, productId, BillingClient.SkuType.INAPP);
    }

    public void subscribe(Activity activity, String productId) {
        launchPurchaseFlow(activity, productId, BillingClient.SkuType.SUBS);
    }

    private void launchPurchaseFlow(final Activity activity, String productId, final String type) {
        if (!isConnected()) {
            reportBillingError(BillingResponseCode.SERVICE_DISCONNECTED, null);
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(type)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, detailsList) -> {
            if (billingResult.getResponseCode() != BillingResponseCode.OK || detailsList == null || detailsList.isEmpty()) {
                int code = billingResult.getResponseCode() != BillingResponseCode.OK ? billingResult.getResponseCode() : BillingResponseCode.ITEM_UNAVAILABLE;
                reportBillingError(code, new Throwable(billingResult.getDebugMessage()));
                return;
            }
            if (!isConnected()) {
                reportBillingError(BillingResponseCode.SERVICE_DISCONNECTED, null);
                return;
            }
            purchaseFlowType = type;
            // the flow's outcome, failure included, comes back through the purchases-updated listener
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(detailsList.get(0)).build());
        });
    }

    /**
     * Play's answer to a purchase flow (BillingClient's purchases-updated listener).
     */
    public static void d(BillingProcessor bp, BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingResponseCode.OK || purchases == null) {
            bp.reportBillingError(billingResult.getResponseCode(), new Throwable(billingResult.getDebugMessage()));
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                bp.handleOwnedPurchase(purchase);
            } else if (bp.isConnected()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                bp.billingClient.acknowledgePurchase(params, new PurchaseResultHandler(bp, purchase));
            } else {
                bp.reportBillingError(BillingResponseCode.SERVICE_DISCONNECTED, null);
            }
        }
    }

    static void handleAcknowledgeResult(BillingProcessor bp, Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            bp.handleOwnedPurchase(purchase);
        } else {
            bp.reportBillingError(billingResult.getResponseCode(), new Throwable(billingResult.getDebugMessage()));
        }
    }

    private void handleOwnedPurchase(Purchase purchase) {
        final PurchaseInfo purchaseInfo;
        try {
            purchaseInfo = new PurchaseInfo(purchase.getOriginalJson(), purchase.getSignature());
        } catch (JSONException e) {
            reportBillingError(BillingResponseCode.ERROR, e);
            return;
        }
        BillingCache cache = BillingClient.SkuType.SUBS.equals(purchaseFlowType) ? cachedSubscriptions : cachedProducts;
        for (String productId : purchase.getSkus()) {
            cache.put(productId, purchaseInfo);
            handler.post(() -> eventHandler.onProductPurchased(productId, purchaseInfo));
        }
    }

    public void consumePurchaseAsync(final String productId, final IPurchasesResponseListener listener) {
        PurchaseInfo purchaseInfo = cachedProducts.getDetails(productId);
        if (!isConnected() || purchaseInfo == null) {
            reportPurchasesError(listener);
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseInfo.purchaseData.purchaseToken)
                .build();
        billingClient.consumeAsync(params, new EventCursorMapper(this, productId, listener));
    }

    /**
     * Play's answer to consumePurchaseAsync.
     */
    static void handleHistoryQueried(BillingProcessor bp, String productId, IPurchasesResponseListener listener, BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            bp.cachedProducts.remove(productId);
            bp.reportPurchasesSuccess(listener);
        } else {
            bp.reportBillingError(billingResult.getResponseCode(), new Throwable(billingResult.getDebugMessage()));
            bp.reportPurchasesError(listener);
        }
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        getPurchaseListingDetailsAsync(new ArrayList<>(Collections.singletonList(productId)), listener);
    }

    public void getPurchaseListingDetailsAsync(ArrayList<String> productIdList, ISkuDetailsResponseListener listener) {
        getSkuDetailsAsync(productIdList, BillingClient.SkuType.INAPP, listener);
    }

    public void getSubscriptionListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        getSubscriptionsListingDetailsAsync(new ArrayList<>(Collections.singletonList(productId)), listener);
    }

    public void getSubscriptionsListingDetailsAsync(ArrayList<String> productIdList, ISkuDetailsResponseListener listener) {
        getSkuDetailsAsync(productIdList, BillingClient.SkuType.SUBS, listener);
    }

    private void getSkuDetailsAsync(ArrayList<String> productIdList, String type, final ISkuDetailsResponseListener listener) {
        if (!isConnected()) {
            reportSkuDetailsError("Billing service is not connected", listener);
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(productIdList)
                .setType(type)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, detailsList) -> {
            if (billingResult.getResponseCode() != BillingResponseCode.OK || detailsList == null) {
                reportSkuDetailsError(billingResult.getDebugMessage(), listener);
                return;
            }
            final List<SkuDetails> products = new ArrayList<>();
            for (com.android.billingclient.api.SkuDetails details : detailsList) {
                products.add(new SkuDetails(details));
            }
            handler.post(() -> listener.onSkuDetailsResponse(products));
        });
    }

    private void reportBillingError(int errorCode, Throwable error) {
        handler.post(() -> eventHandler.onBillingError(errorCode, error));
    }

    private void reportPurchasesSuccess(IPurchasesResponseListener listener) {
        handler.post(new EditOrBillingPurchasesRunnable(listener, 1));
    }

    private void reportPurchasesError(IPurchasesResponseListener listener) {
        handler.post(new MultiActionRunnable(listener, 2));
    }

    private void reportSkuDetailsError(String error, ISkuDetailsResponseListener listener) {
        handler.post(new EditFilterOrBillingRunnable(listener, error, 1));
    }

    public static void notifyPurchasesListener(IPurchasesResponseListener listener) {
        listener.onPurchasesSuccess();
    }

    public static void notifyPurchasesResponseListener(IPurchasesResponseListener listener) {
        listener.onPurchasesError();
    }

    public static void notifySkuDetailsListener(ISkuDetailsResponseListener listener, String error) {
        listener.onSkuDetailsError(error);
    }
}
