/*
 * Callback a colour list calls with the tapped ARGB int.
 */
package oblevio.photoeditor.boysphotoeditor.interfaces;

public interface ColorInterface {
    void ColorCode(int colorCode);
}
