/*
 * Supplies the tactics categories for the inherited control-list screen. getControlCategories
 * returns whatever list the ControlTactics instance holds at call time, and the constructor only
 * obtains that instance without storing it.
 */
package de.cybedex.fifa17guide.fragments;

import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.control.ControlTactics;

import java.util.ArrayList;

public class FragmentTactics extends BaseFragmentControl
{
    // Fields

    private ArrayList<Types.TControlCategory> TACTICS_CATEGORIES;
    private ArrayList<Types.TControlInfo> TACTICS_DEFENSIVE;
    private ArrayList<Types.TControlInfo> TACTICS_OFFENSIVE;

    public FragmentTactics()
    {
        ControlTactics.getInstance(getActivity());
    }

    @Override
    public ArrayList<Types.TControlCategory> getControlCategories()
    {
        return ControlTactics.getInstance(getActivity()).getTacticsCategories();
    }
}
