/*
 * Shows a non-cancelable, title-less dialog telling the user that downloadable content is
 * available and asking whether to fetch it now. The caller hands in the file description through
 * setDownloadFile and then shows the dialog, and onCreateView builds the text from that
 * description and wires two buttons. "Later" just closes the dialog. "Download" passes the same
 * description to the hosting activity's onDownloadFiles and then closes it.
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
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;
import de.cybedex.fifa17guide.main.IMainActivity;

public class DialogFragmentUpdatesAvailable extends DialogFragment
{
    // Fields
    private Types.TVideoDownloadMainFile _downloadMainFile;
    /**
     * Set from the hosting activity in SetControlEvents. It stays null when the activity does not
     * implement IMainActivity, and then the download button does nothing.
     */
    protected IMainActivity _mainActivityInterface;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // its two buttons or through the self-dismiss on restored state.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dlg_updates_available, container);

        // The download description lives only in a field and is never written to the bundle, so a
        // recreated instance has nothing to show and closes itself instead of building the view.
        if (savedInstanceState != null)
        {
            // There is saved fragment state.
            // We do not need a new dialog, we can just return null to leave this method.
            dismissAllowingStateLoss();
            view = null;
        }
        else
        {
            SetControlEvents(view);
            // A value of 0.85 darkens the content behind the dialog to 85 percent of full dim.
            getDialog().getWindow().setDimAmount(0.85F);
        }

        return view;
    }

    private void SetControlEvents(View view)
    {
        try
        {
            // A host that is not an IMainActivity throws ClassCastException here; it is caught and
            // the interface stays null.
            _mainActivityInterface = ((IMainActivity) getActivity());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        ///////////////////////////////////////////////////////////////////////////////
        // LinearLayout - Buttons

        LinearLayout btnLater = (LinearLayout) view.findViewById(R.id.updates_available_ll_btn_later);
        btnLater.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                dismissAllowingStateLoss();
            }
        });

        LinearLayout btnDownload = (LinearLayout) view.findViewById(R.id.updates_available_ll_btn_download);
        btnDownload.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                if (_mainActivityInterface != null)
                {
                    // The dialog is dismissed only after the download has been handed off, so
                    // without a host interface a click leaves it open.
                    _mainActivityInterface.onDownloadFiles(_downloadMainFile);
                    dismissAllowingStateLoss();
                }
            }
        });

        ///////////////////////////////////////////////////////////////////////////////
        // TextView - Informations

        String sDownloadInfos = "";
        // setDownloadFile must have been called before the view is created, because the size and
        // version are read from that object here; for example, a size of 250 gives "250 MB".
        String sFileSize = Integer.toString(_downloadMainFile.getOverallSizeInMb()) + " MB";
        Types.TVersion cVersion = _downloadMainFile.getVersion();

        // The headline line differs between a major version and new video animations, and the
        // version, the size, a blank line and the closing question always follow in that order.
        if (_downloadMainFile.isMajorVersionAvailable())
        {
            sDownloadInfos += getActivity().getString(R.string.download_available_an_update_is_available) + "\n";
        }
        else
        {
            sDownloadInfos += getActivity().getString(R.string.download_available_new_video_animations_available) + "\n";
        }
        sDownloadInfos += getActivity().getString(R.string.download_available_version) + ": " + cVersion.getVersionString() + "\n";
        sDownloadInfos += getActivity().getString(R.string.download_available_download_size) + ": " + sFileSize + "\n";
        sDownloadInfos += "\n";
        sDownloadInfos += getActivity().getString(R.string.download_available_do_you_want_to_download);

        TextView tvDownloadInfos = (TextView) view.findViewById(R.id.updates_available_tv_info);
        tvDownloadInfos.setText(sDownloadInfos);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Setter/Getter
    public void setDownloadFile(Types.TVideoDownloadMainFile cDownloadMainFile)
    {
        _downloadMainFile = cDownloadMainFile;
    }
}
