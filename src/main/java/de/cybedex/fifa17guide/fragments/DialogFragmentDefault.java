/*
 * Shows a non-cancelable dialog with a title and body text, which must be set through setTitle and
 * setText before it is shown, since they are read once when the view is created. The close button
 * dismisses it. An instance restored from saved state dismisses itself instead of showing, because
 * its strings would be lost.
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

public class DialogFragmentDefault extends DialogFragment {
    /**
     * Both strings start out empty, so a dialog shown without the setters has a blank title and
     * body.
     */
    private String _title = "", _text = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setStyle(STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // get created view
        View view = inflater.inflate(R.layout.dlg_default, container);

        // A restored instance returns no content view and closes itself straight away.
        if (savedInstanceState != null) {
            this.dismissAllowingStateLoss();
            view = null;
        } else {
            SetControlEvents(view);
            this.getDialog().getWindow().setDimAmount(0.85f);
        }

        return view;
    }

    private void SetControlEvents(final View view) {
        // set title text
        TextView tvTitle = (TextView) view.findViewById(R.id.dlg_default_tv_title);
        tvTitle.setText(_title);

        // set text
        TextView tvText = (TextView) view.findViewById(R.id.dlg_default_tv_text);
        tvText.setText(_text);

        // close button
        LinearLayout llBtnClose = (LinearLayout) view.findViewById(R.id.dlg_default_ll_btn_close);
        llBtnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                DialogFragmentDefault.this.dismissAllowingStateLoss();
            }
        });
    }

    public void setTitle(String str) {
        _title = str;
    }

    public void setText(String str) {
        _text = str;
    }
}
