/*
 * Makes mirrored copies of bitmaps with a scale matrix, leaving the source bitmap as it was.
 */
package oblevio.photoeditor.boysphotoeditor.filterclass;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageProcessing {
    /**
     * Returns a flipped copy of src: type 2 mirrors left to right, any other type top to bottom.
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == 2) {
            // Scaling x by -1 maps pixels to negative x; createBitmap offsets the result by the
            // mapped bounds, so in a 40 px row the pixel at x 0 ends at x 39.
            matrix.preScale(-1, 1);
        } else {
            matrix.preScale(1, -1);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
