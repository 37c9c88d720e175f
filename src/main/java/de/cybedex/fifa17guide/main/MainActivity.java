/*
 * The app's single activity. It sets up the settings, file, ad and billing singletons, shows one
 * screen at a time in the content area, and remembers the screen across starts. It also answers
 * the callbacks of its screens and the billing service. Every screen change goes through
 * showFragment, which maps a menu item id to a screen, stores the id and sets the title. The title
 * is derived again from the stored id when the language changes. Update checks reach the UI
 * through onCheckForUpdatedFinished, which tells the settings screen the check is done and offers
 * any download found.
 */
package de.cybedex.fifa17guide.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import adstub.PlaceholderAd;

import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.Log;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.advertisement.MyAdvertisementService;
import de.cybedex.fifa17guide.billing.IBillingService;
import de.cybedex.fifa17guide.billing.MyBillingService;
import de.cybedex.fifa17guide.filesystem.DownloadManager;
import de.cybedex.fifa17guide.filesystem.FileManager;
import de.cybedex.fifa17guide.fragments.DialogFragmentDownload;
import de.cybedex.fifa17guide.fragments.DialogFragmentFinishApp;
import de.cybedex.fifa17guide.fragments.DialogFragmentLog;
import de.cybedex.fifa17guide.fragments.DialogFragmentNewFifaVersion;
import de.cybedex.fifa17guide.fragments.DialogFragmentUpdatesAvailable;
import de.cybedex.fifa17guide.fragments.FragmentBasicControl;
import de.cybedex.fifa17guide.fragments.FragmentBeAPro;
import de.cybedex.fifa17guide.fragments.FragmentBuy;
import de.cybedex.fifa17guide.fragments.FragmentCelebration;
import de.cybedex.fifa17guide.fragments.FragmentFavorites;
import de.cybedex.fifa17guide.fragments.FragmentFirstSteps;
import de.cybedex.fifa17guide.fragments.FragmentSettings;
import de.cybedex.fifa17guide.fragments.FragmentSkills;
import de.cybedex.fifa17guide.fragments.FragmentTactics;
import de.cybedex.fifa17guide.helper.MessageHelper;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

/**
 * The start of the app: shows the screens of the menu and joins the services, dialogs and
 * callbacks of the other parts.
 */
public class MainActivity extends Activity implements IMainActivity, IBillingService
{
    // The first steps screen has no menu entry, so it is shown as id 0.
    private static final int FIRST_STEPS_ID = 0;

    /**
     * Read by setScreenTitle and onReloadCurrentFragment, so showFragment sets it before setting
     * the title.
     */
    private int _currentFragmentId = FIRST_STEPS_ID;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The language setting is applied before any screen is built, and the singletons are set
        // up before a screen or the update check can use them.
        ApplicationSettings applicationSettings = ApplicationSettings.getInstance(this);
        GlobFuncs.setLanguage(this, applicationSettings.getLanguage());
        FileManager.getInstance().init(this);
        MyAdvertisementService.getInstance().setActivity(this);
        MyBillingService.getInstance(this);

        // A first start shows the first steps screen and does not check for updates. Later starts
        // restore the last screen and check only if the setting allows it.
        if (applicationSettings.isStartAppFirstTime())
        {
            showFragment(FIRST_STEPS_ID);
        }
        else
        {
            showFragment(applicationSettings.getLastFragment());

            if (applicationSettings.isCheckForUpdates())
            {
                DownloadManager.getInstance(this).checkForUpdates(false);
            }
        }

