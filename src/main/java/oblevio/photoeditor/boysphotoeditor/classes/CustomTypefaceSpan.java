/*
 * Forces one Typeface onto the paint for both drawing and measuring, so text is laid out with the
 * metrics it is drawn with.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws and measures its text in the given Typeface.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        // family goes to TypefaceSpan, but both overrides replace its effect, so only newType
        // decides the font.
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(newType);
    }
}
