/*
 * Draws one frame of a transition where a base bitmap stays fixed at the origin and an optional
 * mask image moves away from it. The mask's position is the stored offset scaled by progress.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ShadowPainter extends TransitionEffect {
    private RasterImageSaver bitmap;
    private RasterImageSaver mask;

    /**
     * The getter and setter both go through copy(), so outside changes to an IntPoint2 do not move
     * the shadow.
     */
    private IntPoint2 offset = new IntPoint2();

    public final RasterImageSaver getBitmap() {
        return bitmap;
    }

    public final void setBitmap(RasterImageSaver value) {
        bitmap = value;
    }

    public final RasterImageSaver getMask() {
        return mask;
    }

    public final void setMask(RasterImageSaver value) {
        mask = value;
    }

    public final IntPoint2 getOffset() {
        return offset.copy();
    }

    public final void setOffset(IntPoint2 value) {
        offset = value.copy();
    }

    @Override
    public void paint(Canvas g, float progress) {
        // The canvas is cleared before each frame so that the mask drawn at an earlier position
        // does not remain.
        g.clear(ArgbColor.getDefaults().toColor());
        g.drawImage(getBitmap(), 0, 0);

        if (getMask() != null) {
            // the mask moves along the offset as the effect progresses
            int shdX = TypeCasts.toInt32(progress * getOffset().getX(), 13);
            int shdY = TypeCasts.toInt32(progress * getOffset().getY(), 13);

            g.drawImage(getMask(), shdX, shdY);
        }
    }
}
