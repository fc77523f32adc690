/*
 * Reuses the frame list's thumbnails and sizing for sticker ids by wrapping a StickerInterFace in
 * a FrameInterface that forwards each tapped id to StickerInterFace.Sticker.
 */
package oblevio.photoeditor.boysphotoeditor.adapters;

import android.content.Context;

import java.util.ArrayList;

import oblevio.photoeditor.boysphotoeditor.interfaces.FrameInterface;
import oblevio.photoeditor.boysphotoeditor.interfaces.StickerInterFace;

/**
 * The frame list's pictures, with a tap handed to the StickerInterFace instead.
 */
public class HorizontalStickerAdapterView extends HorizontalFrameAdapter {
    public HorizontalStickerAdapterView(Context context, ArrayList<Integer> stickerList, final StickerInterFace stickerInterFace) {
        // The wrapper is built inline because the super call must come first; it captures the
        // final stickerInterFace parameter.
        super(context, stickerList, new FrameInterface() {
            @Override
            public void FrameImage(int stickerImageID) {
                stickerInterFace.Sticker(stickerImageID);
            }
        });
    }
}
