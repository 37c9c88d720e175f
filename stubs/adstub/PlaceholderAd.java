/*
 * STAND-IN for the advertisement service: no ad network is contacted. It shows a plain
 * placeholder ad screen that the user closes.
 */
package adstub;

import android.app.Activity;
import android.app.AlertDialog;

public class PlaceholderAd
{
    public static final String TEXT = "Advertisement";

    public static AlertDialog show(Activity activity)
    {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(TEXT)
                .setPositiveButton("Close", null)
                .create();
        dialog.show();
        return dialog;
    }
}
