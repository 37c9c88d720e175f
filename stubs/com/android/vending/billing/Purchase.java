/*
 * STAND-IN, not the store's billing library: one owned product, see IabHelper.
 */
package com.android.vending.billing;

public class Purchase
{
    private final String _sku;
    private final String _developerPayload;

    public Purchase(String sku, String developerPayload)
    {
        _sku = sku;
        _developerPayload = developerPayload;
    }

    public String getSku()
    {
        return _sku;
    }

    public String getDeveloperPayload()
    {
        return _developerPayload;
    }
}
