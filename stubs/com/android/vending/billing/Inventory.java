/*
 * STAND-IN, not the store's billing library: the purchases found by IabHelper.queryInventoryAsync.
 */
package com.android.vending.billing;

import java.util.Map;

public class Inventory
{
    private final Map<String, Purchase> _purchases;

    Inventory(Map<String, Purchase> purchases)
    {
        _purchases = purchases;
    }

    public Purchase getPurchase(String sku)
    {
        return _purchases.get(sku);
    }
}
