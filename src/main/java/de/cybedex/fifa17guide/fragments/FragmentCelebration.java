/*
 * Feeds the inherited control-list screen with the categories held by the ControlCelebrations
 * instance; the constructor only obtains that instance and discards the result.
 */
package de.cybedex.fifa17guide.fragments;

import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.control.ControlCelebrations;

import java.util.ArrayList;

public class FragmentCelebration extends BaseFragmentControl
{
    // Constructor
    public FragmentCelebration()
    {
        ControlCelebrations.getInstance(getActivity());
    }

    @Override
    public ArrayList<Types.TControlCategory> getControlCategories()
    {
        return ControlCelebrations.getInstance(getActivity()).getCelebrationsCategories();
    }
}
