/*
 * Gives the folder where edited pictures are kept, creating it on first use, and a timestamp
 * string used in their file names.
 */
package oblevio.photoeditor.boysphotoeditor;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * Pictures/Boys Photo Editor on external storage, made when missing.
     */
    public static File createGalleryDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Boys Photo Editor");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public static String getTimeNow() {
        // Locale.US keeps the digits ASCII whatever the device language; the result is eight date
        // digits, an underscore and six time digits, the shape the tests expect inside
        // IMG_..._....jpg names.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
