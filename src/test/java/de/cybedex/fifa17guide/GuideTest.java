/*
 * Drives the running app through its navigation drawer and checks the control guides, the
 * favorites screen, the control dialog and the settings screen as a user would see them. Each test
 * launches MainActivity, opens a screen with clickMenu, and then reads rows that the screen's list
 * adapter builds for a given position. Spinner choices go through select, so work triggered by a
 * selection can run before the next assertion. Values are read back through settings() to prove
 * that a tap was stored, not only drawn.
 */
package de.cybedex.fifa17guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Locale;

import de.cybedex.fifa17guide.control.ControlBasicControl;
import de.cybedex.fifa17guide.control.ControlBeAPro;
import de.cybedex.fifa17guide.control.ControlCelebrations;
import de.cybedex.fifa17guide.control.ControlSkills;
import de.cybedex.fifa17guide.control.ControlTactics;
import de.cybedex.fifa17guide.fragments.DialogFragmentAnimation;
import de.cybedex.fifa17guide.fragments.FragmentBasicControl;
import de.cybedex.fifa17guide.fragments.FragmentBeAPro;
import de.cybedex.fifa17guide.fragments.FragmentCelebration;
import de.cybedex.fifa17guide.fragments.FragmentFavorites;
import de.cybedex.fifa17guide.fragments.FragmentSkills;
import de.cybedex.fifa17guide.fragments.FragmentTactics;
import de.cybedex.fifa17guide.main.MainActivity;

