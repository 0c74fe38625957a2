/*
 * Provides an AWT Paint that fills with a BufferedImage placed so that one copy of it covers a
 * given user-space rectangle. createContext merges the stored offset and scale into the device
 * transform. It then asks a class loaded by name for a context through that class's static
 * getContext method. If any step of that reflective call throws, it falls back to
 * TiledPaintContext, which repeats the image.
 */
package com.aspose.slides.internal.paint;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImageTexturePaint implements Paint {
    BufferedImage image;
    double offsetX;
    double offsetY;
    double scaleX;
    double scaleY;

    /**
     * The scale maps image pixels to user units: a 100-pixel-wide image with a 200-unit-wide
     * rectangle gives scaleX 2.0.
     */
    public ImageTexturePaint(BufferedImage image, Rectangle2D textureCoords) {
        this.image = image;
        offsetX = textureCoords.getX();
        offsetY = textureCoords.getY();
        scaleX = textureCoords.getWidth() / this.image.getWidth();
        scaleY = textureCoords.getHeight() / this.image.getHeight();
    }

    @Override
    public PaintContext createContext(
            ColorModel colorModel, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {

        if (xform == null) {
            xform = new AffineTransform();
        } else {
            // Cloning keeps the caller's transform unchanged by the translate and scale below.
            xform = (AffineTransform) xform.clone();
        }
        // Translating before scaling puts image pixel (u, v) at (offsetX + u*scaleX, offsetY +
        // v*scaleY) in user space, before the caller's transform applies.
        xform.translate(offsetX, offsetY);
        xform.scale(scaleX, scaleY);

        try {
            return createNativeContext(image, xform, hints, deviceBounds);
        } catch (Exception ignored) {
        }

        return TiledPaintContext.create(image, xform, hints, deviceBounds);
    }

    private PaintContext createNativeContext(
            BufferedImage image, AffineTransform transform,
            RenderingHints hints, Rectangle rectangle)
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Class<?> cls = Class.forName("com.aspose.slides.internal.nk.do");
        Method method = cls.getMethod(
                "getContext",
                BufferedImage.class,
                AffineTransform.class,
                RenderingHints.class,
                Rectangle.class
        );
        PaintContext context = (PaintContext) method.invoke(null, image, transform, hints, rectangle);
        return context;
    }

    @Override
    public int getTransparency() {
        return image.getColorModel().getTransparency();
    }
}