        // The notice about a new game version does not depend on whether this is the first start.
        if (applicationSettings.isCheckForNewFifaVersion())
        {
            new DialogFragmentNewFifaVersion().show(getFragmentManager(), "FRAGMENT_DLG_NEW_FIFA_VERSION");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The billing service gets the result first; only a result it does not claim goes to the
        // base class.
        if (!MyBillingService.getInstance(this).onActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Billing is shut down before the activity itself is torn down.
        MyBillingService.getInstance(this).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back never closes the app directly; the finish dialog asks first.
        new DialogFragmentFinishApp().show(getFragmentManager(), "FRAGMENT_DLG_FINISH_APP");
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Every item gets the app font, including the buy entry that onPrepareOptionsMenu may
        // hide.
        for (int i = 0; i < menu.size(); i++)
        {
            GlobFuncs.applyFontToMenuItem(this, menu.getItem(i));
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The buy entry is hidden once the full version is owned; billing callbacks call
        // invalidateOptionsMenu so that this runs again after a purchase.
        menu.findItem(R.id.nav_buy).setVisible(!ApplicationSettings.getInstance(this).getPurchaseStatusFullVersion());

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The log item opens a dialog; any other item id is treated as a screen id, and
        // showFragment sends ids it does not know to Basic Control.
        if (item.getItemId() == R.id.nav_log)
        {
            DialogFragmentLog dialogFragmentLog = new DialogFragmentLog();
            dialogFragmentLog.setLogText(Log.getLogText());
            dialogFragmentLog.show(getFragmentManager(), "FRAGMENT_DLG_LOG");
        }
        else
        {
            showFragment(item.getItemId());
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // IMainActivity

    @Override
    public void onDownloadFiles(Types.TVideoDownloadMainFile videoDownloadMainFile)
    {
        DialogFragmentDownload dialogFragmentDownload = new DialogFragmentDownload();
        dialogFragmentDownload.setDownloadFiles(videoDownloadMainFile);
        dialogFragmentDownload.show(getFragmentManager(), "FRAGMENT_DLG_DOWNLOAD");
    }

    @Override
    public void onCheckForUpdatedFinished(final Types.TVideoDownloadMainFile videoDownloadMainFile)
    {
        // called on the UI thread when the update check has finished
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The settings screen is told the check is done even when nothing was found, so
                // its progress indicator can stop.
                Fragment fragment = getFragmentManager().findFragmentById(android.R.id.content);
                if (fragment instanceof FragmentSettings)
                {
                    ((FragmentSettings) fragment).checkForUpdatesFinished();
                }

                // A null file means there is nothing to offer, and no dialog is shown here.
                if (videoDownloadMainFile != null)
                {
                    DialogFragmentUpdatesAvailable dialogFragmentUpdatesAvailable = new DialogFragmentUpdatesAvailable();
                    dialogFragmentUpdatesAvailable.setDownloadFile(videoDownloadMainFile);
                    dialogFragmentUpdatesAvailable.show(getFragmentManager(), "FRAGMENT_DLG_UPDATES_AVAILABLE");
                }
            }
        });
    }

    @Override
    public void onReloadCurrentFragment(boolean isLanguageChanged)
    {
        // The flag is ignored; building the current screen again makes it load its texts anew
        // either way.
        showFragment(_currentFragmentId);
    }

    @Override
    public void onShowFragmentById(int resourceId, boolean isSettingFragment)
    {
        // from the first steps screen, which ends the first start
        if (isSettingFragment)
        {
            ApplicationSettings.getInstance(this).setStartAppFirstTime(false);
        }

        showFragment(resourceId);
    }

    @Override
    public void onLanguageChange()
    {
        // The menu and title are built again so they appear in the new language.
        invalidateOptionsMenu();
        setScreenTitle();
    }

    @Override
    public void onShowAdvertisement()
    {
        PlaceholderAd.show(this);
    }

    @Override
    public boolean onAddFavorite(Types.TControlInfo controlInfo)
    {
        // Always reports success; the favorite is stored by control id.
        ApplicationSettings.getInstance(this).addControlFavorite(controlInfo.getControlId());
        return true;
    }

    @Override
    public boolean onRemoveFavorite(Types.TControlInfo controlInfo)
    {
        ApplicationSettings.getInstance(this).removeControlFavorite(controlInfo.getControlId());
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // IBillingService

    @Override
    public void onBillingServiceError(String message)
    {
        MessageHelper.ShowToastMessage(message, this, true);
    }

    @Override
    public void onBillingServiceLoaded()
    {
        // Builds the menu again so the buy entry reflects the loaded purchase state.
        invalidateOptionsMenu();
    }

    @Override
    public void onPurchaseFinished(String sku)
    {
        MessageHelper.ShowToastMessage(getString(R.string.billing_purchase_finished), this, true);
        invalidateOptionsMenu();
    }

    @Override
    public void onConsumeFinished(String sku)
    {
        MessageHelper.ShowToastMessage(getString(R.string.billing_consume_finished), this, true);
        invalidateOptionsMenu();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Methods

    private void showFragment(int resourceId)
    {
        Fragment fragment;

        // Menu item ids are generated resource ids and are never 0, so the first steps id cannot
        // collide with them.
        switch (resourceId)
        {
            case FIRST_STEPS_ID:
                fragment = new FragmentFirstSteps();
                break;
            case R.id.nav_be_a_pro:
                fragment = new FragmentBeAPro();
                break;
            case R.id.nav_tactics:
                fragment = new FragmentTactics();
                break;
            case R.id.nav_celebration:
                fragment = new FragmentCelebration();
                break;
            case R.id.nav_skills:
                fragment = new FragmentSkills();
                break;
            case R.id.nav_favorites:
                fragment = new FragmentFavorites();
                break;
            case R.id.nav_settings:
                fragment = new FragmentSettings();
                break;
            case R.id.nav_buy:
                fragment = new FragmentBuy();
                break;
            default:
                // Any unknown id, such as a stale stored screen id, falls back to Basic Control
                // and is rewritten, so the stored id and the title both use nav_basic_control.
                resourceId = R.id.nav_basic_control;
                fragment = new FragmentBasicControl();
                break;
        }

        _currentFragmentId = resourceId;
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();

        // The first steps screen is never stored, so a later start cannot reopen it through
        // getLastFragment.
        if (resourceId != FIRST_STEPS_ID)
        {
            ApplicationSettings.getInstance(this).setLastFragment(resourceId);
        }

        setScreenTitle();
    }

    private void setScreenTitle()
    {
        // each screen's title is the string named like its menu id
        if (_currentFragmentId == FIRST_STEPS_ID)
        {
            setTitle(R.string.app_name);
        }
        else
        {
            // The menu id is turned back into its resource name, e.g. nav_tactics, and the string
            // with that name becomes the title.
            setTitle(GlobFuncs.getStringResId(GlobFuncs.getResourceNameFromResourceId(this, _currentFragmentId)));
        }
    }
}
