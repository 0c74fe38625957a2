package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * One entry of a colour remap table: pixels of the first colour (offsetX) are drawn in the
 * second (offsetY).
 */
public final class ImageDataItem {
    private ArgbColor offsetX = new ArgbColor();
    private ArgbColor offsetY = new ArgbColor();

    /** The colour to replace. */
    public ArgbColor getOffsetX() {
        return offsetX.copy();
    }

    public void setOffsetX(ArgbColor value) {
        offsetX = value.copy();
    }

    /** The colour drawn in its place. */
    public ArgbColor getOffsetY() {
        return offsetY.copy();
    }

    public void setOffsetY(ArgbColor value) {
        offsetY = value.copy();
    }
}
