/*
 * Drops repeated clicks: onClick forwards to the subclass's onSingleClick only when more than 600
 * ms of uptime have passed since the previous click.
 */
package de.cybedex.fifa17guide.gui.helper;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;

    private long _lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - _lastClickTime;
        // This is updated even for dropped clicks, so taps every 500 ms fire only the first one.
        _lastClickTime = currentClickTime;
        if (elapsedTime > MIN_CLICK_INTERVAL){
            onSingleClick(v);
        }
    }
}
