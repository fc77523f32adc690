/*
 * Callback for the drawable resource id of a tapped sticker.
 */
package oblevio.photoeditor.boysphotoeditor.interfaces;

public interface StickerInterFace {
    void Sticker(int stickerImageID);
}
