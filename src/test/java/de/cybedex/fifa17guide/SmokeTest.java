package de.cybedex.fifa17guide;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.cybedex.fifa17guide.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest
{
    @Test
    public void starts()
    {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("FRAG " + a.getFragmentManager().findFragmentById(android.R.id.content));
        System.out.println("EXT " + a.getExternalFilesDir(null));
        System.out.println("TITLE " + a.getTitle());
        System.out.println(Log.getLogText());
    }
}
