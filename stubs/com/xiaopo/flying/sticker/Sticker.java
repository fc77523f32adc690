// Stand-in for the sticker library, which Maven Central does not serve: one sticker on a StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

public abstract class Sticker {
    // Top left corner in the StickerView.
    float left, top;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker with its top left corner at 0, 0. */
    public abstract void draw(Canvas canvas);

    boolean contains(float x, float y) {
        return x >= left && x < left + getWidth() && y >= top && y < top + getHeight();
    }
}
