/*
 * Supplies the skill categories for the inherited control-list screen, reading them from the
 * ControlSkills instance on each request rather than keeping a copy.
 */
package de.cybedex.fifa17guide.fragments;

import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.control.ControlSkills;

import java.util.ArrayList;

public class FragmentSkills extends BaseFragmentControl
{
    // Constructor
    public FragmentSkills()
    {
        ControlSkills.getInstance(getActivity());
    }

    @Override
    public ArrayList<Types.TControlCategory> getControlCategories()
    {
        return ControlSkills.getInstance(getActivity()).getSkillsCategories();
    }


}
