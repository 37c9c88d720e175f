/*
 * Spinner that tells a listener when its drop-down opens and closes. Opening is caught in
 * performClick; closing is caught when the window regains focus while the open flag is set, so
 * each opening is reported as closed once.
 */
package de.cybedex.fifa17guide.gui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that reports when its drop-down opens and when it closes again.
 */
public class CustomSpinner extends Spinner
{
    public interface OnSpinnerEventsListener
    {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    private OnSpinnerEventsListener _spinnerEventsListener;
    /**
     * Set by a click and cleared on the first regained focus, which keeps later focus changes from
     * reporting a close with no open before it.
     */
    private boolean _isOpened = false;

    public CustomSpinner(Context context)
    {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener is optional; both events check for null before calling it.
     */
    public void setSpinnerEventsListener(OnSpinnerEventsListener spinnerEventsListener)
    {
        _spinnerEventsListener = spinnerEventsListener;
    }

    @Override
    public boolean performClick()
    {
        // a click opens the drop-down
        _isOpened = true;
        if (_spinnerEventsListener != null)
            _spinnerEventsListener.onSpinnerOpened();

        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        // The super call comes first, so the Spinner's own focus handling runs before the listener
        // is told.
        super.onWindowFocusChanged(hasWindowFocus);

        // the window gets its focus back when the drop-down closes
        if (_isOpened && hasWindowFocus)
        {
            _isOpened = false;
            if (_spinnerEventsListener != null)
                _spinnerEventsListener.onSpinnerClosed();
        }
    }
}
