/*
 * Probes an HTTP download server for video archive zips named after the app's package, then
 * reports to the main activity what, if anything, is newer than the installed video version.
 * getInstance keeps one shared manager and rebinds it to the latest context, which also supplies
 * the IMainActivity callback. checkForUpdates starts at most one background task at a time.
 * doInBackground tries main versions 3 down to 1 and, for the first one found, patch versions 1
 * through 10, then compares against the version stored in ApplicationSettings. onPostExecute runs
 * on the UI thread: it may show a "not available" dialog, calls onCheckForUpdatedFinished, and
 * clears the task so another check can start.
 */
package de.cybedex.fifa17guide.filesystem;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.Log;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.fragments.DialogFragmentDefault;
import de.cybedex.fifa17guide.main.IMainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public class DownloadManager
{
    /**
     * Single shared manager, created lazily by getInstance.
     */
    private static DownloadManager instance = null;
    /**
     * Replaced on every getInstance call and used for file names, logging, settings, resources and
     * the dialog, which casts it to Activity.
     */
    private Context _context;
    protected IMainActivity _mainActivityInterface;
    /**
     * Written by every checkForUpdates call, even one that starts no task, and read later in
     * onPostExecute, so the latest call's flag decides whether the running task shows the dialog.
     */
    private boolean _showDialogIfDownloadNotAvailable;

    /**
     * Non-null while a check is running, which blocks a second start; onPostExecute sets it back
     * to null.
     */
    private CheckForUpdatesAsyncTask _checkForUpdatesAsyncTask = null;

    /***************************************************************************
     * getInstance
     **************************************************************************/
    public static DownloadManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DownloadManager();
        }
        // The context is rebound even when the instance already existed, so results and dialogs go
        // to the most recent caller.
        instance.setContext(context);
        return instance;
    }

    /***************************************************************************
     * setContext
     **************************************************************************/
    public void setContext(Context context)
    {
        _context = context;

        try
        {
            // If the context is not an IMainActivity, the exception is printed and the field keeps
            // its previous value (null at first), so onPostExecute skips the callback.
            _mainActivityInterface = ((IMainActivity) _context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /***************************************************************************
     * checkForUpdates
     **************************************************************************/
    public boolean checkForUpdates(boolean showDialogIfDownloadNotAvailable)
    {
        // Returns true only when this call started a new task; false means a check is already in
        // progress.
        boolean checkForUpdates = false;
        _showDialogIfDownloadNotAvailable = showDialogIfDownloadNotAvailable;

        if ( _checkForUpdatesAsyncTask == null )
        {
            _checkForUpdatesAsyncTask = new CheckForUpdatesAsyncTask();
            _checkForUpdatesAsyncTask.execute();
            checkForUpdates = true;
        }

        return checkForUpdates;
    }

    /***************************************************************************
     * getVideoDownloadMainFileName
     **************************************************************************/
    private String getVideoDownloadMainFileName(int mainVersion)
    {
        // Example: version 2 and package "p" give "main.2.movies.p.zip".
        return "main." + Integer.toString(mainVersion) + ".movies." + _context.getPackageName() + ".zip";
    }

    /***************************************************************************
     * getVideoDownloadPatchFileName
     **************************************************************************/
    private String getVideoDownloadPatchFileName(int mainVersion, int patchVersion)
    {
        // Example: main 2, patch 3 and package "p" give "patch.2.3.movies.p.zip".
        return "patch." + Integer.toString(mainVersion) + "." + Integer.toString(patchVersion) + ".movies." + _context.getPackageName() + ".zip";
    }

    /***************************************************************************
     * CheckForUpdatesAsyncTask
     **************************************************************************/
    private class CheckForUpdatesAsyncTask extends AsyncTask<String, String, String>
    {
        // What doInBackground found, for onPostExecute on the UI thread.
        private Constants.EResult _result;
        /**
         * Null when nothing newer is offered or the search failed.
         */
        private Types.TVideoDownloadMainFile _downloadMainFile;

        /**********************************************************************
         * doInBackground
         *********************************************************************/
        @Override
        protected String doInBackground(String... strings)
        {
            Log.Console(_context, "**** START CHECK FOR DOWNLOADS ****", Log.LogLevel.MESSAGE);

            Constants.EResult result = Constants.EResult.SUCCESS;
            Types.TVideoDownloadMainFile  downloadMainFile = null;

            // *****************************************************************
            // Find Main Video file
            // *****************************************************************

            for (int mainVersionNumber = 3; mainVersionNumber >= 1; mainVersionNumber--)
            {
                // Versions are tried newest first, so the highest main version that answers HTTP
                // 200 wins; any other response code simply moves on to the next lower version.
                try
                {
                    // *************************************************************
                    // Create url to main file
                    // *************************************************************

                    String mainFileName = getVideoDownloadMainFileName(mainVersionNumber);
                    URL url = new URL("http://downloads.example/" + mainFileName);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // getResponseCode sends the request and waits for the server's status.
                    int httpConnectionCode = conn.getResponseCode();

                    // *************************************************************
                    // Main file available?
                    // *************************************************************

                    if (httpConnectionCode == HttpURLConnection.HTTP_OK)
                    {
                        // Read before disconnecting; HttpURLConnection reports -1 when the server
                        // sends no length.
                        int fileSize = conn.getContentLength();
                        conn.disconnect();
                        downloadMainFile = new Types.TVideoDownloadMainFile(mainFileName, mainVersionNumber, fileSize);

                        // *********************************************************
                        // Search for all available Patch Versions
                        // *********************************************************

                        for (int patchVersionNumber = 1; patchVersionNumber <= 10; patchVersionNumber++)
                        {
                            // Every patch number from 1 to 10 is probed without stopping at a gap,
                            // so patches 1 and 3 are both found even when 2 is missing.
                            String patchFileName = getVideoDownloadPatchFileName(mainVersionNumber, patchVersionNumber);
                            url = new URL("http://downloads.example/" + patchFileName);
                            conn = (HttpURLConnection) url.openConnection();
                            httpConnectionCode = conn.getResponseCode();

                            if (httpConnectionCode == HttpURLConnection.HTTP_OK)
                            {
                                Types.TVideoDownloadPatchFile patchFile = new Types.TVideoDownloadPatchFile(patchFileName, mainVersionNumber, patchVersionNumber, conn.getContentLength());
                                // Patches are added in probe order, so the list is in ascending
                                // patch number.
                                downloadMainFile.addPatchFile(patchFile);
                            }
                            conn.disconnect();
                        }

                        // *********************************************************
                        // main file version found, break for..loop
                        // *********************************************************

                        break;
                    }
                    // Reached only for non-200 responses, because the found branch breaks out of
                    // the loop first.
                    conn.disconnect();
                }
                catch (UnknownHostException e)
                {
                    // Lower versions live on the same host, so an unknown host ends the search at
                    // once.
                    result = Constants.EResult.UNKNOWN_HOST;
                    Log.Console(_context, "CheckForUpdatesAsyncTask/UnknownHostException: " + e.getMessage(), Log.LogLevel.EXCEPTION);
                    break;
                }
                catch (FileNotFoundException e)
                {
                    // Logged only: result stays SUCCESS and the loop goes on to the next lower
                    // version.
                    Log.Console(_context, "CheckForUpdatesAsyncTask/FileNotFoundException: " + e.getMessage(), Log.LogLevel.EXCEPTION);
                }
                catch (Exception e)
                {
                    // Any other failure ends the search and is reported as UNKNOWN_ERROR.
                    result = Constants.EResult.UNKNOWN_ERROR;
                    Log.Console(_context, "CheckForUpdatesAsyncTask/Exception: " + e.getMessage(), Log.LogLevel.EXCEPTION);
                    break;
                }
            }

            // A failure during patch probing offers nothing, as a failure before the main file does.
            if (result != Constants.EResult.SUCCESS)
            {
                downloadMainFile = null;
            }

            // Version comparison only runs after a clean search.
            if ((downloadMainFile != null)&&(result == Constants.EResult.SUCCESS))
            {
                // The video version the app currently has installed, as kept in settings.
                Types.TVersion appVersion = ApplicationSettings.getInstance(_context).getVideoDownloadVersion();
                Types.TVersion mainFileVersion = downloadMainFile.getVersion();

                // *********************************************************
                // App and Main File Version same?
                // *********************************************************

                if (Types.TVersion.isSameVersion(appVersion, mainFileVersion))
                {
                    // The same version is already installed, so null is reported and the "no
                    // download" dialog may appear.
                    downloadMainFile = null;
                }
                else if (Types.TVersion.isSameMajor(appVersion, mainFileVersion))
                {
                    // Same major: the archive counts as a patch update, and patches the app
                    // already has are dropped below.
                    downloadMainFile.setMajorVersionAvailable(true);

                    // *************************************************************
                    // App older then main file version? Remove older Minor Versions
                    // *************************************************************

                    for (int i = 0; i < downloadMainFile.getPatchFiles().size(); i++)
                    {
                        // Drops patches numbered at or below the app's minor version; i-- makes up
                        // for the shift after remove so the next entry is not skipped. Example:
                        // app minor 2 and patches 1, 2, 3 leave only 3.
                        if (downloadMainFile.getPatchFiles().get(i).getPatchFileVersionNumber() <= appVersion.getMinor())
                        {
                            downloadMainFile.getPatchFiles().remove(i);
                            i--;
                        }
                    }
                }
                else
                {
                    // A different major keeps every patch found, and the whole main archive is
                    // needed.
                    downloadMainFile.setMajorVersionAvailable(false);
                }
            }

            // Handed to onPostExecute through fields; the returned string is unused.
            _result = result;
            _downloadMainFile = downloadMainFile;
            return null;
        }

        /**********************************************************************
         * onPostExecute: the dialog and the finished callback run on the UI thread, which also
         * clears _checkForUpdatesAsyncTask, so checkForUpdates sees it on the same thread.
         *********************************************************************/
        @Override
        protected void onPostExecute(String s)
        {
            // Local copies of the background results for the UI work below.
            Constants.EResult result = _result;
            Types.TVideoDownloadMainFile downloadMainFile = _downloadMainFile;

            // *****************************************************************
            // Show dialog if there is no Download available
            // *****************************************************************

            if ((downloadMainFile == null)&&(_showDialogIfDownloadNotAvailable))
            {
                DialogFragmentDefault dlgDownloadNotAvailable = new DialogFragmentDefault();

                // SUCCESS here means the check worked but nothing newer exists; any other result
                // gets the no-connection wording.
                if (result == Constants.EResult.SUCCESS)
                {
                    dlgDownloadNotAvailable.setTitle(_context.getResources().getString(R.string.no_download_available_title));
                    dlgDownloadNotAvailable.setText(_context.getResources().getString(R.string.no_download_available_text));
                }
                else
                {
                    dlgDownloadNotAvailable.setTitle(_context.getResources().getString(R.string.no_download_available_no_connection_title));
                    dlgDownloadNotAvailable.setText(_context.getResources().getString(R.string.no_download_available_no_connection_text));
                }

                // Needs _context to be an Activity to reach its fragment manager.
                dlgDownloadNotAvailable.show(((Activity) _context).getFragmentManager(), "FRAGMENT_DLG_DOWNLOAD_NOT_AVAILABLE");
            }

            // *****************************************************************
            // Call Finished Event on Main Activity
            // *****************************************************************

            if (_mainActivityInterface != null)
            {
                // Receives null both when nothing is newer and when the search failed.
                _mainActivityInterface.onCheckForUpdatedFinished(downloadMainFile);
            }

            Log.Console(_context, "**** END CHECK FOR DOWNLOADS ****", Log.LogLevel.MESSAGE);
            synchronized (this)
            {
                // Clearing the reference lets the next checkForUpdates call start a fresh task.
                _checkForUpdatesAsyncTask = null;
            }
        }
    }
}
