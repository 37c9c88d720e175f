/*
 * Covers what happens when the app starts and quits: the first-steps screen on a first launch,
 * reopening the last screen on a later one, the quit prompt on back, the new FIFA version notice
 * and the log dialog. Settings written by one launch are read by the next, as when the second
 * activity opens the screen chosen in the first.
 */
package de.cybedex.fifa17guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.cybedex.fifa17guide.billing.MyBillingService;
import de.cybedex.fifa17guide.fragments.FragmentBasicControl;
import de.cybedex.fifa17guide.fragments.FragmentFirstSteps;
import de.cybedex.fifa17guide.fragments.FragmentSkills;
import de.cybedex.fifa17guide.main.MainActivity;

public class StartTest extends AppTestBase
{
    @Test
    public void firstStartShowsFirstStepsAndStartButtonOpensBasicControl()
    {
        MainActivity activity = launch();
        assertTrue(screen(activity) instanceof FragmentFirstSteps);
        // The new-version notice appears on a first start too and must be closed before the screen
        // below can be tapped.
        dialog(activity, "FRAGMENT_DLG_NEW_FIFA_VERSION").dismiss();

        click(screen(activity).getView().findViewById(R.id.first_steps_btn_start_guide));

        assertTrue(screen(activity) instanceof FragmentBasicControl);
        // Starting the guide clears the first-start flag, so the next launch no longer shows first
        // steps.
        assertFalse(settings().isStartAppFirstTime());
        assertEquals("Basic Control", activity.getTitle().toString());
    }

    @Test
    public void laterStartReopensLastScreen()
    {
        MainActivity first = launchLater();
        assertTrue(screen(first) instanceof FragmentBasicControl);
        clickMenu(first, R.id.nav_skills);

        MainActivity second = launch();
        assertTrue(screen(second) instanceof FragmentSkills);
    }

    @Test
    public void backAsksBeforeQuittingAndNoKeepsTheApp()
    {
        MainActivity activity = launchLater();
        activity.onBackPressed();
        idle();
        DialogFragment finishApp = dialog(activity, "FRAGMENT_DLG_FINISH_APP");
        assertTrue(finishApp.isVisible());

        // "No" closes the prompt and leaves the activity running.
        click(finishApp.getView().findViewById(R.id.finish_app_ll_btn_no));

        assertNull(dialog(activity, "FRAGMENT_DLG_FINISH_APP"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newVersionNoticeShowsUntilDontShowAgain()
    {
        // Clearing the first-start flag gives the path on which the notice shows.
        settings().setStartAppFirstTime(false);
        MainActivity activity = launch();
        DialogFragment notice = dialog(activity, "FRAGMENT_DLG_NEW_FIFA_VERSION");
        assertTrue(notice.isVisible());

        click(notice.getView().findViewById(R.id.new_fifa_version_ll_not_display_again));

        assertFalse(settings().isCheckForNewFifaVersion());
        // The opt-out is stored, so a fresh launch shows no notice.
        assertNull(dialog(launch(), "FRAGMENT_DLG_NEW_FIFA_VERSION"));
    }

    @Test
    public void logEntryShowsTheLoggedErrors()
    {
        MainActivity activity = launchLater();
        // the unpaid store refuses the purchase, which is logged as an error
        clickMenu(activity, R.id.nav_buy);
        click(screen(activity).getView().findViewById(R.id.buy_ll_btn_full_version));

        clickMenu(activity, R.id.nav_log);

        TextView logText = dialog(activity, "FRAGMENT_DLG_LOG").getView().findViewById(R.id.log_tv_text);
        // The failed purchase's message is logged with the error level and the listener's name in
        // front; contains keeps the check independent of the rest of the line.
        assertTrue(logText.getText().toString().contains("ERROR: OnIabPurchaseFinishedListener: Billing unavailable"));
    }
}
