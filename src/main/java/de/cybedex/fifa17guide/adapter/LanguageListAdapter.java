/*
 * Adapts a list of Locales for a spinner-style widget, with the closed view and the drop-down rows
 * sharing one binding routine. Each row shows the language name in the app's selected language,
 * plus a flag image when a matching drawable exists. Only drop-down rows also show the language's
 * own name. The two entry points pass their mode through the _isDropDownView field, so it must be
 * set immediately before getMyView runs.
 */
package de.cybedex.fifa17guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageListAdapter extends ArrayAdapter<Locale>
{
    private Context _context;
    private int _layoutResourceId;
    private ArrayList<Locale> _languageList;

    /**
     * A mode flag written by getView and getDropDownView and read by getMyView.
     */
    private boolean _isDropDownView;

    public LanguageListAdapter(Context context, int layoutResourceId, ArrayList<Locale> languageList)
    {
        super(context, layoutResourceId, languageList);

        _context = context;
        _layoutResourceId = layoutResourceId;
        _languageList = languageList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        _isDropDownView = false;

        return getMyView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent)
    {
        _isDropDownView = true;

        return getMyView(position, convertView, parent);
    }

    private View getMyView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            LayoutInflater inflater = ((Activity)_context).getLayoutInflater();
            view = inflater.inflate(_layoutResourceId, parent, false);
        }

        Locale pItem = getItem(position);

        // Looked up on every bind, since no view holder is kept.
        TextView tvLanguageName = (TextView)view.findViewById(R.id.language_tv_name);
        // Names the language in the app's chosen language, which ApplicationSettings returns as a
        // Locale.
        tvLanguageName.setText(pItem.getDisplayLanguage(ApplicationSettings.getInstance(_context).getLanguage()));

        TextView tvLanguageCountrySpecificName = (TextView)view.findViewById(R.id.language_tv_country_specific_name);

        if (_isDropDownView)
        {
            // Names the language in its own language; for example, a German Locale with English as
            // the app language shows "German" above "(Deutsch)".
            tvLanguageCountrySpecificName.setText("(" + pItem.getDisplayLanguage(pItem) + ")");
            tvLanguageCountrySpecificName.setVisibility(View.VISIBLE);
        }
        else
            tvLanguageCountrySpecificName.setVisibility(View.GONE);

        ImageView imgLanguageFlag = (ImageView)view.findViewById(R.id.language_img_flag);
        // Built from the Locale's language code, so "de" gives img_flag_de. A result of -1 hides
        // the image, so a recycled row keeps no old flag.
        int resId = GlobFuncs.getDrawableResId("img_flag_" + pItem.getLanguage());

        if (resId != -1)
        {
            imgLanguageFlag.setImageResource(resId);
            imgLanguageFlag.setVisibility(View.VISIBLE);
        }
        else
            imgLanguageFlag.setVisibility(View.GONE);

        return view;
    }
}
