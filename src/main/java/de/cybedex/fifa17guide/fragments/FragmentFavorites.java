/*
 * Gathers the controls the user has marked as favorites from the five control singletons and
 * presents them as categories in the inherited control-list screen. onCreateView rebuilds the
 * category list, then setControlEvents shows or hides the empty-state panel based on it. Selecting
 * a category builds a favorites adapter over that category's controls. When the adapter reports
 * that its list has become empty, the activity is asked to reload the current fragment so the
 * categories are rebuilt, and the list is cleared again when the view is destroyed.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.adapter.ControlFavoriteListAdapter;
import de.cybedex.fifa17guide.control.ControlBasicControl;
import de.cybedex.fifa17guide.control.ControlBeAPro;
import de.cybedex.fifa17guide.control.ControlCelebrations;
import de.cybedex.fifa17guide.control.ControlSkills;
import de.cybedex.fifa17guide.control.ControlTactics;

import java.util.ArrayList;

public class FragmentFavorites extends BaseFragmentControl
{
    // Fields
    private LinearLayout _llFavoritesNoItems;
    private ArrayList<Types.TControlInfo> _favoriteList;
    private ControlFavoriteListAdapter _favoriteListAdapter;
    /**
     * Owned by this fragment and refilled in place by createFavoriteCategories;
     * getControlCategories returns this same object, so callers see later rebuilds and clears.
     */
    private ArrayList<Types.TControlCategory> FAVORITES_CATEGORIES = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Listener

    // Adapter
    private ControlFavoriteListAdapter.IControlFavoriteListAdapter _controlFavoriteListAdapterInterface = new ControlFavoriteListAdapter.IControlFavoriteListAdapter()
    {

        @Override
        public void onEmptyControlFavoriteList()
        {
            // The favorites are empty, so reload the current fragment
            if (_mainActivityInterface != null)
            {
                // Reloading runs onCreateView again, which drops any category whose favorites have
                // all been removed and may show the empty-state panel.
                _mainActivityInterface.onReloadCurrentFragment(false);
            }
        }
    };

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Life cycles

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lay_fr_favorites, container, false);

        // The categories must exist before setControlEvents runs, because its empty-state check
        // reads their count.
        createFavoriteCategories(getActivity());
        setControlEvents(view);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        if (FAVORITES_CATEGORIES != null)
        {
            FAVORITES_CATEGORIES.clear();
        }

        super.onDestroyView();
    }

    @Override
    protected void setControlEvents(View view)
    {
        super.setControlEvents(view);

        _llFavoritesNoItems = (LinearLayout) view.findViewById(R.id.favorites_ll_no_items);
        // Zero categories means no source had any favorite, since empty sources are never added.
        if (FAVORITES_CATEGORIES.size() > 0)
        {
            _llFavoritesNoItems.setVisibility(View.GONE);
        }
        else
        {
            _llFavoritesNoItems.setVisibility(View.VISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Override methods

    @Override
    protected void categoryItemSelected(int position)
    {
        // Get selected category
        Types.TControlCategory favoriteCategory = getControlCategories().get(position);

        // Get the control list of this category and show them
        _favoriteList = favoriteCategory.getControlList();
        // A fresh adapter is built on every selection and receives the listener, so it can report
        // when the last favorite of this category is gone.
        _favoriteListAdapter = new ControlFavoriteListAdapter(_controlFavoriteListAdapterInterface, getActivity(), R.layout.adapter_control_item, _favoriteList);
        _lvControlList.setAdapter(_favoriteListAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Methods

    private void createFavoriteCategories(Activity activity)
    {
        // Clearing first keeps repeated calls from adding the same categories twice.
        FAVORITES_CATEGORIES.clear();

        // Request all favorites from controls and pack them in a category
        ArrayList<Types.TControlInfo> favoriteList;

        // BasicControl
        favoriteList = ControlBasicControl.getInstance(activity).getFavoriteList();
        // Sources are visited in a fixed order and only non-empty ones are added, so a category's
        // position depends on which earlier sources had favorites; if only tactics and skills have
        // any, tactics is at position 0 and skills at position 1.
        if (favoriteList.size() > 0)
        {
            FAVORITES_CATEGORIES.add(new Types.TControlCategory(R.string.nav_basic_control, favoriteList));
        }

        // BeAPro
        favoriteList = ControlBeAPro.getInstance(activity).getFavoriteList();
        if (favoriteList.size() > 0)
        {
            FAVORITES_CATEGORIES.add(new Types.TControlCategory(R.string.nav_be_a_pro, favoriteList));
        }

        // Tactics
        favoriteList = ControlTactics.getInstance(activity).getFavoriteList();
        if (favoriteList.size() > 0)
        {
            FAVORITES_CATEGORIES.add(new Types.TControlCategory(R.string.nav_tactics, favoriteList));
        }

        // Celebrations
        favoriteList = ControlCelebrations.getInstance(activity).getFavoriteList();
        if (favoriteList.size() > 0)
        {
            FAVORITES_CATEGORIES.add(new Types.TControlCategory(R.string.nav_celebration, favoriteList));
        }

        // Skills
        favoriteList = ControlSkills.getInstance(activity).getFavoriteList();
        if (favoriteList.size() > 0)
        {
            FAVORITES_CATEGORIES.add(new Types.TControlCategory(R.string.nav_skills, favoriteList));
        }
    }

    @Override
    public ArrayList<Types.TControlCategory> getControlCategories()
    {
        return FAVORITES_CATEGORIES;
    }

    public int getCountOfFavorites(Activity activity)
    {
        // Rebuilds the favorite categories and sums up their controls
        int countOfFavorites = 0;
        // Rebuilding here replaces the fragment's category list as a side effect; with two
        // basic-control favorites and three skill favorites, the loop sums 2 + 3 = 5.
        createFavoriteCategories(activity);
        for (int i = 0; i < getControlCategories().size(); i++)
        {
            countOfFavorites += getControlCategories().get(i).getControlList().size();
        }
        return countOfFavorites;
    }
}
