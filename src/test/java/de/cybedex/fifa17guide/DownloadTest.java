/*
 * Robolectric tests that run the video download flow end to end against a local download host,
 * through the real activity, dialogs and settings. Each test writes zip archives into the host
 * folder, launches the app, and reads the dialog texts and files that result. The update check is
 * started either at launch or from the settings screen. For the cancel cases, the download task is
 * held back by replacing the AsyncTask executor, so the test decides when the task runs and when
 * Cancel is pressed.
 */
package de.cybedex.fifa17guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import de.cybedex.fifa17guide.filesystem.FileManager;
import de.cybedex.fifa17guide.main.MainActivity;

public class DownloadTest extends AppTestBase
{
    /**
     * Part of every archive file name on the host, as in main.2.movies.<package>.zip and
     * patch.2.1.movies.<package>.zip.
     */
    private static final String PACKAGE = "de.cybedex.fifa17guide";

    /** An archive on the host with a video per control id, padded to the given size. */
    private void archive(String name, int size, String... controlIds) throws IOException
    {
        // Each control gets an equal share of the size, e.g. 1_200_000 over two ids gives 600_000
        // bytes each.
        byte[] video = new byte[size / controlIds.length];
        // Random bytes barely compress, so the archive ends up close to the requested size, which
        // the dialogs show in MB.
        new Random(1).nextBytes(video);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(hostFolder, name))))
        {
            for (String controlId : controlIds)
            {
                zip.putNextEntry(new ZipEntry(controlId + ".mp4"));
                zip.write(video);
                zip.closeEntry();
            }
        }
    }

    private static String text(DialogFragment dialog, int id)
    {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Polls until the dialog with the tag is added, since it comes from a background task.
     */
    private static DialogFragment awaitDialog(MainActivity activity, String tag) throws InterruptedException
    {
        waitFor(() -> dialog(activity, tag) != null);
        return dialog(activity, tag);
    }

    /**
     * Unlike launchLater, update checks stay enabled, so the check starts during onCreate.
     */
    private MainActivity launchWithUpdateCheck()
    {
        settings().setStartAppFirstTime(false);
        settings().setCheckForNewFifaVersion(false);
        return launch();
    }

    /**
     * Starts the check from the settings screen. The progress bar shows as soon as the button is
     * tapped and is hidden again once the result dialog has appeared.
     */
    private static DialogFragment checkFromSettings(MainActivity activity, String tag) throws InterruptedException
    {
        clickMenu(activity, R.id.nav_settings);
        View settingsView = screen(activity).getView();
        tap(settingsView.findViewById(R.id.settings_ll_btn_check_for_updates));
        assertEquals(View.VISIBLE, settingsView.findViewById(R.id.settings_pb_check_for_updates).getVisibility());
        DialogFragment dialog = awaitDialog(activity, tag);
        waitFor(() -> settingsView.findViewById(R.id.settings_pb_check_for_updates).getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void checkOffersTheNewestMainArchiveAndOnlyNewerPatches() throws Exception
    {
        // With nothing installed, the newest main archive (2) is offered together with both
        // patches above it; main 1 is ignored. The size is 1.2 MB + 1000 B + 1.1 MB, shown as 2
        // MB, and the version is 2.3.0.
        archive("main.1.movies." + PACKAGE + ".zip", 1_200_000, "old");
        archive("main.2.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player");
        archive("patch.2.1.movies." + PACKAGE + ".zip", 1000, "control_movement_sprint");
        archive("patch.2.3.movies." + PACKAGE + ".zip", 1_100_000, "control_movement_protect");

        String offer = text(awaitDialog(launchWithUpdateCheck(), "FRAGMENT_DLG_UPDATES_AVAILABLE"), R.id.updates_available_tv_info);
        assertTrue(offer, offer.startsWith("New video animations are available."));
        assertTrue(offer, offer.contains("Version: 2.3.0\nDownload size: 2 MB"));

        // With 2.1 installed, only patch 2.3 is newer, so the offer is an update of 1.1 MB, shown
        // as 1 MB.
        settings().setVideoDownloadVersion(new Types.TVersion(2, 1));
        MainActivity activity = launchLater();
        offer = text(checkFromSettings(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE"), R.id.updates_available_tv_info);
        assertTrue(offer, offer.startsWith("An update is available."));
        assertTrue(offer, offer.contains("Version: 2.3.0\nDownload size: 1 MB"));
    }

    @Test
    public void startButtonOfTheFirstStepsRunsTheCheck() throws Exception
    {
        archive("main.1.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player");
        MainActivity activity = launch();
        // The first start also shows the new version notice; it is dismissed so the start button
        // can be clicked.
        dialog(activity, "FRAGMENT_DLG_NEW_FIFA_VERSION").dismiss();

        click(screen(activity).getView().findViewById(R.id.first_steps_btn_start_guide));

        String offer = text(awaitDialog(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE"), R.id.updates_available_tv_info);
        assertTrue(offer, offer.contains("Version: 1.0.0"));
    }

    @Test
    public void checkWithNothingNewerSaysSo() throws Exception
    {
        archive("main.2.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player");
        // The installed version equals the host's newest main archive, so nothing is offered.
        settings().setVideoDownloadVersion(new Types.TVersion(2));

        DialogFragment dialog = checkFromSettings(launchLater(), "FRAGMENT_DLG_DOWNLOAD_NOT_AVAILABLE");

        assertEquals("No download available", text(dialog, R.id.dlg_default_tv_title));
        // A new launch with checks turned off shows no offer.
        assertNull(dialog(launchLater(), "FRAGMENT_DLG_UPDATES_AVAILABLE"));
    }

    @Test
    public void checkWithTheHostUnreachableSaysNoConnection() throws Exception
    {
        // The host is stopped before launch, so the check cannot connect.
        host.stop();

        DialogFragment dialog = checkFromSettings(launchLater(), "FRAGMENT_DLG_DOWNLOAD_NOT_AVAILABLE");

        assertEquals("No connection", text(dialog, R.id.dlg_default_tv_title));
    }

    @Test
    public void downloadUnpacksTheVideosWhichTheControlDialogThenPlays() throws Exception
    {
        // Main 2 and patch 2.1 are unpacked into folder 2; afterwards the stored version is 2.1.0,
        // the download folder is empty and the progress dialog is closed.
        archive("main.2.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player", "control_movement_first_touch");
        archive("patch.2.1.movies." + PACKAGE + ".zip", 1000, "control_movement_sprint");
        MainActivity activity = launchWithUpdateCheck();
        DialogFragment offer = awaitDialog(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE");

        click(offer.getView().findViewById(R.id.updates_available_ll_btn_download));

        awaitDialog(activity, "FRAGMENT_DLG_DOWNLOAD_SUCCESS");
        File videos = new File(FileManager.getInstance().getApplicationVideoPathFile(), "2");
        for (String controlId : new String[] { "control_movement_move_player", "control_movement_first_touch", "control_movement_sprint" })
            assertTrue(controlId, new File(videos, controlId + ".mp4").isFile());
        assertEquals("2.1.0", settings().getVideoDownloadVersion().getVersionString());
        waitFor(() -> FileManager.getInstance().getApplicationDownloadPathFile().list().length == 0);
        waitFor(() -> dialog(activity, "FRAGMENT_DLG_DOWNLOAD") == null);

        // the first control of Basic Control now has a video
        clickMenu(activity, R.id.nav_basic_control);
        // The first row of Basic Control is control_movement_move_player, whose video is now
        // installed.
        ListView list = screen(activity).getView().findViewById(R.id.control_lv_control_list);
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.control_item_img_animation));
        View animation = dialog(activity, "FRAGMENT_DLG_ANIMATION").getView();
        assertEquals(View.VISIBLE, animation.findViewById(R.id.animation_ll_video).getVisibility());
        VideoView video = animation.findViewById(R.id.animation_video);
        assertEquals(android.net.Uri.fromFile(new File(videos, "control_movement_move_player.mp4")).toString(),
                shadowOf(video).getVideoURIString());
    }

    @Test
    public void corruptArchiveShowsTheError() throws Exception
    {
        // Random bytes under a main archive name pass the check but fail when unpacked.
        byte[] junk = new byte[1_200_000];
        new Random(2).nextBytes(junk);
        try (FileOutputStream output = new FileOutputStream(new File(hostFolder, "main.2.movies." + PACKAGE + ".zip")))
        {
            output.write(junk);
        }
        MainActivity activity = launchWithUpdateCheck();

        click(awaitDialog(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE").getView().findViewById(R.id.updates_available_ll_btn_download));

        assertEquals("Download failed", text(awaitDialog(activity, "FRAGMENT_DLG_DOWNLOAD_ERROR"), R.id.dlg_default_tv_title));
        // The default major version 0 is kept, so nothing counts as installed.
        assertEquals("0.0.0", settings().getVideoDownloadVersion().getVersionString());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception
    {
        archive("main.2.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player");
        MainActivity activity = launchWithUpdateCheck();
        DialogFragment offer = awaitDialog(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE");
        // the download task waits until the test runs it
        ArrayList<Runnable> tasks = new ArrayList<>();
        // Tasks are collected instead of run, so Cancel is pressed before the download task
        // starts.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        click(offer.getView().findViewById(R.id.updates_available_ll_btn_download));

        click(dialog(activity, "FRAGMENT_DLG_DOWNLOAD").getView().findViewById(R.id.download_ll_btn_cancel));
        // The held task runs only after Cancel, and it must not install anything.
        tasks.forEach(Runnable::run);
        idle();

        assertNull(dialog(activity, "FRAGMENT_DLG_DOWNLOAD"));
        assertNull(dialog(activity, "FRAGMENT_DLG_DOWNLOAD_SUCCESS"));
        assertEquals("0.0.0", settings().getVideoDownloadVersion().getVersionString());
        assertFalse(new File(FileManager.getInstance().getApplicationVideoPathFile(), "2").exists());
    }

    /**
     * Starts the offered download and presses Cancel when the dialog first shows the given progress,
     * the dialog's removal either still pending or already done as the task goes on.
     */
    private static void downloadAndCancelAt(MainActivity activity, String progress, boolean dialogGoneAtOnce) throws Exception
    {
        DialogFragment offer = awaitDialog(activity, "FRAGMENT_DLG_UPDATES_AVAILABLE");
        ArrayList<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        click(offer.getView().findViewById(R.id.updates_available_ll_btn_download));
        // The progress text changes on the UI thread while the task runs, so the watcher can press
        // Cancel at an exact point.
        View download = dialog(activity, "FRAGMENT_DLG_DOWNLOAD").getView();
        ((TextView) download.findViewById(R.id.download_tv_info2)).addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s)
            {
                if (!s.toString().equals(progress))
                    return;
                download.findViewById(R.id.download_ll_btn_cancel).performClick();
                // Running the pending transactions removes the dialog at once, so the task
                // continues with the dialog already gone.
                if (dialogGoneAtOnce)
                    activity.getFragmentManager().executePendingTransactions();
            }
        });
        tasks.forEach(Runnable::run);
        // Restores the normal executor for later tasks and for the next call of this method.
        ShadowPausedAsyncTask.overrideExecutor(null);
        idle();

        assertNull(dialog(activity, "FRAGMENT_DLG_DOWNLOAD"));
        assertNull(dialog(activity, "FRAGMENT_DLG_DOWNLOAD_SUCCESS"));
        // A cancelled download leaves no partial file behind.
        assertEquals(0, FileManager.getInstance().getApplicationDownloadPathFile().list().length);
    }

    @Test
    public void cancelWhileTheDownloadRunsKeepsTheInstalledVersion() throws Exception
    {
        // between two steps: only a patch is offered, Cancel comes before it is fetched
        archive("main.2.movies." + PACKAGE + ".zip", 1_200_000, "control_movement_move_player");
        archive("patch.2.1.movies." + PACKAGE + ".zip", 1_100_000, "control_movement_sprint");
        settings().setVideoDownloadVersion(new Types.TVersion(2));
        // Version 2 is installed, so only the 1.1 MB patch is offered; Cancel comes at (0/1 MB),
        // before any of it is fetched.
        downloadAndCancelAt(launchWithUpdateCheck(), "(0/1 MB)", false);
        assertEquals("2.0.0", settings().getVideoDownloadVersion().getVersionString());

        // inside the main archive's download, the dialog gone: the part already loaded is deleted
        archive("main.3.movies." + PACKAGE + ".zip", 2_500_000, "control_movement_move_player");
        // Main 3 is 2.5 MB; Cancel comes at (1/2 MB), partway through its download, and the
        // installed version stays 2.0.0.
        downloadAndCancelAt(launchWithUpdateCheck(), "(1/2 MB)", true);
        assertEquals("2.0.0", settings().getVideoDownloadVersion().getVersionString());
    }
}
