/*
 * Adds no behaviour; it has only the two-argument constructor that layout inflation calls.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextview extends TextView {
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
