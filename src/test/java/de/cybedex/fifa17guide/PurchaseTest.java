/*
 * Checks the buy screen, unlocking through an owned purchase, consuming that purchase, and the ads
 * shown between category picks. The billing helper IabHelper reports OWNED_PURCHASES as the
 * store's inventory and ends every purchase flow with billing unavailable, so only a purchase
 * placed in that map before launch unlocks the full version. The unlock is read both from
 * settings() and from whether the Buy entry shows in the options menu. An ad counts as shown when
 * the latest dialog is an AlertDialog still on screen with PlaceholderAd.TEXT.
 */
package de.cybedex.fifa17guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.widget.Spinner;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adstub.PlaceholderAd;
import de.cybedex.fifa17guide.billing.MyBillingService;
import de.cybedex.fifa17guide.main.MainActivity;

public class PurchaseTest extends AppTestBase
{
    private static boolean buyEntryShown(MainActivity activity)
    {
        // the menu as the window builds it
        Menu menu = new RoboMenu(activity);
        // Runs both callbacks in the framework's order on a fresh menu, so whatever either one
        // sets on nav_buy is reflected.
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(R.id.nav_buy).isVisible();
    }

    private static boolean adShown()
    {
        // Only the most recent dialog is checked; a dismissed ad or any other dialog yields false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                && PlaceholderAd.TEXT.equals(shadowOf((AlertDialog) dialog).getMessage().toString());
    }

    /** Picks categories of Basic Control; the screen's first selection counted once already. */
    private static void pickCategories(MainActivity activity, int picks)
    {
        Spinner category = screen(activity).getView().findViewById(R.id.control_sp_category);
        for (int i = 0; i < picks; i++)
        {
            // Steps to the next category and wraps to 0 after the last, so each pick changes the
            // selection; with 4 categories, position 3 goes to 0. With a single category the
            // selection would never change.
            category.setSelection((category.getSelectedItemPosition() + 1) % category.getCount());
            idle();
        }
    }

    @Test
    public void unpaidStoreLeavesTheFullVersionLocked()
    {
        MainActivity activity = launchLater();
        assertTrue(buyEntryShown(activity));
        clickMenu(activity, R.id.nav_buy);

        click(screen(activity).getView().findViewById(R.id.buy_ll_btn_full_version));

        assertFalse(settings().getPurchaseStatusFullVersion());
        assertTrue(buyEntryShown(activity));
    }

    @Test
    public void ownedPurchaseUnlocksTheFullVersionAndConsumingLocksIt()
    {
        // Placed before launch so that the inventory query at start finds the purchase.
        IabHelper.OWNED_PURCHASES.put(MyBillingService.SKU_FULL_VERSION, new Purchase(MyBillingService.SKU_FULL_VERSION, "payload"));
        MainActivity activity = launchLater();
        assertTrue(settings().getPurchaseStatusFullVersion());
        assertFalse(buyEntryShown(activity));

        // consumeAsync removes the SKU from OWNED_PURCHASES; idle() lets the results reach
        // settings and the toast.
        MyBillingService.getInstance(activity).consumeProduct(MyBillingService.SKU_FULL_VERSION);
        idle();

        assertFalse(settings().getPurchaseStatusFullVersion());
        assertTrue(IabHelper.OWNED_PURCHASES.isEmpty());
        assertEquals(activity.getString(R.string.billing_consume_finished), ShadowToast.getTextOfLatestToast());
        assertTrue(buyEntryShown(activity));
    }

    @Test
    public void adShowsAfterFiveToTenPicks()
    {
        MainActivity activity = launchLater();
        // The first selection plus 3 picks makes 4, under five, so no ad yet; 6 more makes 10, the
        // top of the window, so an ad must have appeared by then.
        pickCategories(activity, 3);
        assertFalse(adShown());

        pickCategories(activity, 6);

        assertTrue(adShown());
    }

    @Test
    public void fullVersionShowsNoAds()
    {
        settings().setPurchaseStatusFullVersion(true);
        MainActivity activity = launchLater();

        // 20 picks run well past the 10 at which an unpaid launch must show an ad.
        pickCategories(activity, 20);

        assertFalse(adShown());
    }
}
