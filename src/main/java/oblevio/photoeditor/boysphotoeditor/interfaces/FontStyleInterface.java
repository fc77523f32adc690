/*
 * Callback a font list calls with the Typeface already loaded for the tapped row.
 */
package oblevio.photoeditor.boysphotoeditor.interfaces;

import android.graphics.Typeface;

public interface FontStyleInterface {
    void Font(Typeface fontStyle);
}
