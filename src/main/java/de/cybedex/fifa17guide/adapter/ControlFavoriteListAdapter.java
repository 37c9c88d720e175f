/*
 * Specializes the control list for favorites: each row also shows the control's category title,
 * and removing a favorite drops the row from the list instead of only switching its star icon.
 * When the last row is removed, the optional listener passed to the constructor is told that the
 * list is now empty.
 */
package de.cybedex.fifa17guide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;

import java.util.ArrayList;

public class ControlFavoriteListAdapter extends ControlListAdapter
{
    private IControlFavoriteListAdapter _controlFavoriteListAdapterInterface;

    public ControlFavoriteListAdapter(IControlFavoriteListAdapter controlFavoriteListAdapterInterface, Context context, int layoutResourceId, ArrayList<Types.TControlInfo> controlList)
    {
        super(context, layoutResourceId, controlList);

        this._controlFavoriteListAdapterInterface = controlFavoriteListAdapterInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The base class inflates or recycles the row and binds the title, icons and views; this
        // override only adds the category title, and sets it visible on every bind.
        View view = super.getView(position, convertView, parent);

        Types.TControlInfo pItem = getItem(position);

        TextView tvCategoryTitle = (TextView)view.findViewById(R.id.control_item_tv_category_title);
        tvCategoryTitle.setText(_context.getResources().getString(pItem.getCategoryTitleResId()));
        tvCategoryTitle.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    protected void afterRemoveFavorite(int position)
    {
        // This is the same list that was handed to the ArrayAdapter, so the row disappears once
        // notifyDataSetChanged runs. For example, removing position 0 from two items leaves one
        // row and fires no empty callback.
        _controlList.remove(position);
        notifyDataSetChanged();

        if (_controlList.size() == 0)
            if (_controlFavoriteListAdapterInterface != null)
                _controlFavoriteListAdapterInterface.onEmptyControlFavoriteList();
    }

    /**
     * Implemented by whoever must react when the favorites list becomes empty; it may be null.
     */
    public interface IControlFavoriteListAdapter
    {
        void onEmptyControlFavoriteList();
    }
}
