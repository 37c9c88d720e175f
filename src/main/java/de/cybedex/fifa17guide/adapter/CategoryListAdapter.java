package de.cybedex.fifa17guide.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Category titles of a control screen; the item layout is a single TextView.
 */
public class CategoryListAdapter extends ArrayAdapter<String>
{
    public CategoryListAdapter(Context context, int layoutResourceId, ArrayList<String> categoryList)
    {
        super(context, layoutResourceId, categoryList);
    }
}
