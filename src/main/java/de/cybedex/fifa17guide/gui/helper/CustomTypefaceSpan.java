package de.cybedex.fifa17guide.gui.helper;

import android.graphics.Paint;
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
        super(family);
        _typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint)
    {
        applyCustomTypeface(textPaint, _typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint)
    {
        applyCustomTypeface(textPaint, _typeface);
    }

    private static void applyCustomTypeface(Paint paint, Typeface typeface)
    {
        // keep a bold or italic style that the typeface itself does not have
        int oldStyle = (paint.getTypeface() == null) ? 0 : paint.getTypeface().getStyle();
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0)
            paint.setFakeBoldText(true);

        if ((fake & Typeface.ITALIC) != 0)
            paint.setTextSkewX(-0.25f);

        paint.setTypeface(typeface);
    }
}
