/*
 * Callbacks through which MyBillingService reports setup, purchase, consume and error events to
 * its activity.
 */
package de.cybedex.fifa17guide.billing;

public interface IBillingService
{
    public void onBillingServiceError(String message);

    public void onBillingServiceLoaded();

    public void onPurchaseFinished(String sku);

    public void onConsumeFinished(String sku);
}
