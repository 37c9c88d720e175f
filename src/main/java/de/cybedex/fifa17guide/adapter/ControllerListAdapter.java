/*
 * Spinner adapter that lists console types and shows each as its localized name. Both the closed
 * spinner and its drop-down rows go through one view builder, which inflates the given layout only
 * when no view is offered for reuse.
 */
package de.cybedex.fifa17guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;

import java.util.ArrayList;

public class ControllerListAdapter extends ArrayAdapter<Constants.EConsoleType>
{
    /**
     * Kept for its layout inflater, so it must be an Activity.
     */
    private Context _context;
    private int _layoutResourceId;

    public ControllerListAdapter(Context context, int layoutResourceId, ArrayList<Constants.EConsoleType> controllerList)
    {
        super(context, layoutResourceId, controllerList);

        _context = context;
        _layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        return getMyView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent)
    {
        return getMyView(position, convertView, parent);
    }

    /**
     * getView and getDropDownView both return this view, so the closed spinner and its drop-down
     * rows look the same.
     */
    private View getMyView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        if (view == null)
        {
            // The cast throws a ClassCastException if the adapter was built with a context that is
            // not an Activity.
            LayoutInflater inflater = ((Activity)_context).getLayoutInflater();
            view = inflater.inflate(_layoutResourceId, parent, false);
        }

        // the console's name is the string console_<type>
        TextView tvControllerName = (TextView)view.findViewById(R.id.controller_tv_name);
        // getItem gives the enum, whose name forms the key, e.g. console_PLAYSTATION for
        // PLAYSTATION.
        tvControllerName.setText(GlobFuncs.getStringResId("console_" + getItem(position)));

        return view;
    }
}
