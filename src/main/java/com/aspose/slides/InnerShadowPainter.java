/*
 * Draws one frame of a transition where a mask image slides from the bottom-right corner toward
 * the top-left as progress grows. An optional bitmap either stays at the origin or slides with the
 * mask. paint derives one negative offset from progress and the stored size, then draws both
 * images relative to it on a cleared canvas.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class InnerShadowPainter extends TransitionEffect {
    private RasterImageSaver bitmap;
    private RasterImageSaver mask;

    /**
     * The getter and setter both go through copy(), so changing a Size passed in or handed out
     * does not alter the painter.
     */
    private Size size = new Size();
    private boolean centered;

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

    public final Size getSize() {
        return size.copy();
    }

    public final void setSize(Size value) {
        size = value.copy();
    }

    public final boolean isCentered() {
        return centered;
    }

    public final void setCentered(boolean value) {
        centered = value;
    }

    @Override
    public void paint(Canvas g, float progress) {
        // Clearing first erases the previous frame, because the images land at new positions on
        // every call.
        g.clear(ArgbColor.getDefaults().toColor());

        // offset shrinks from the full size back to zero as progress grows
        IntPoint2 shdOffs = new IntPoint2(0, 0);
        // Example: with size 100x50 at progress 0.5, the offset is (-50, -25).
        shdOffs.setX(-TypeCasts.toInt32(progress * getSize().getWidth(), 13));
        shdOffs.setY(-TypeCasts.toInt32(progress * getSize().getHeight(), 13));

        if (getBitmap() != null) {
            if (isCentered()) {
                g.drawImage(getBitmap(), 0, 0);
            } else {
                g.drawImage(getBitmap(), shdOffs.getX(), shdOffs.getY());
            }
        }

        // Adding the size back puts the mask at (width, height) at progress 0 and at the origin at
        // progress 1. With 100x50 at 0.5, it lands at (50, 25).
        g.drawImage(getMask(), shdOffs.getX() + getSize().getWidth(),
                shdOffs.getY() + getSize().getHeight());
    }
}
