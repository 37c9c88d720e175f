/*
 * Feeds the inherited control-list screen with the categories held by the ControlBeAPro instance,
 * asking that instance again each time they are requested.
 */
package de.cybedex.fifa17guide.fragments;

import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.control.ControlBeAPro;

import java.util.ArrayList;

public class FragmentBeAPro extends BaseFragmentControl
{
    // Constructor
    public FragmentBeAPro()
    {
        ControlBeAPro.getInstance(getActivity());
    }

    @Override
    public ArrayList<Types.TControlCategory> getControlCategories()
    {
        return ControlBeAPro.getInstance(getActivity()).getBeAProCategories();
    }
}
