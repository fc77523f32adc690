/*
 * One eagerly created, process-wide holder passes a Bitmap between activities without putting it
 * in an Intent. It lasts only as long as the process, and a value, null included, stays until the
 * next setBitmap.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import android.graphics.Bitmap;

/**
 * Holds the photo being edited, from the start screen to MainActivity.
 */
public class BitmapStorageFile {
    private static final BitmapStorageFile instance = new BitmapStorageFile();
    private Bitmap bitmap;

    public static BitmapStorageFile getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
