/*
 * Non-cancelable confirmation dialog: Yes ends the app's process and No closes the dialog.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;

public class DialogFragmentFinishApp extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches are ignored, so the user must choose Yes or No.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_finish_app, container);
        // When restored from saved state the dialog closes itself instead of asking again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        SetControlEvents(view);
        getDialog().getWindow().setDimAmount(0.85f);
        return view;
    }

    private void SetControlEvents(View view) {

        LinearLayout llBtnYes = (LinearLayout) view.findViewById(R.id.finish_app_ll_btn_yes);
        llBtnYes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // System.exit(0) stops the whole process at once, not only the current activity.
                System.exit(0);
            }
        });
        LinearLayout llBtnNo = (LinearLayout) view.findViewById(R.id.finish_app_ll_btn_no);
        llBtnNo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
