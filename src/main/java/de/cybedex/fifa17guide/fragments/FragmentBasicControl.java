/*
 * Supplies the basic-control categories to the inherited control-list screen by reading them from
 * the ControlBasicControl instance.
 */
package de.cybedex.fifa17guide.fragments;

import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.control.ControlBasicControl;

import java.util.ArrayList;

public class FragmentBasicControl extends BaseFragmentControl
{
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    public FragmentBasicControl()
    {
        // Obtains the ControlBasicControl instance and discards it, because getControlCategories
        // fetches the categories from it again on every call.
        ControlBasicControl.getInstance(getActivity());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Override methods
    @Override
    protected ArrayList<Types.TControlCategory> getControlCategories()
    {
        return ControlBasicControl.getInstance(getActivity()).getBasicControlCategories();
    }
}
