/*
 * Binds control entries to list rows: each row shows a title, a favorite star, an optional
 * animation button and the control's views in a FlowLayout. Favorite state is reread from
 * ApplicationSettings on every bind, while toggling it is delegated to the hosting activity
 * through IMainActivity, which can refuse the change. Opening an animation advances the ad counter
 * and shows DialogFragmentAnimation. The star click and the dialog's dismiss callback both route
 * removals into afterRemoveFavorite, which does nothing here and is overridden by subclasses.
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

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.advertisement.MyAdvertisementService;
import de.cybedex.fifa17guide.fragments.DialogFragmentAnimation;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class ControlListAdapter extends ArrayAdapter<Types.TControlInfo>
{
    /**
     * Stays null when the context does not implement IMainActivity; star clicks then change
     * nothing.
     */
    protected IMainActivity _mainActivityInterface;
    protected ArrayList<Types.TControlInfo> _controlList;
    protected Context _context;
    private int _layoutResourceId;

    public ControlListAdapter(Context context, int layoutResourceId, ArrayList<Types.TControlInfo> controlList)
    {
        super(context, layoutResourceId, controlList);

        try
        {
            // A failed cast throws ClassCastException, which is caught so the adapter still works
            // without favorite handling.
            _mainActivityInterface = (IMainActivity) context;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        _context = context;
        _layoutResourceId = layoutResourceId;
        _controlList  = controlList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        ViewHolder viewHolder;

        if (view == null)
        {
            // The context must be an Activity to supply the inflater; attachToRoot false lets the
            // list attach the row itself.
            LayoutInflater inflater = ((Activity)_context).getLayoutInflater();
            view = inflater.inflate(_layoutResourceId, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView)view.findViewById(R.id.control_item_tv_title);
            viewHolder.imgControlItemFavorite = (ImageView)view.findViewById(R.id.control_item_img_favorite);
            viewHolder.imgControlItemAnimation = (ImageView)view.findViewById(R.id.control_item_img_animation);
            viewHolder.flControlViews = (FlowLayout)view.findViewById(R.id.control_item_fl_views);

            // Keeping the holder in the tag spares the findViewById lookups when this row view is
            // recycled.
            view.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder)view.getTag();

        final Types.TControlInfo pItem = getItem(position);
        // Refreshed from settings on every bind, so the star always matches the stored state
        // rather than a stale in-memory flag.
        pItem.setFavorite(ApplicationSettings.getInstance(_context).getControlFavorite(pItem.getControlId()));

        viewHolder.tvTitle.setText(_context.getResources().getString(pItem.getTitleResId()));

        // A final copy is needed because the anonymous listener captures it; each bind installs
        // new listeners, so a click always acts on the item and position currently shown.
        final ViewHolder holder=viewHolder;
        viewHolder.imgControlItemFavorite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (pItem.isFavorite())
                {
                    if (_mainActivityInterface != null)
                    {
                        // The activity decides whether the removal happened; only on true are the
                        // item flag, its icon and the subclass hook updated.
                        if (_mainActivityInterface.onRemoveFavorite(pItem))
                        {
                            pItem.setFavorite(false);
                            holder.imgControlItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);
                            afterRemoveFavorite(position);
                        }
                    }
                }
                else
                {
                    if (_mainActivityInterface != null)
                    {
                        if (_mainActivityInterface.onAddFavorite(pItem))
                        {
                            pItem.setFavorite(true);
                            holder.imgControlItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
                        }
                    }
                }
            }
        });

        viewHolder.imgControlItemAnimation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each opened animation advances the ad counter first, which may trigger an
                // advertisement before the dialog appears.
                MyAdvertisementService.getInstance().incAdCounter();

                DialogFragmentAnimation dialogFragmentAnimation = new DialogFragmentAnimation();
                dialogFragmentAnimation.setControlInfo(pItem);
                dialogFragmentAnimation.setDialogFragmentAnimationInterface(_dialogFragmentAnimationInterface);
                dialogFragmentAnimation.setPosition(position);
                dialogFragmentAnimation.show(((Activity)_context).getFragmentManager(), "FRAGMENT_DLG_ANIMATION");
            }
        });

        // A video animation takes precedence over a controller animation; with neither, the button
        // is hidden with GONE so it takes no space.
        if (GlobFuncs.isVideoAnimationAvailable(_context, pItem.getControlId()))
        {
            viewHolder.imgControlItemAnimation.setImageResource(R.mipmap.img_animation_video);
            viewHolder.imgControlItemAnimation.setVisibility(View.VISIBLE);
        }
        else if (GlobFuncs.isControllerAnimationAvailable(_context, pItem.getControlId()))
        {
            viewHolder.imgControlItemAnimation.setImageResource(R.mipmap.img_animation_controller);
            viewHolder.imgControlItemAnimation.setVisibility(View.VISIBLE);
        }
        else
            viewHolder.imgControlItemAnimation.setVisibility(View.GONE);

        if (pItem.isFavorite())
            viewHolder.imgControlItemFavorite.setImageResource(R.drawable.ic_menu_favorite);
        else
            viewHolder.imgControlItemFavorite.setImageResource(R.drawable.ic_menu_no_favorite);

        ArrayList<Constants.EControlView> enumViewList = pItem.getViewList();
        ArrayList<View> viewList = GlobFuncs.createViewList(_context, enumViewList);

        // Cleared first because a recycled row still holds the previous item's views; without
        // this, views would pile up.
        viewHolder.flControlViews.removeAllViews();

        for (int i=0; i<viewList.size(); i++)
            viewHolder.flControlViews.addView(viewList.get(i));

        return view;
    }

    /**
     * When the dialog closes, an item that is no longer a favorite goes to afterRemoveFavorite.
     * The list is redrawn in every case, so each star is rebound from settings.
     */
    DialogFragmentAnimation.IDialogFragmentAnimation _dialogFragmentAnimationInterface = new DialogFragmentAnimation.IDialogFragmentAnimation()
    {
        @Override
        public void onDismiss(Types.TControlInfo controlInfo, int position)
        {
            if (!controlInfo.isFavorite())
                afterRemoveFavorite(position);

            notifyDataSetChanged();
        }
    };

    /**
     * Hook called after a favorite is removed at the given position; it is empty here, so the full
     * list keeps the row and only the icon changes.
     */
    protected void afterRemoveFavorite(int position)
    {
    }

    /**
     * Caches a row's child views; one instance lives in each inflated row's tag.
     */
    private static class ViewHolder
    {
        public TextView tvTitle;
        public ImageView imgControlItemFavorite;
        public ImageView imgControlItemAnimation;
        public FlowLayout flControlViews;
    }
}
