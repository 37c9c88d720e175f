package de.cybedex.fifa17guide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import de.cybedex.fifa17guide.advertisement.MyAdvertisementService;
import de.cybedex.fifa17guide.billing.MyBillingService;
import de.cybedex.fifa17guide.filesystem.DownloadManager;
import de.cybedex.fifa17guide.filesystem.FileManager;
import de.cybedex.fifa17guide.main.MainActivity;
import de.cybedex.fifa17guide.settings.ApplicationSettings;
import downloadhost.DownloadHostServer;

/**
 * Launches MainActivity as the Android host does, with the download host stand-in reached through
 * the JVM's proxy settings. The app's singletons outlive a test in Robolectric's sandbox, so they
 * are reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
    protected File hostFolder;
    protected DownloadHostServer host;

    @Before
    public void resetApp() throws Exception
    {
        for (Class<?> singleton : new Class<?>[] { FileManager.class, MyBillingService.class, MyAdvertisementService.class,
                DownloadManager.class })
        {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        IabHelper.OWNED_PURCHASES.clear();

        hostFolder = Files.createTempDirectory("download-host").toFile();
        host = new DownloadHostServer(hostFolder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(host.getPort()));
    }

    @After
    public void stopHost()
    {
        host.stop();
    }

    protected MainActivity launch()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** A later start: the first steps are done and the new version notice is turned off. */
    protected MainActivity launchLater()
    {
        settings().setStartAppFirstTime(false);
        settings().setCheckForNewFifaVersion(false);
        settings().setCheckForUpdates(false);
        return launch();
    }

    protected ApplicationSettings settings()
    {
        return ApplicationSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A tap as a user makes it; taps less than 600 ms apart are swallowed by the buttons. */
    protected static void click(View view)
    {
        tap(view);
        idle();
    }

    /** The tap alone: what it posts to the UI thread waits for the next idle(). */
    protected static void tap(View view)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static void clickMenu(MainActivity activity, int itemId)
    {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    protected static Fragment screen(MainActivity activity)
    {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static DialogFragment dialog(MainActivity activity, String tag)
    {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the work of a background task to reach the UI thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 500; i++)
        {
            idle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
