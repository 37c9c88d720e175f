/*
 * Shows the purchase screen, which has a single button that starts buying the full version through
 * the billing service instance.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.billing.MyBillingService;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;

public class FragmentBuy extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lay_fr_buy, container, false);

        setControlEvents(view);

        return view;
    }

    protected void setControlEvents(View view)
    {
        LinearLayout llBtnBuyFullVersion = (LinearLayout) view.findViewById(R.id.buy_ll_btn_full_version);
        llBtnBuyFullVersion.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                // The product identifier is a fixed string, and each tap issues a new purchase
                // request through the billing service instance.
                MyBillingService.getInstance(getActivity()).buyProdukt("de.cybedex.fifa17guide.full");
            }
        });
    }
}
