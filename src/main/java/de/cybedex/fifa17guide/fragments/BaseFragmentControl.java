/*
 * Abstract fragment that shows a category spinner above a list of controls; subclasses supply the
 * categories through getControlCategories. onCreateView inflates the shared layout and hands it to
 * setControlEvents, which fills the spinner with each category's title and wires its listeners.
 * Choosing a category swaps in a new list adapter for that category's controls and bumps the
 * shared ad counter. The list area is dimmed while the spinner drop-down is open and made
 * transparent again when it closes or a choice is made.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.adapter.CategoryListAdapter;
import de.cybedex.fifa17guide.adapter.ControlListAdapter;
import de.cybedex.fifa17guide.advertisement.MyAdvertisementService;
import de.cybedex.fifa17guide.gui.helper.CustomSpinner;
import de.cybedex.fifa17guide.main.IMainActivity;

import java.util.ArrayList;

abstract public class BaseFragmentControl extends Fragment implements DialogInterface.OnDismissListener
{
    /**
     * Set in setControlEvents; stays null if the hosting activity does not implement
     * IMainActivity.
     */
    protected IMainActivity _mainActivityInterface;
    private RelativeLayout _rlControlList;
    private CustomSpinner _spCategory;
    protected ListView _lvControlList;

    private CategoryListAdapter _categoryListAdapter;
    private ControlListAdapter _controlListAdapter;
    /**
     * Controls of the category most recently chosen in the spinner.
     */
    private ArrayList<Types.TControlInfo> _controlList;

    /***************************************************************************
     * onCreateView
     **************************************************************************/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lay_fr_base_control, container, false);
        setControlEvents(view);
        // The fragment instance is kept across configuration changes instead of being recreated.
        setRetainInstance(true);
        return view;
    }

    /***************************************************************************
     * onViewCreated
     **************************************************************************/
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /***************************************************************************
     * setControlEvents
     **************************************************************************/
    protected void setControlEvents(View view)
    {
        try
        {
            _mainActivityInterface = ((IMainActivity) getActivity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        _rlControlList = (RelativeLayout) view.findViewById(R.id.control_rl_control_list);
        _spCategory = (CustomSpinner) view.findViewById(R.id.control_sp_category);
        // Spinner titles come from one getControlCategories call, but selection later indexes a
        // new call, so the two line up only when subclasses return categories in the same order
        // each time.
        _categoryListAdapter = new CategoryListAdapter(getActivity(), R.layout.adapter_category_item, getStringCategoryList(getControlCategories()));
        _categoryListAdapter.setDropDownViewResource(R.layout.adapter_category_item);
        _spCategory.setAdapter(_categoryListAdapter);
        _spCategory.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener()
        {
            @Override
            public void onSpinnerOpened()
            {
                // Dims the list area behind the open drop-down with the parsed ARGB color.
                _rlControlList.setBackgroundColor(Color.parseColor("#D0000000"));
            }

            @Override
            public void onSpinnerClosed()
            {
                // Closing the drop-down restores a transparent background.
                _rlControlList.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            }
        });

        _spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Spinner also reports its initial selection once laid out, so the first
                // category's list is shown without any user action.
                BaseFragmentControl.this.categoryItemSelected(i);
                _rlControlList.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
                // Clears the dimming even when the selection is lost.
                _rlControlList.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            }
        });

        // Found last; categoryItemSelected sets this list's adapter.
        _lvControlList = (ListView) view.findViewById(R.id.control_lv_control_list);
    }

    abstract protected ArrayList<Types.TControlCategory> getControlCategories();

    /***************************************************************************
     * getStringCategoryList
     **************************************************************************/
    private ArrayList<String> getStringCategoryList(ArrayList<Types.TControlCategory> categoryList)
    {
        ArrayList<String> stringCategoryList = new ArrayList<>();

        for (int i = 0; i < categoryList.size(); i++)
        {
            // Each title is resolved from its string resource, keeping list order so index i
            // matches category i.
            stringCategoryList.add(this.getResources().getString(categoryList.get(i).getTitleResId()));
        }

        return stringCategoryList;
    }

    /***************************************************************************
     * onDismiss
     **************************************************************************/
    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {

    }

    /***************************************************************************
     * categoryItemSelected
     **************************************************************************/
    protected void categoryItemSelected(int position)
    {
        // Position is the spinner index and must be valid for the list returned here; each
        // selection, including the initial one, also increments the ad counter below.
        Types.TControlCategory controlCategory = getControlCategories().get(position);
        _controlList = controlCategory.getControlList();

        // A new adapter is built on every selection and replaces the previous one on the list.
        _controlListAdapter = new ControlListAdapter(getActivity(), R.layout.adapter_control_item, _controlList);
        _lvControlList.setAdapter(_controlListAdapter);

        // *********************************************************************
        // Increase Ad Counter
        // *********************************************************************

        MyAdvertisementService.getInstance().incAdCounter();
    }
}