public class GuideTest extends AppTestBase
{
    /**
     * Asks the list's adapter for the row directly, passing null as the view to reuse, so a row is
     * built even when the ListView has not laid out its children; the row reflects the adapter's
     * data at the moment of the call.
     */
    private static View row(MainActivity activity, int position)
    {
        ListView list = screen(activity).getView().findViewById(R.id.control_lv_control_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowTitle(View row)
    {
        return ((TextView) row.findViewById(R.id.control_item_tv_title)).getText().toString();
    }

    private static Spinner spinner(View view, int id)
    {
        return view.findViewById(id);
    }

    /**
     * The item-selected callback is delivered after setSelection rather than inside it, so idle()
     * must follow before a test reads a list that the selection refills.
     */
    private static void select(Spinner spinner, int position)
    {
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void everyGuideListsTheControlsOfThePickedCategory()
    {
        MainActivity activity = launchLater();
        // The three arrays run in parallel: index i pairs a drawer entry, the fragment it must
        // open and that guide's categories, so their order must match; index 4 (skills) is used
        // again after the loop.
        int[] menuIds = { R.id.nav_basic_control, R.id.nav_be_a_pro, R.id.nav_tactics, R.id.nav_celebration, R.id.nav_skills };
        Class<?>[] screens = { FragmentBasicControl.class, FragmentBeAPro.class, FragmentTactics.class, FragmentCelebration.class,
                FragmentSkills.class };
        ArrayList<?>[] categories = { ControlBasicControl.getInstance(activity).getBasicControlCategories(),
                ControlBeAPro.getInstance(activity).getBeAProCategories(), ControlTactics.getInstance(activity).getTacticsCategories(),
                ControlCelebrations.getInstance(activity).getCelebrationsCategories(),
                ControlSkills.getInstance(activity).getSkillsCategories() };

        for (int i = 0; i < menuIds.length; i++)
        {
            clickMenu(activity, menuIds[i]);
            assertEquals(screens[i], screen(activity).getClass());
            Spinner category = spinner(screen(activity).getView(), R.id.control_sp_category);
            // The category spinner holds one entry per category, so the counts must be equal.
            assertEquals(categories[i].size(), category.getCount());

            // Picks the second category, not the first shown on opening, so the test proves the
            // list follows the spinner; every guide needs at least two categories for this.
            select(category, 1);

            // The expected first row is the first control of the second category.
            Types.TControlInfo second = ((Types.TControlCategory) categories[i].get(1)).getControlList().get(0);
            View row = row(activity, 0);
            assertEquals(activity.getString(second.getTitleResId()), rowTitle(row));
            ViewGroup glyphs = row.findViewById(R.id.control_item_fl_views);
            assertTrue(glyphs.getChildCount() > 0);
            // Nothing is starred yet, so the star must show the not-favorite drawable;
            // getCreatedFromResId gives the resource the drawable was loaded from.
            assertEquals(R.drawable.ic_menu_no_favorite,
                    shadowOf(((ImageView) row.findViewById(R.id.control_item_img_favorite)).getDrawable()).getCreatedFromResId());
            // only the tactics have controller animations
            int animation = row.findViewById(R.id.control_item_img_animation).getVisibility();
            assertEquals(screens[i] == FragmentTactics.class ? View.VISIBLE : View.GONE, animation);
        }

        // the last skills category, juggling: each move under its own name
        select(spinner(screen(activity).getView(), R.id.control_sp_category), categories[4].size() - 1);
        assertEquals("Laces Flick Up", rowTitle(row(activity, 0)));
        assertEquals("Sombrero Flick Backwards", rowTitle(row(activity, 1)));
    }

    /**
     * The empty hint shows first, starring the first skills row stores its control id, the
     * favorites screen then lists it under a "Skills" section, and unstarring it there brings the
     * hint back.
     */
    @Test
    public void starredControlIsListedUnderItsSectionUntilUnstarred()
    {
        MainActivity activity = launchLater();
        clickMenu(activity, R.id.nav_favorites);
        LinearLayout noItems = screen(activity).getView().findViewById(R.id.favorites_ll_no_items);
        assertEquals(View.VISIBLE, noItems.getVisibility());

        clickMenu(activity, R.id.nav_skills);
        View skillRow = row(activity, 0);
        String title = rowTitle(skillRow);
        click(skillRow.findViewById(R.id.control_item_img_favorite));
        // The skills screen opens on its first category, so row 0 is the first control of category
        // 0, and that id is checked.
        assertTrue(settings().getControlFavorite(ControlSkills.getInstance(activity).getSkillsCategories().get(0).getControlList().get(0).getControlId()));

        clickMenu(activity, R.id.nav_favorites);
        View favorites = screen(activity).getView();
        assertEquals(View.GONE, favorites.findViewById(R.id.favorites_ll_no_items).getVisibility());
        assertEquals("Skills", spinner(favorites, R.id.control_sp_category).getSelectedItem());
        View favoriteRow = row(activity, 0);
        assertEquals(title, rowTitle(favoriteRow));
        // The row names its category within the section, here the first skills category, "1 Star".
        assertEquals("1 Star", ((TextView) favoriteRow.findViewById(R.id.control_item_tv_category_title)).getText().toString());

        click(favoriteRow.findViewById(R.id.control_item_img_favorite));

        assertTrue(screen(activity) instanceof FragmentFavorites);
        // Unstarring replaces the favorites view with a new one instead of editing the old list,
        // so the old view must not be reused.
        assertNotSame(favorites, screen(activity).getView());
        assertEquals(View.VISIBLE, screen(activity).getView().findViewById(R.id.favorites_ll_no_items).getVisibility());
    }

    @Test
    public void controlDialogShowsTitleGlyphsAnimationAndFavorite()
    {
        MainActivity activity = launchLater();
        clickMenu(activity, R.id.nav_tactics);
        View tacticsRow = row(activity, 0);

        click(tacticsRow.findViewById(R.id.control_item_img_animation));

        // Tapping the animation icon opens a dialog fragment found by this tag; it repeats the
        // row's title and glyphs, plays the controller as an AnimationDrawable and hides the video
        // panel.
        View dialog = dialog(activity, "FRAGMENT_DLG_ANIMATION").getView();
        assertEquals(rowTitle(tacticsRow), ((TextView) dialog.findViewById(R.id.animation_tv_title)).getText().toString());
        assertTrue(((ViewGroup) dialog.findViewById(R.id.animation_fl_info)).getChildCount() > 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.animation_ll_controller).getVisibility());
        assertTrue(((ImageView) dialog.findViewById(R.id.animation_img_controller)).getDrawable() instanceof AnimationDrawable);
        assertEquals(View.GONE, dialog.findViewById(R.id.animation_ll_video).getVisibility());

        click(dialog.findViewById(R.id.animation_item_img_favorite));

        // The first tactics row is the control with this id, so starring it in the dialog stores
        // this key.
        assertTrue(settings().getControlFavorite("TACTICS_OFFENSIVE_CHANGE_MENTALITY"));
        click(dialog.findViewById(R.id.animation_ll_btn_close));
        // Closing removes the dialog, so a lookup by its tag finds nothing.
        assertNull(dialog(activity, "FRAGMENT_DLG_ANIMATION"));
    }

    @Test
    public void settingsSwitchConsoleLanguageAndUpdateCheck()
    {
        MainActivity activity = launchLater();
        clickMenu(activity, R.id.nav_settings);
        View settingsView = screen(activity).getView();

        // Controller entry 1 stands for PlayStation, as the stored console type shows.
        select(spinner(settingsView, R.id.settings_sp_controller), 1);
        assertEquals(Constants.EConsoleType.PLAYSTATION, settings().getConsoleType());
        clickMenu(activity, R.id.nav_basic_control);
        select(spinner(screen(activity).getView(), R.id.control_sp_category), 1);
        // The glyph container holds one layout per glyph row; the first child of the first row is
        // the image of the first button, which now uses the PlayStation artwork.
        ImageView glyph = (ImageView) ((ViewGroup) ((ViewGroup) row(activity, 0).findViewById(R.id.control_item_fl_views)).getChildAt(0)).getChildAt(0);
        assertEquals(GlobFuncs.getDrawableResId("img_ps_button_bottom"), shadowOf(glyph.getDrawable()).getCreatedFromResId());

        clickMenu(activity, R.id.nav_settings);
        // Language entry 1 is German; the activity title and checkbox text switch at once, without
        // a new launch.
        select(spinner(screen(activity).getView(), R.id.settings_sp_language), 1);
        assertEquals(Locale.GERMAN, settings().getLanguage());
        assertEquals("Einstellungen", activity.getTitle().toString());
        CheckBox updateCheck = screen(activity).getView().findViewById(R.id.settings_cb_automatically_check_for_updates);
        assertEquals("Automatisch nach Updates suchen", updateCheck.getText().toString());

        // launchLater turned the automatic check off
        click(updateCheck);
        // The click flips the checkbox from off to on, and the new value is stored.
        assertTrue(settings().isCheckForUpdates());
    }
}
