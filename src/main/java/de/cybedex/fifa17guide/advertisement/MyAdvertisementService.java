/*
 * Counts user actions and asks the main activity to show an advertisement each time a randomly
 * chosen threshold is reached, unless the full version has been purchased. It is a lazily created
 * singleton, and setActivity must supply the activity, which serves as the settings context and
 * receives onShowAdvertisement.
 */
package de.cybedex.fifa17guide.advertisement;

import android.app.Activity;

import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

public class MyAdvertisementService
{
    private static MyAdvertisementService instance = null;

    private Activity _activity;
    private IMainActivity _mainActivityInterface;
    private int _adCounter;
    private int _maxAdCounter;

    public static MyAdvertisementService getInstance()
    {
        if(instance == null)
            instance = new MyAdvertisementService();

        return instance;
    }

    private MyAdvertisementService()
    {
        _adCounter = 0;
        // The first threshold comes from getRandomNumber(5, 10); later ones come from
        // getRandomNumber(7, 10).
        _maxAdCounter = GlobFuncs.getRandomNumber(5, 10);
    }

    public void setActivity(Activity activity)
    {
        _activity = activity;

        try
        {
            // If the activity does not implement IMainActivity, the exception is printed and
            // counting continues without any callback.
            _mainActivityInterface = (IMainActivity) activity;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void incAdCounter()
    {
        if (!ApplicationSettings.getInstance(_activity).getPurchaseStatusFullVersion())
        {
            _adCounter++;

            // For example, with a threshold of 7 the seventh call fires: the counter resets to 0
            // and a new threshold is drawn.
            if (_adCounter >= _maxAdCounter)
            {
                _adCounter = 0;
                _maxAdCounter = GlobFuncs.getRandomNumber(7, 10);

                if (_mainActivityInterface != null)
                    _mainActivityInterface.onShowAdvertisement();
            }
        }
    }
}
