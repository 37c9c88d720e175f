/*
 * Shows the app settings: a language spinner, a controller-type spinner, an automatic-update
 * checkbox and a button that starts an update check. createLists fills the language and
 * console-type lists, setControlEvents binds the spinners to those lists and to the stored
 * settings, and setSettingsControlEvents wires the update widgets. Spinner positions equal list
 * indices, which both the index lookups and the listeners rely on. Each choice is written straight
 * to the ApplicationSettings instance, and a language change also applies the locale, notifies the
 * activity and reloads the current fragment. The progress bar shown for a manual check stays
 * visible until checkForUpdatesFinished is called.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.adapter.ControllerListAdapter;
import de.cybedex.fifa17guide.adapter.LanguageListAdapter;
import de.cybedex.fifa17guide.filesystem.DownloadManager;
import de.cybedex.fifa17guide.gui.helper.CustomSpinner;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;
import java.util.Locale;

public class FragmentSettings extends Fragment
{
    // Fields
    protected IMainActivity _mainActivityInterface;
    private ArrayList<Locale> _languageList;
    private ArrayList<Constants.EConsoleType> _controllerList;
    private ProgressBar _pbCheckForUpdates;
    private LinearLayout _llBtnCheckForUpdates;
    private CheckBox _cbAutomaticallyCheckForUpdates;
    private CustomSpinner _spLanguages;
    private CustomSpinner _spController;
    private LanguageListAdapter _languageListAdapter;
    private ControllerListAdapter _controllerListAdapter;

    // Life cycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lay_fr_settings, container, false);

        // The lists must be filled before setControlEvents, whose adapters and initial selections
        // read them.
        createLists();
        setControlEvents(view);
        setSettingsControlEvents(view);

        try
        {
            _mainActivityInterface = ((IMainActivity) getActivity());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Retain fragments...this value is false as default
        setRetainInstance(true);

        return view;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Methods

    public void checkForUpdatesFinished()
    {
        // The null check covers a call that arrives before the view has been created.
        if (_pbCheckForUpdates != null)
        {
            _pbCheckForUpdates.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Protected methods
    protected void setControlEvents(View view)
    {
        // Language select spinner
        _spLanguages = (CustomSpinner) view.findViewById(R.id.settings_sp_language);
        _languageListAdapter = new LanguageListAdapter(getActivity(), R.layout.adapter_language_item, _languageList);
        // The same row layout is used for the closed spinner and for its drop-down entries.
        _languageListAdapter.setDropDownViewResource(R.layout.adapter_language_item);
        _spLanguages.setAdapter(_languageListAdapter);
        // The initial selection comes from the stored language, so when the listener first runs it
        // finds matching indices and changes nothing.
        _spLanguages.setSelection(getLanguageListIndex(ApplicationSettings.getInstance(getActivity()).getLanguage()));
        _spLanguages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Only a choice that differs from the stored language acts, and both positions are
                // found by language code; a stored en_GB and a list entry en therefore give the
                // same position.
                if (getLanguageListIndex(ApplicationSettings.getInstance(getActivity()).getLanguage()) != position)
                {
                    // The locale is applied and saved before the activity is notified and the
                    // fragment reloaded, so the recreated views pick up the new language.
                    GlobFuncs.setLanguage(getActivity(), _languageList.get(position));
                    ApplicationSettings.getInstance(getActivity()).setLanguage(_languageList.get(position));

                    if (_mainActivityInterface != null)
                    {
                        _mainActivityInterface.onLanguageChange();
                    }
                    // Recreate the current fragment
                    if (_mainActivityInterface != null)
                    {
                        _mainActivityInterface.onReloadCurrentFragment(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Controller select spinner
        _spController = (CustomSpinner) view.findViewById(R.id.settings_sp_controller);
        _controllerListAdapter = new ControllerListAdapter(getActivity(), R.layout.adapter_controller_item, _controllerList);
        _controllerListAdapter.setDropDownViewResource(R.layout.adapter_controller_item);
        _spController.setAdapter(_controllerListAdapter);
        _spController.setSelection(getControllerListIndex(ApplicationSettings.getInstance(getActivity()).getConsoleType()));
        _spController.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Stores whichever type is selected without comparing it, so a selection event for
                // the type already stored just writes it again.
                ApplicationSettings.getInstance(getActivity()).setConsoleType(_controllerList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
    }

    private void setSettingsControlEvents(View view)
    {
        // ProgressBar
        _pbCheckForUpdates = (ProgressBar) view.findViewById(R.id.settings_pb_check_for_updates);
        // Stays hidden until a manual check actually starts.
        _pbCheckForUpdates.setVisibility(View.GONE);

        // CheckBox
        _cbAutomaticallyCheckForUpdates = (CheckBox) view.findViewById(R.id.settings_cb_automatically_check_for_updates);
        _cbAutomaticallyCheckForUpdates.setChecked(ApplicationSettings.getInstance(getActivity()).isCheckForUpdates());
        // By the time this click listener runs, the box already shows its new state, and that
        // state is what gets stored.
        _cbAutomaticallyCheckForUpdates.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CheckBox checkBox = (CheckBox) v;
                ApplicationSettings.getInstance(getActivity()).setCheckForUpdates(checkBox.isChecked());
            }
        });

        // Buttons
        _llBtnCheckForUpdates = (LinearLayout) view.findViewById(R.id.settings_ll_btn_check_for_updates);
        _llBtnCheckForUpdates.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                // The bar appears only when checkForUpdates returns true, and
                // checkForUpdatesFinished hides it again.
                if (DownloadManager.getInstance(getActivity()).checkForUpdates(true))
                {
                    _pbCheckForUpdates.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void createLists()
    {
        // Languages
        _languageList = new ArrayList<>();
        // Copies AVAILABLE_LANGUAGES in array order, so spinner position i is list entry i.
        for (int i = 0; i < Constants.AVAILABLE_LANGUAGES.length; i++)
        {
            _languageList.add(Constants.AVAILABLE_LANGUAGES[i]);
        }

        // Controller
        _controllerList = new ArrayList<>();
        // Every console type is added in declaration order, so each stored type has a position in
        // the spinner.
        for (int i = 0; i < Constants.EConsoleType.values().length; i++)
        {
            _controllerList.add(Constants.EConsoleType.values()[i]);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Private methods
    private int getLanguageListIndex(Locale locale)
    {
        // A stored language that is not in AVAILABLE_LANGUAGES matches no entry and falls through
        // to position 0.
        for (int i = 0; i < _languageList.size(); i++)
        {
            // Remember: Using java.util.locale.equals(), the language code looks
            // like "en-GB" and is compare false with "en"...
            // We only scan the two characters of the language and compare
            // if the indexed locale is equals the given one.
            if (_languageList.get(i).getLanguage().equals(locale.getLanguage()))
            {
                // We have found the language index
                return i;
            }
        }

        // Index not found, so set index to zero, means default language
        return 0;
    }

    private int getControllerListIndex(Constants.EConsoleType consoleType)
    {
        // A null stored type matches no enum constant and therefore selects position 0.
        for (int i = 0; i < _controllerList.size(); i++)
        {
            if (_controllerList.get(i).equals(consoleType))
            {
                // Index found
                return i;
            }
        }

        // Return first index as default
        return 0;
    }
}
