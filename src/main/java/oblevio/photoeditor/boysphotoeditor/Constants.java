/*
 * Shared key names for Intents passed between this app's activities.
 */
package oblevio.photoeditor.boysphotoeditor;

public class Constants {
    // Intent extra that carries the absolute path of the saved image to EditorActivity.
    public static final String INT_imgPath = "INT_imgPath";
}
