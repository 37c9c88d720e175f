/*
 * STAND-IN, not the store's billing library: the in-app billing helper that
 * billing/MyBillingService calls, with only the members it calls. No store is contacted. It
 * answers unpaid: setup succeeds, the inventory holds what OWNED_PURCHASES holds (empty, and
 * nothing in the app or here fills it), and every purchase flow ends in a failure result.
 * Consuming removes a purchase from OWNED_PURCHASES.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IabHelper
{
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /** Purchases the user owns, by SKU. */
    public static final Map<String, Purchase> OWNED_PURCHASES = new HashMap<>();

    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private boolean _disposed = false;

    public IabHelper(Activity activity, String base64PublicKey)
    {
    }

    public void enableDebugLogging(boolean enable)
    {
    }

    public void startSetup(OnIabSetupFinishedListener listener)
    {
        checkNotDisposed();
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
    {
        checkNotDisposed();
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(new HashMap<>(OWNED_PURCHASES)));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData)
    {
        checkNotDisposed();
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing unavailable: no store in this build."), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
    {
        checkNotDisposed();
        if (purchase != null && OWNED_PURCHASES.remove(purchase.getSku()) != null)
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume."));
        else
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned."));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // no purchase flow ever starts an activity here
        return false;
    }

    public void dispose()
    {
        _disposed = true;
    }

    private void checkNotDisposed()
    {
        if (_disposed)
            throw new IllegalStateException("IabHelper was disposed of.");
    }
}
