/*
 * Checks rules that need only the application context and no activity: how
 * GlobFuncs.createViewList breaks glyphs into rows, how ApplicationSettings counts favorites and
 * falls back to defaults for missing or unknown values, how Types sums download sizes and parses
 * versions, and the bounds of GlobFuncs.getRandomNumber. Each test calls the settings object
 * directly and reads the stored result back through it.
 */
package de.cybedex.fifa17guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import de.cybedex.fifa17guide.Constants.EConsoleType;
import de.cybedex.fifa17guide.Constants.EControlView;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    private final ApplicationSettings settings = ApplicationSettings.getInstance(context);

    @Test
    public void glyphRowsBreakBeforeEveryImageAndFollowTheConsole()
    {
        // Four glyphs, L1, "+", the right stick and the bottom button, give 3 rows: [L1, "+"],
        // [stick], [button]; after the first image each image starts a row, while text joins the
        // current one.
        ArrayList<EControlView> views = new ArrayList<>(
                Arrays.asList(EControlView.BUTTON_L1, EControlView.PLUS, EControlView.STICK_RIGHT, EControlView.BUTTON_BOTTOM));

        for (EConsoleType console : EConsoleType.values())
        {
            settings.setConsoleType(console);
            ArrayList<View> rows = GlobFuncs.createViewList(context, views);

            assertEquals(3, rows.size());
            LinearLayout first = (LinearLayout) rows.get(0);
            assertEquals(2, first.getChildCount());
            assertEquals("+", ((TextView) first.getChildAt(1)).getText().toString());
            ImageView button = (ImageView) ((LinearLayout) rows.get(2)).getChildAt(0);
            // The drawable name is built from the console: XBOX gives img_xbox_button_bottom, any
            // other console img_ps_button_bottom.
            String expected = (console == EConsoleType.XBOX ? "img_xbox_" : "img_ps_") + "button_bottom";
            assertEquals(GlobFuncs.getDrawableResId(expected), shadowOf(button.getDrawable()).getCreatedFromResId());
            assertEquals(context.getResources().getDimensionPixelSize(R.dimen.dim_img_button), button.getLayoutParams().width);
        }
        // An empty list of glyphs yields no rows.
        assertTrue(GlobFuncs.createViewList(context, new ArrayList<>()).isEmpty());
    }

    @Test
    public void favoriteCountFallsOnlyForAStoredFavorite()
    {
        // Removing a favorite that was never stored must leave the count at 0; later, the second
        // removal of "A" must not lower the count from 1 either.
        settings.removeControlFavorite("A");
        assertEquals(0, settings.getControlFavoriteCount());

        settings.addControlFavorite("A");
        settings.addControlFavorite("B");
        settings.removeControlFavorite("A");
        settings.removeControlFavorite("A");

        assertEquals(1, settings.getControlFavoriteCount());
        assertFalse(settings.getControlFavorite("A"));
        assertTrue(settings.getControlFavorite("B"));
    }

    @Test
    public void storedSettingsFallBackToTheirDefaults()
    {
        // With nothing stored, the language follows a German default locale; French is not
        // offered, so storing it reads back the default language. The locale is then set to US for
        // the code that runs next.
        Locale.setDefault(Locale.GERMANY);
        assertEquals(Locale.GERMAN, settings.getLanguage());
        settings.setLanguage(Locale.FRENCH);
        assertEquals(Constants.DEFAULT_VALUE_LANGUAGE, settings.getLanguage());
        Locale.setDefault(Locale.US);

        // Writes unknown raw values under the keys the settings read, synchronously through
        // commit: an unknown console name falls back to the default console and an unknown screen
        // name to Basic Control.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_KEY_CONSOLE_TYPE", "GAMECUBE")
                .putString("PREF_KEY_LAST_FRAGMENT", "nav_gone").commit();
        assertEquals(Constants.DEFAULT_VALUE_CONSOLE_TYPE, settings.getConsoleType());
        assertEquals(R.id.nav_basic_control, settings.getLastFragment());

        // With no stored version the major is 0; a malformed string such as "2.x" parses to 0.0.0,
        // while a well-formed one keeps its three parts.
        assertEquals(0, settings.getVideoDownloadVersion().getMajor());
        assertEquals("0.0.0", Types.TVersion.getVersion("2.x").getVersionString());
        assertEquals("2.1.3", Types.TVersion.getVersion("2.1.3").getVersionString());
    }

    @Test
    public void downloadSizeCountsTheMainArchiveOnlyWhenItsMajorIsMissing()
    {
        // Sizes are in bytes and each file is turned into whole megabytes on its own, rounded
        // down: 3.5 M gives 3 and each 1.5 M patch gives 1, so 3+1+1=5; once major 2 is on the
        // device only the patches count, 1+1=2. The version takes major 2 from the main file and
        // minor 4 from the patch with minor 4.
        Types.TVideoDownloadMainFile main = new Types.TVideoDownloadMainFile("main", 2, 3_500_000);
        main.addPatchFile(new Types.TVideoDownloadPatchFile("patch1", 2, 1, 1_500_000));
        main.addPatchFile(new Types.TVideoDownloadPatchFile("patch4", 2, 4, 1_500_000));

        assertEquals(5, main.getOverallSizeInMb());
        main.setMajorVersionAvailable(true);
        assertEquals(2, main.getOverallSizeInMb());
        assertEquals("2.4.0", main.getVersion().getVersionString());
    }

    @Test
    public void randomNumberStaysWithinItsBounds()
    {
        // The array is indexed by the drawn value, so 11 slots cover 0 to 10; after 2000 draws
        // both 5 and 10 must have come up, which shows both bounds are inclusive.
        boolean[] seen = new boolean[11];
        for (int i = 0; i < 2000; i++)
        {
            int number = GlobFuncs.getRandomNumber(5, 10);
            assertTrue(Integer.toString(number), number >= 5 && number <= 10);
            seen[number] = true;
        }
        assertTrue(seen[5] && seen[10]);
        // With the bounds reversed, 7 and 3, the first argument comes back.
        assertEquals(7, GlobFuncs.getRandomNumber(7, 3));
    }
}
