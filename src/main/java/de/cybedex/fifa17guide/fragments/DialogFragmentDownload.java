/*
 * Downloads a video archive and its patch archives over HTTP into the download folder, unpacks
 * them into a video folder named after the major version, and shows progress as two text lines and
 * a bar. setDownloadFiles must be called before the dialog is shown, because onViewCreated starts
 * the background task at once and the task reads that field. Downloading fills the bar from 0 to
 * 70 and extraction fills it from 70 to 100. The task posts its UI changes through runOnUiThread.
 * At the end it records the version on success and shows a success or error dialog, or only logs
 * on cancel, and in all three cases passes the download folder to GlobFuncs.purgeDirectory.
 */
package de.cybedex.fifa17guide.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.GlobFuncs;
import de.cybedex.fifa17guide.Log;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.filesystem.FileManager;
import de.cybedex.fifa17guide.gui.helper.OnSingleClickListener;
import de.cybedex.fifa17guide.helper.ZipHelper;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DialogFragmentDownload extends DialogFragment {
    private LinearLayout _llBtnCancel;
    private ProgressBar _pbProgress;
    private TextView _tvInfo1, _tvInfo2;

    /**
     * Kept so the Cancel button can flag the running task; stays null until onViewCreated creates
     * it.
     */
    private DownloadFilesAsyncTask _downloadFilesAsyncTask = null;
    /**
     * Set by setDownloadFiles and read from the background thread; a null value makes the task
     * throw, and the catch reports that as an error.
     */
    private Types.TVideoDownloadMainFile _downloadMainFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches do not close the dialog, so the Cancel button is the only way
        // to stop a download from here.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppThemeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_download, container);
        // After recreation from saved state the dialog closes itself instead of rebuilding.
        // Returning null means onViewCreated is not called, so no second download starts.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        SetControlEvents(view);
        getDialog().getWindow().setDimAmount(0.85f);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new task is built for each created view and begins immediately.
        _downloadFilesAsyncTask = new DownloadFilesAsyncTask();
        _downloadFilesAsyncTask.execute();
    }

    private void SetControlEvents(View view) {
        _tvInfo1 = (TextView) view.findViewById(R.id.download_tv_info1);
        _tvInfo2 = (TextView) view.findViewById(R.id.download_tv_info2);
        _pbProgress = (ProgressBar) view.findViewById(R.id.download_pb_progress);
        // Starts at 0 so the first computed progress value counts as a change and is shown.
        _pbProgress.setProgress(0);
        _llBtnCancel = (LinearLayout) view.findViewById(R.id.download_ll_btn_cancel);
        _llBtnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (_downloadFilesAsyncTask != null) {
                    // cancel(false) only sets the flag and does not interrupt the thread; the
                    // loops poll isCancelled after each chunk or entry and stop there.
                    _downloadFilesAsyncTask.cancel(false);
                }
                // Dismisses at once without waiting for the task to notice the flag.
                dismissAllowingStateLoss();
            }
        });
    }

    public void setDownloadFiles(Types.TVideoDownloadMainFile downloadMainFile) {
        _downloadMainFile = downloadMainFile;
    }

    /**
     * Opens the success dialog through the activity's fragment manager, then closes this dialog.
     */
    private void successDownload() {
        DialogFragmentDefault dialogFragmentDefault = new DialogFragmentDefault();
        dialogFragmentDefault.setTitle(getActivity().getString(R.string.download_success_loading_video_files_title));
        dialogFragmentDefault.setText(getActivity().getString(R.string.download_success_loading_video_files_text));
        dialogFragmentDefault.show(getActivity().getFragmentManager(), "FRAGMENT_DLG_DOWNLOAD_SUCCESS");
        dismissAllowingStateLoss();
    }

    private void errorDownload() {
        DialogFragmentDefault dialogFragmentDefault = new DialogFragmentDefault();
        dialogFragmentDefault.setTitle(getActivity().getString(R.string.download_error_loading_video_files_title));
        dialogFragmentDefault.setText(getActivity().getString(R.string.download_error_loading_video_files_text));
        dialogFragmentDefault.show(getActivity().getFragmentManager(), "FRAGMENT_DLG_DOWNLOAD_ERROR");
        dismissAllowingStateLoss();
    }

    /**
     * Posts to the UI thread because it is called from doInBackground. An empty string hides that
     * line with GONE instead of showing a blank line. A null argument would throw on equals.
     */
    private void setDownloadInfo(final String text1, final String text2) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text1.equals(""))
                    _tvInfo1.setVisibility(View.GONE);
                else {
                    _tvInfo1.setVisibility(View.VISIBLE);
                    _tvInfo1.setText(text1);
                }
                if (text2.equals(""))
                    _tvInfo2.setVisibility(View.GONE);
                else {
                    _tvInfo2.setVisibility(View.VISIBLE);
                    _tvInfo2.setText(text2);
                }
            }
        });
    }

    /**
     * Sets the bar only when the value differs from the current one.
     */
    private void setProgressBar(final int progress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_pbProgress.getProgress() != progress)
                    _pbProgress.setProgress(progress);
            }
        });
    }

    /**
     * The loops compare against this value so that they post updates only when the percentage
     * changes.
     */
    private int getProgress() {
        return _pbProgress.getProgress();
    }

    /**
     * The parameter, progress and result types go unused: all work, including the success or error
     * handling, runs at the end of doInBackground, and no onPostExecute is defined.
     */
    private class DownloadFilesAsyncTask extends AsyncTask<String, String, String> {
        // getActivity() is null once Cancel has dismissed the dialog, so the task keeps its activity
        private final Activity _activity = getActivity();

        @Override
        protected String doInBackground(String... strings) {
            //Download Files
            Constants.EResult result = Constants.EResult.SUCCESS;
            try {
                // Bytes downloaded so far across all archives, total size in MB, zip entries
                // already extracted, and total entries.
                int currentSizeInByte, overallSizeInMb, currentNumberOfFilesToExtract, numberOfFilesToExtract;
                currentSizeInByte = 0;
                overallSizeInMb = 0;
                currentNumberOfFilesToExtract = 0;
                numberOfFilesToExtract = 0;
                {
                    // A zero size makes the progress divisions throw ArithmeticException, which
                    // the catch turns into UNKNOWN_ERROR.
                    overallSizeInMb += _downloadMainFile.getOverallSizeInMb();

                    if (!isCancelled()) {
                        setDownloadInfo(getActivity().getString(R.string.download_video_files), "(0/" + Integer.toString(overallSizeInMb) + " MB)");
                        // The main archive is fetched only when its major version is not already
                        // present; otherwise only the patches are downloaded.
                        if (!_downloadMainFile.isMajorVersionAvailable()) {
                            URL url = new URL("http://videos.example/" + _downloadMainFile.getFileName());
                            URLConnection connection = url.openConnection();
                            connection.connect();
                            // download the file
                            InputStream input = new BufferedInputStream(url.openStream(), 8192);
                            // The local file takes the same name as the remote one, inside the
                            // download folder.
                            OutputStream output = new FileOutputStream(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getFileName());

                            byte data[] = new byte[1024];
                            int count;
                            while ((count = input.read(data)) != -1) {
                                currentSizeInByte += count;
                                // Bytes become whole decimal MB by integer division by 1,000,000.
                                // For a 50 MB total and 25,400,000 bytes: 25 * 100 / 50 = 50, then
                                // 0.7 * 50 = 35.
                                int progress = Math.round(0.7f * ((currentSizeInByte / 1000000) * 100 / overallSizeInMb));
                                // Text and bar are refreshed only when the percentage changes, not
                                // for every 1024-byte chunk.
                                if (getProgress() != progress) {
                                    setDownloadInfo(getActivity().getString(R.string.download_video_files), "(" + Integer.toString(currentSizeInByte / 1000000) + "/" + Integer.toString(overallSizeInMb) + " MB)");
                                    setProgressBar(progress);
                                }
                                output.write(data, 0, count);
                                // On cancel the partly written file is still flushed and closed
                                // below, and the later steps are skipped.
                                if (isCancelled()) {
                                    result = Constants.EResult.CANCELED;
                                    break;
                                }
                            }
                            output.flush();
                            output.close();
                            input.close();
                        }
                    }

                    //download Patch files
                    if (!isCancelled()) {
                        // Patches are fetched in list order and add to the same byte counter, so
                        // the bar continues from where the main archive stopped.
                        for (int i = 0; i < _downloadMainFile.getPatchFiles().size(); i++) {
                            URL url = new URL("http://videos.example/" + _downloadMainFile.getPatchFiles().get(i).getFileName());
                            URLConnection connection = url.openConnection();
                            connection.connect();
                            // download the file
                            InputStream input = new BufferedInputStream(url.openStream(), 8192);
                            OutputStream output = new FileOutputStream(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getPatchFiles().get(i).getFileName());

                            byte data[] = new byte[8192];
                            int count;
                            while ((count = input.read(data)) != -1) {
                                currentSizeInByte += count;
                                // Here the float multiply comes before the division: for 7 of 30
                                // MB, 0.7 * 700 / 30 = 16.33, which rounds to 16.
                                int progress = Math.round(0.7f * ((currentSizeInByte / 1000000) * 100) / overallSizeInMb);
                                if (getProgress() != progress) {
                                    setDownloadInfo(getActivity().getString(R.string.download_video_files), "(" + Integer.toString(currentSizeInByte / 1000000) + "/" + Integer.toString(overallSizeInMb) + " MB)");
                                    setProgressBar(progress);
                                }
                                output.write(data, 0, count);
                                if (isCancelled()) {
                                    result = Constants.EResult.CANCELED;
                                    break;
                                }
                            }
                            output.flush();
                            output.close();
                            input.close();
                        }
                    }
                }

                //Extract Files
                if (!isCancelled()) {
                    if (!_downloadMainFile.isMajorVersionAvailable()) {
                        File mainFile = new File(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getFileName());
                        ZipFile mainZipfile = new ZipFile(mainFile);
                        numberOfFilesToExtract += mainZipfile.size();
                        mainZipfile.close();
                    }
                    for (int i = 0; i < _downloadMainFile.getPatchFiles().size(); i++) {
                        File patchFile = new File(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getPatchFiles().get(i).getFileName());
                        ZipFile patchZipfile = new ZipFile(patchFile);
                        numberOfFilesToExtract += patchZipfile.size();
                        patchZipfile.close();
                        if (isCancelled()) {
                            result = Constants.EResult.CANCELED;
                            break;
                        }
                    }
                }
                if (!isCancelled()) {
                    // This first label is a fixed literal; the updates in the loops use the string
                    // resource.
                    setDownloadInfo("Video Dateien entpacken", "(0/" + Integer.toString(numberOfFilesToExtract) + ")");
                    // Output folder is the video path plus the major version number, e.g. major 3
                    // gives a subfolder named 3; main and patch archives unpack into the same
                    // folder.
                    File outputDir = new File(FileManager.getInstance().getApplicationVideoPathString() + File.separator + Integer.toString(_downloadMainFile.getVersion().getMajor()));
                    if (!_downloadMainFile.isMajorVersionAvailable()) {
                        File mainFile = new File(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getFileName());
                        ZipFile mainZipfile = new ZipFile(mainFile);
                        Enumeration<? extends ZipEntry> e = mainZipfile.entries();
                        while (e.hasMoreElements()) {
                            // Progress maps extracted entries onto 70 to 100. With 40 entries and
                            // 10 done: 0.3 * 1000 / 40 = 7.5, which rounds to 8, giving 78. With
                            // zero entries the loop never runs, so there is no division by zero.
                            int progress = Math.round(0.3f * (currentNumberOfFilesToExtract * 100) / numberOfFilesToExtract) + 70;
                            if (getProgress() != progress) {
                                setDownloadInfo(getActivity().getString(R.string.download_unzip_video_files), "(" + Integer.toString(currentNumberOfFilesToExtract) + "/" + Integer.toString(numberOfFilesToExtract) + ")");
                                setProgressBar(progress);
                            }
                            // Counted before the entry is unpacked, so the shown count lags one
                            // entry behind.
                            currentNumberOfFilesToExtract++;
                            ZipEntry entry = e.nextElement();
                            ZipHelper.unzipEntry(mainZipfile, entry, outputDir);
                            if (isCancelled()) {
                                result = Constants.EResult.CANCELED;
                                break;
                            }
                        }
                        mainZipfile.close();
                    }

                    // Patch archives are extracted after the main one, in list order.
                    if (!isCancelled()) {
                        for (int i = 0; i < _downloadMainFile.getPatchFiles().size(); i++) {
                            File patchFile = new File(FileManager.getInstance().getApplicationDownloadPathString() + File.separator + _downloadMainFile.getPatchFiles().get(i).getFileName());
                            ZipFile patchZipfile = new ZipFile(patchFile);
                            Enumeration<? extends ZipEntry> e = patchZipfile.entries();
                            while (e.hasMoreElements()) {
                                int progress = Math.round(0.3f * (currentNumberOfFilesToExtract * 100) / numberOfFilesToExtract) + 70;
                                if (getProgress() != progress) {
                                    setDownloadInfo(getActivity().getString(R.string.download_unzip_video_files), "(" + Integer.toString(currentNumberOfFilesToExtract) + "/" + Integer.toString(numberOfFilesToExtract) + ")");
                                    setProgressBar(progress);
                                }
                                currentNumberOfFilesToExtract++;
                                ZipEntry entry = e.nextElement();
                                ZipHelper.unzipEntry(patchZipfile, entry, outputDir);
                                if (isCancelled()) {
                                    result = Constants.EResult.CANCELED;
                                    break;
                                }
                            }
                            patchZipfile.close();
                        }
                    }
                }
            } catch (Exception e) {
                result = Constants.EResult.UNKNOWN_ERROR;
                Log.Console(getActivity(), "DownloadFilesAsyncTask/Exception: " + e.getMessage(), Log.LogLevel.EXCEPTION);
            }
            // a Cancel between two steps, outside the loops' checks, ends the download too
            if (isCancelled()) {
                result = Constants.EResult.CANCELED;
            }

            // On cancel the Cancel button has already closed the dialog, so only a log line is
            // written.
            if (result == Constants.EResult.CANCELED) {
                Log.Console(getActivity(), "Download canceled", Log.LogLevel.MESSAGE);
            } else if (result == Constants.EResult.SUCCESS) {
                // The version is stored only on full success, so a cancelled or failed run leaves
                // the stored version unchanged.
                ApplicationSettings.getInstance(getActivity()).setVideoDownloadVersion(_downloadMainFile.getVersion());
                successDownload();
            } else {
                errorDownload();
            }
            // Uses the activity captured when the task was built, and runs in all three outcomes.
            GlobFuncs.purgeDirectory(_activity, FileManager.getInstance().getApplicationDownloadPathFile());
            return null;
        }
    }
}
