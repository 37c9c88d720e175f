/*
 * Wraps the IabHelper in-app billing flow as a singleton tied to one activity. The constructor
 * starts asynchronous setup, and only on success does it query the inventory; that query fills
 * _productStatus per SKU after checking each purchase's developer payload, then persists the
 * full-version flag and tells the activity the service is loaded. Buying stores a fresh random
 * payload and launches the purchase flow, whose result the activity must forward through
 * onActivityResult. Consuming uses the queried inventory and revokes the full version. The destroy
 * method disposes the helper, and every listener checks for that first.
 */
package de.cybedex.fifa17guide.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;

import de.cybedex.fifa17guide.Log;
import de.cybedex.fifa17guide.helper.RandomString;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.HashMap;
import java.util.Map;

public class MyBillingService
{
    /**
     * Request code handed to launchPurchaseFlow; handleActivityResult uses it to recognize the
     * purchase result forwarded by onActivityResult.
     */
    static final int RC_REQUEST = 10001;

    // diese Zeile ist ein BASE64-encodierter Öffentlicher Schlüssel
    private final String _base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Only the first call creates the instance, so the first activity is kept and later arguments
     * are ignored.
     */
    public static MyBillingService getInstance(Activity activity)
    {
        if(instance == null)
            instance = new MyBillingService(activity);

        return instance;
    }

    private Activity _activity;
    private static MyBillingService instance = null;
    private IBillingService _billingServiceInterface;

    private IabHelper _billingHelper;
    private Inventory _inventory;

    /**
     * Owned state per product id. Only SKU_FULL_VERSION is registered, and the inventory listener
     * checks exactly these keys, so any new product has to be put here.
     */
    private HashMap<String, Boolean> _productStatus;

    //Produkte
    public static final String SKU_FULL_VERSION = "de.cybedex.fifa17guide.full";

