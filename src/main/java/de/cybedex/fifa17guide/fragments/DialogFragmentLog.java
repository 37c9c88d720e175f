/*
 * Shows a text passed in by the caller in a non-cancelable dialog with a single Close button.
 * setLogText must come before the view is built, since SetControlEvents copies the text into the
 * TextView once.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;

public class DialogFragmentLog extends DialogFragment {

    private LinearLayout _llBtnClose;
    private TextView _tvLogText;
    /**
     * Empty by default, so the dialog shows a blank text if setLogText was never called.
     */
    private String _logText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_log, container);
        // A restored dialog closes itself instead of showing the text again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        SetControlEvents(view);
        getDialog().getWindow().setDimAmount(0.85f);
        return view;
    }

    private void SetControlEvents(View view) {
        _tvLogText = (TextView) view.findViewById(R.id.log_tv_text);
        _tvLogText.setText(_logText);
        _llBtnClose = (LinearLayout) view.findViewById(R.id.log_ll_btn_close);
        _llBtnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Calls made after the view exists do not change the text already shown.
     */
    public void setLogText(String logText) {
        _logText = logText;
    }
}
