/*
 * Shows a short or long toast from any thread by posting it to the given activity's UI thread; the
 * Context overload casts its argument to Activity and delegates.
 */
package de.cybedex.fifa17guide.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class MessageHelper {
    public static synchronized void ShowToastMessage(final String toastText, Context mainContext,
                                                     boolean timeLong) {
        // This throws ClassCastException unless the context is an Activity.
        ShowToastMessage(toastText, (Activity) mainContext, timeLong);
    }

    public static synchronized void ShowToastMessage(final String toastText, final Activity mainActivity,
                                                     final boolean timeLong) {
        // Toasts need a looper thread, so the toast is built inside a Runnable on the UI thread
        // rather than on the caller's thread.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (timeLong) {
                    Toast.makeText(mainActivity, toastText, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mainActivity, toastText, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