    private MyBillingService(Activity activity)
    {
        _activity = activity;
        _productStatus = new HashMap<>();
        _productStatus.put(SKU_FULL_VERSION, false);

        try
        {
            // The activity must implement IBillingService to receive callbacks; otherwise the cast
            // fails, is printed, and the field stays null.
            _billingServiceInterface = (IBillingService) activity;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


        // IabHelper erstellen
        try
        {
            _billingHelper = new IabHelper(_activity, _base64EncodedPublicKey);

            /*
             * Fuer Debugzwecke auf true stellen.
             */
            _billingHelper.enableDebugLogging(false);

            // IabHelper starten
            _billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
            {
                // Setup runs asynchronously; the inventory query can only start from this success
                // callback, because the helper must finish setup first.
                public void onIabSetupFinished(IabResult result)
                {
                    // Die Installation wurde nicht erfolgreich durchgeführt. Fehler wird angezeigt.
                    if (!result.isSuccess())
                    {
                        if (_billingServiceInterface != null)
                        {
                            _billingServiceInterface.onBillingServiceError(result.getMessage());
                            Log.Console(_activity, "MyBillingService: " + result.getMessage(), Log.LogLevel.ERROR);
                        }

                        return;
                    }

                    // Covers destroy having run while setup was still pending.
                    if (_billingHelper == null)
                    {
                        Log.Console(_activity, "MyBillingService: _billingHelper == null", Log.LogLevel.ERROR);

                        return;
                    }

                    // Hinweis: Die Informationen zu den Produkte werden gesammelt, nachdem die Setup-Methode erfolgreich ausgeführte wurde.
                    _billingHelper.queryInventoryAsync(QueryInventoryFinishedListener);
                }
            });
        }
        catch (Exception ex)
        {
            Log.Console(_activity, "MyBillingService: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    /**
     * Must be called from the activity's onActivityResult so the purchase flow can finish. False
     * means billing did not handle the result, and the caller must handle it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (_billingHelper == null)
            return false;

        return _billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void destroy()
    {
        try
        {
            if (_billingHelper != null)
            {
                // Nulling the helper also makes any listener that fires later return early.
                _billingHelper.dispose();
                _billingHelper = null;
            }
        }
        catch (Exception ex)
        {
            Log.Console(_activity, "destroy: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
            _billingHelper = null;
        }
    }

    /**
     * Returns the live map, so callers see later updates from the inventory query.
     */
    public HashMap<String, Boolean> getProductStatus()
    {
        return _productStatus;
    }

    public void buyProdukt(String id)
    {
        try
        {
            /*
             * Überprüfen, ob das Produkt bereits gekauft wurde.
             */
            if (_productStatus.get(id))
            {
                Log.Console(_activity, "buyProdukt: Produkt bereits gekauft", Log.LogLevel.ERROR);

                return;
            }

            // Erzeugt einen Sicherheitsschlüssel
            RandomString randomString = new RandomString(36);
            String payload = randomString.nextString();
            ApplicationSettings.getInstance(_activity).setSecurityPayload(payload);

            _billingHelper.launchPurchaseFlow(_activity, id, RC_REQUEST, OnIabPurchaseFinishedListener, payload);
        }
        catch (Exception ex)
        {
            Log.Console(_activity, "buyProdukt: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    /**
     * A purchase is accepted when its payload equals the stored one. When the stored payload is
     * empty, for example after a consume cleared it, the purchase's own payload is adopted first,
     * so the check then passes.
     */
    private boolean verifyDeveloperPayload(Purchase purchase)
    {
        String payload = purchase.getDeveloperPayload();

        // Der Sicherheitsschlüssel wird mit dem ursprünglich erzeugten Schlüssel verglichen.
        if (ApplicationSettings.getInstance(_activity).getSecurityPayload().equals(""))
            ApplicationSettings.getInstance(_activity).setSecurityPayload(payload);

        return ApplicationSettings.getInstance(_activity).getSecurityPayload().equals(payload);
    }

    public void consumeProduct(String id)
    {
        try
        {
            /*
             * Überprüfen, ob das Produkt bereits gekauft wurde.
             */
            if (!_productStatus.get(id))
            {
                Log.Console(_activity, "consumeProduct: Produkt wurde bisher nicht gekauft", Log.LogLevel.ERROR);

                return;
            }

            // Needs _inventory from a finished inventory query; before that it is null, and the
            // resulting exception is caught below.
            Purchase purchase = _inventory.getPurchase(id);

            // Ruft die consumeAsyncMethode auf den inventaren Einkauf auf.
            _billingHelper.consumeAsync(purchase, OnConsumeFinishedListener);
        }
        catch (Exception ex)
        {
            Log.Console(_activity, "consumeProduct: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    /*
     * querryInventoryFinishedListener wird aufgerufen, nachdem die queryInventoryAsync-Methode ausgeführt wurde.
     * Hier wird bestimmt, ob für dieses Produkt bereits ein Kauf stattgefunden hat.
     *
     * Wenn Ja, dann muss das Produkt dem Benutzer zur Verfügung gestellt werden (ON)
     * Wenn Nein, dann darf das Produkt nicht genutzt werden (OFF)
     */
    private IabHelper.QueryInventoryFinishedListener QueryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener()
    {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            try
            {
                // Stored before any check, so consumeProduct can use it later.
                _inventory = inventory;

                if (_billingHelper == null)
                {
                    Log.Console(_activity, "QueryInventoryFinishedListener: _billingHelper == null", Log.LogLevel.ERROR);

                    return;
                }

                // A failure is reported to the activity, yet processing continues below.
                if (result.isFailure())
                {
                    if (_billingServiceInterface != null)
                    {
                        _billingServiceInterface.onBillingServiceError(result.getMessage());
                        Log.Console(_activity, "QueryInventoryFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);
                    }
                }

                for (Map.Entry<String, Boolean> product : _productStatus.entrySet())
                {
                    Purchase purchase = inventory.getPurchase(product.getKey());
                    // A product counts as owned only when the inventory holds a purchase for it
                    // and that purchase's payload verifies; a purchase whose payload differs from
                    // the stored one leaves the value false.
                    _productStatus.put(product.getKey(), ((purchase != null) && (verifyDeveloperPayload(purchase))));

                    // This only ever sets the persisted full-version flag to true; a false result
                    // leaves the stored setting unchanged.
                    if ((product.getKey().equals(MyBillingService.SKU_FULL_VERSION)) && (product.getValue()))
                        ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(true);

                    Log.Console(_activity, "QueryInventoryFinishedListener: User has " + product.getKey() + ((product.getValue()) ? " bought" : " not bought"), Log.LogLevel.DEBUG);
                }

                // Tells the activity that product status is ready, whether the query succeeded or
                // a failure was reported above.
                _billingServiceInterface.onBillingServiceLoaded();
            }
            catch (Exception ex)
            {
                Log.Console(_activity, "QueryInventoryFinishedListener: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
            }
        }
    };

    private IabHelper.OnIabPurchaseFinishedListener OnIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            try
            {
                if (_billingHelper == null)
                {
                    Log.Console(_activity, "OnIabPurchaseFinishedListener: _billingHelper == null", Log.LogLevel.ERROR);

                    return;
                }

                // Failures and payload mismatches are only logged; the activity gets no callback
                // for them.
                if (result.isFailure())
                {
                    if (_billingServiceInterface != null)
                        Log.Console(_activity, "OnIabPurchaseFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);

                    return;
                }

                if (!verifyDeveloperPayload(purchase))
                {
                    if (_billingServiceInterface != null)
                        Log.Console(_activity, "OnIabPurchaseFinishedListener: Error purchasing. Authenticity verification failed.", Log.LogLevel.ERROR);

                    return;
                }

                // Only the full-version SKU is handled; any other SKU passes verification but is
                // ignored.
                switch (purchase.getSku())
                {
                    case SKU_FULL_VERSION:
                        ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(true);

                        if (_billingServiceInterface != null)
                            _billingServiceInterface.onPurchaseFinished(purchase.getSku());
                        break;
                }
            }
            catch (Exception ex)
            {
                Log.Console(_activity, "OnIabPurchaseFinishedListener: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
            }
        }
    };

    private IabHelper.OnConsumeFinishedListener OnConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
            try
            {
                if (_billingHelper == null)
                {
                    Log.Console(_activity, "consumeProduct: _billingHelper == null", Log.LogLevel.ERROR);

                    return;
                }

                if (result.isSuccess())
                {
                    // Consuming resets the stored payload to empty and revokes the full version
                    // locally, so the next purchase starts with a fresh payload.
                    ApplicationSettings.getInstance(_activity).setSecurityPayload("");
                    ApplicationSettings.getInstance(_activity).setPurchaseStatusFullVersion(false);

                    if (_billingServiceInterface != null)
                        _billingServiceInterface.onConsumeFinished(purchase.getSku());
                }
                else
                    Log.Console(_activity, "OnConsumeFinishedListener: " + result.getMessage(), Log.LogLevel.ERROR);
            }
            catch (Exception ex)
            {

                Log.Console(_activity, "OnConsumeFinishedListener: " + ex.getMessage(), Log.LogLevel.EXCEPTION);
            }
        }
    };
}
