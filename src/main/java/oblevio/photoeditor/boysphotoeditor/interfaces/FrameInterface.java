/*
 * Callback a thumbnail list calls with the tapped drawable resource id.
 */
package oblevio.photoeditor.boysphotoeditor.interfaces;

public interface FrameInterface {
    void FrameImage(int frameImage);
}
