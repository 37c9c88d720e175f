/*
 * Span that makes its text use a given Typeface object for both drawing and measuring.
 */
package de.cybedex.fifa17guide.gui.helper;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws and measures its text in the given typeface.
 */
public class CustomTypefaceSpan extends TypefaceSpan
{
    private final Typeface _typeface;

    public CustomTypefaceSpan(String family, Typeface typeface)
    {
        // The family name goes to the base span, but both overrides below replace the paint's
        // typeface with the stored one.
        super(family);
        _typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint)
    {
        // Drawing and measuring set the same typeface, so the measured width matches the drawn
        // text.
        textPaint.setTypeface(_typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint)
    {
        textPaint.setTypeface(_typeface);
    }
}
