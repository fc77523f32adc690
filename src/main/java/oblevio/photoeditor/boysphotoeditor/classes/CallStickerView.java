/*
 * Wraps a StickerView so callers add text and drawable stickers and read the current selection
 * without using the library's listener API. selectedSticker is filled only by the listener that
 * IntializeStickerEvent installs, so GetSelectedSticker returns null until that call. The tests
 * read a just-added sticker back through GetSelectedSticker, relying on the StickerView reporting
 * a new sticker as selected.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * MainActivity's handle on the sticker layer: adds stickers and knows the selected one.
 */
public class CallStickerView {
    StickerView stickerView;
    /**
     * Written only by the selection listener; the last sticker reported, which may be null.
     */
    Sticker selectedSticker;

    public CallStickerView(Context context, StickerView stickerView) {
        this.stickerView = stickerView;
    }

    public void IntializeStickerView() {
        stickerView.setShowBorder(true);
    }

    public void IntializeStickerEvent() {
        // The StickerView reports every selection, null when a touch misses all stickers.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerSelected(Sticker sticker) {
                selectedSticker = sticker;
            }
        });
    }

    /**
     * Adds a text sticker in typeface, or in the default one when typeface is null.
     */
    public void AdTextViewSticker(String text, Typeface typeface) {
        TextSticker textSticker = new TextSticker(text);
        textSticker.setTypeface(typeface);
        stickerView.addSticker(textSticker);
    }

    public void AdImageSticker(Drawable drawable) {
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    public Sticker GetSelectedSticker() {
        return selectedSticker;
    }

    public void UpdateStickerDetail(Sticker sticker) {
        // Only redraws: callers change the sticker's own fields first, and invalidate makes the
        // view paint them on its next frame.
        stickerView.invalidate();
    }

    /**
     * With the border off the view draws only the stickers; the save test expects no border pixels
     * in the written picture.
     */
    public void HideBorder() {
        stickerView.setShowBorder(false);
    }

    public void ShowBorder() {
        stickerView.setShowBorder(true);
    }
}
