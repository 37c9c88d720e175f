/*
 * Non-cancelable dialog with three choices: Yes opens another app's store page, No closes the
 * dialog, and the third button turns off the new-version check in ApplicationSettings before
 * closing. A dialog restored from saved state closes itself.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

public class DialogFragmentNewFifaVersion extends DialogFragment {

    private LinearLayout _llBtnYes;
    private LinearLayout _llBtnNo;
    private LinearLayout _llBtnNoDisplayAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_new_fifa_version, container);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        SetControlEvents(view);
        getDialog().getWindow().setDimAmount(0.85f);
        return view;
    }

    private void SetControlEvents(View view) {
        _llBtnYes = (LinearLayout) view.findViewById(R.id.new_fifa_version_ll_btn_yes);
        _llBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page address is the fallback when the store app is not installed.
                String url = "https://play.google.com/store/apps/details?id=de.cybedex.fifa18guide";
                try {
                    // getPackageInfo throws when the store app's package is missing. The empty
                    // catch then keeps the web address; otherwise the market: scheme opens the
                    // store app directly.
                    getActivity().getPackageManager().getPackageInfo("com.android.vending", 0);
                    url = "market://details?id=de.cybedex.fifa18guide";
                } catch (Exception e) {
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK starts the store or browser in its own task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The dialog stays open after Yes; only No or the third button dismisses it.
                startActivity(i);
            }
        });
        _llBtnNo = (LinearLayout) view.findViewById(R.id.new_fifa_version_ll_btn_no);
        _llBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        _llBtnNoDisplayAgain = (LinearLayout) view.findViewById(R.id.new_fifa_version_ll_not_display_again);
        _llBtnNoDisplayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the flag to false before closing, so choosing this button also dismisses
                // like No.
                ApplicationSettings.getInstance(getActivity()).setCheckForNewFifaVersion(false);
                dismissAllowingStateLoss();
            }
        });
    }
}
