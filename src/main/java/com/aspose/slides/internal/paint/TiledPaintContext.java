/*
 * Implements a PaintContext that fills device rectangles by sampling a source raster through the
 * inverse of an image-to-device transform, repeating the image in both directions. The constructor
 * reduces the inverse coefficients modulo the image size and splits each into an integer step and
 * a 31-bit fixed-point fraction. getRaster finds the wrapped source position of the request's
 * top-left pixel, and fillTile walks from it by those steps with carry, optionally blending four
 * neighbours bilinearly. Output rasters come from a small shared cache keyed by colour model; they
 * are taken through createRaster and offered back by dispose.
 */
package com.aspose.slides.internal.paint;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.lang.ref.WeakReference;

abstract class TiledPaintContext implements PaintContext {
    /**
     * These are the shared RGB models; canonicalModel maps equal models onto these instances so
     * that the raster cache can compare models by identity.
     */
    public static ColorModel directModel;
    public static ColorModel defaultModel;

    static {
        directModel = new DirectColorModel(24, 0xFF0000, 0xFF00, 0xFF);
        defaultModel = ColorModel.getRGBdefault();
    }

    ColorModel colorModel;
    int width;
    int height;
    int minWidth;
    /**
     * The output raster is reused across getRaster calls while it is large enough, so it may be
     * bigger than the requested area.
     */
    WritableRaster raster;
    double originX;
    double originY;
    double scaleX;
    double shearY;
    double shearX;
    double scaleY;
    /**
     * These are the integer and fractional parts of the wrapped inverse coefficients. The int
     * values advance whole source pixels, and the frac values, scaled by Integer.MAX_VALUE,
     * accumulate the remainder in fillTile.
     */
    int intScaleX;
    int intShearY;
    int fracScaleX;
    int fracShearY;
    int intShearX;
    int intScaleY;
    int fracShearX;
    int fracScaleY;
    /**
     * Each shared model has one weakly held spare raster, so the spare can be collected while no
     * context holds it.
     */
    private static WeakReference<Raster> cachedDirectRaster;
    private static WeakReference<Raster> cachedDefaultRaster;

    TiledPaintContext(ColorModel colorModel, AffineTransform transform, int width, int height, int minWidth) {
        this.colorModel = canonicalModel(colorModel);
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        // The inverse maps device pixels back to image pixels. A non-invertible transform becomes
        // a zero scale with zero translation, so every pixel samples image position (0, 0).
        try {
            transform = transform.createInverse();
        } catch (NoninvertibleTransformException ignored) {
            transform.setToScale(0, 0);
        }
        // Reducing each coefficient modulo the image size leaves sampling unchanged on a repeating
        // image and keeps every step below one width or height, so one subtraction in fillTile is
        // enough to wrap. Example: scaleX -0.5 with width 100 becomes 99.5.
        scaleX = wrapCoord(transform.getScaleX(), width);
        shearY = wrapCoord(transform.getShearY(), height);
        shearX = wrapCoord(transform.getShearX(), width);
        scaleY = wrapCoord(transform.getScaleY(), height);
        originX = transform.getTranslateX();
        originY = transform.getTranslateY();
        intScaleX = (int) scaleX;
        intShearY = (int) shearY;
        fracScaleX = toFixed(scaleX);
        fracShearY = toFixed(shearY);
        intShearX = (int) shearX;
        intScaleY = (int) scaleY;
        fracShearX = toFixed(shearX);
        fracScaleY = toFixed(scaleY);
    }

    @Override
    public void dispose() {
        recycleRaster(colorModel, raster);
    }

    @Override
    public ColorModel getColorModel() {
        return colorModel;
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        // A single-row request gets a raster at least as wide as the device bounds, so later
        // scanlines reuse it instead of reallocating.
        if (raster == null || raster.getWidth() < w || raster.getHeight() < h) {
            int rasterWidth = h == 1 ? Math.max(w, minWidth) : w;
            raster = createRaster(rasterWidth, h);
        }

        // This is the source position of device pixel (x, y), wrapped into [0, width) and [0,
        // height). The wrapped coefficients give the same result modulo the image size because x
        // and y are integers.
        double wrappedOriginX = wrapCoord(originX + x * scaleX + y * shearX, width);
        double wrappedOriginY = wrapCoord(originY + x * shearY + y * scaleY, height);

        fillTile(
                (int) wrappedOriginX, (int) wrappedOriginY,
                toFixed(wrappedOriginX), toFixed(wrappedOriginY),
                w, h, width, height,
                intScaleX, fracScaleX,
                intShearY, fracShearY,
                intShearX, fracShearX,
                intScaleY, fracScaleY
        );

        releaseRaster(raster);
        return raster;
    }

    /**
     * This is an empty hook that getRaster calls after each fill; subclasses may override it.
     */
    public void releaseRaster(WritableRaster raster) {
    }

    public static PaintContext create(
            BufferedImage image, AffineTransform transform,
            RenderingHints hints, Rectangle deviceBounds) {
        WritableRaster raster = image.getRaster();
        ColorModel colorModel = image.getColorModel();
        // The device bounds width becomes the minimum width for single-row rasters.
        int minWidth = deviceBounds.width;

        Object interpolation = hints.get(RenderingHints.KEY_INTERPOLATION);

        // Bilinear sampling is used when KEY_INTERPOLATION is anything but nearest neighbour. If
        // that hint is absent, it is used only when KEY_RENDERING asks for quality.
        boolean interpolate = interpolation == null
                ? hints.get(RenderingHints.KEY_RENDERING) == RenderingHints.VALUE_RENDER_QUALITY
                : interpolation != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

        return new ImageSourcePaintContext(raster, colorModel, transform, minWidth, interpolate);
    }

    public abstract WritableRaster createRaster(int width, int height);

    public abstract void fillTile(
            int x, int y, int fx, int fy,
            int dstw, int dsth, int srcw, int srch,
            int intScaleX, int fracScaleX,
            int intShearY, int fracShearY,
            int intShearX, int fracShearX,
            int intScaleY, int fracScaleY);

    /**
     * Keeps the fractional part of d as a fraction of Integer.MAX_VALUE; for example, 2.5 gives
     * 1073741823. Callers pass wrapped, non-negative values, so the result is non-negative.
     */
    static int toFixed(double d) {
        return (int) ((d % 1.0) * Integer.MAX_VALUE);
    }

    /**
     * Reduces x into [0, size); for example, wrapCoord(-3, 10) is 7. If adding size to a tiny
     * negative remainder rounds up to size itself, the result becomes 0, keeping the upper bound
     * exclusive.
     */
    static double wrapCoord(double x, double size) {
        x %= size;
        if (x < 0) {
            x += size;
            if (x >= size) {
                x = 0;
            }
        }
        return x;
    }

    /**
     * Returns the shared instance for a model equal to it, otherwise the given model; identity
     * with the shared instances decides whether rasters are cached.
     */
    private static ColorModel canonicalModel(ColorModel cm) {
        if (directModel == cm || directModel.equals(cm)) {
            return directModel;
        }
        if (defaultModel == cm || defaultModel.equals(cm)) {
            return defaultModel;
        }
        return cm;
    }

    /**
     * Hands out the cached raster if it is at least width by height, clearing the slot so no
     * second context gets it; otherwise it allocates a new raster. For the shared models, requests
     * up to 32 by 32 grow to 32 by 32, so the raster can later serve any small request. Other
     * models are never cached.
     */
    static synchronized WritableRaster obtainRaster(ColorModel colorModel, Raster source, int width, int height) {
        WritableRaster cachedRaster = null;

        if (directModel == colorModel) {
            if (cachedDirectRaster != null) {
                cachedRaster = (WritableRaster) cachedDirectRaster.get();
                if (cachedRaster != null
                        && cachedRaster.getWidth() >= width
                        && cachedRaster.getHeight() >= height) {
                    cachedDirectRaster = null;
                    return cachedRaster;
                }
            }
            if (width <= 32 && height <= 32) {
                width = height = 32;
            }
        } else if (defaultModel == colorModel) {
            if (cachedDefaultRaster != null) {
                cachedRaster = (WritableRaster) cachedDefaultRaster.get();
                if (cachedRaster != null
                        && cachedRaster.getWidth() >= width
                        && cachedRaster.getHeight() >= height) {
                    cachedDefaultRaster = null;
                    return cachedRaster;
                }
            }
            if (width <= 32 && height <= 32) {
                width = height = 32;
            }
        }

        if (source != null) {
            return source.createCompatibleWritableRaster(width, height);
        }
        return colorModel.createCompatibleWritableRaster(width, height);
    }

    /**
     * Offers a raster back as the spare for its model, replacing any earlier spare; rasters of
     * other models are dropped.
     */
    static synchronized void recycleRaster(ColorModel colorModel, Raster source) {
        if (source == null) {
            return;
        }
        if (directModel == colorModel) {
            cachedDirectRaster = new WeakReference<Raster>(source);
        } else if (defaultModel == colorModel) {
            cachedDefaultRaster = new WeakReference<Raster>(source);
        }
    }

    /**
     * Blends the four ARGB samples, ordered top-left, right, lower and lower-right, by the
     * fixed-point fractions i and k. The four weights add up to 4096 * 4096 = 2^24, so each
     * channel sum is rounded with 0x800000 and shifted right by 24. Example: i and k equal to 1 <<
     * 30 become 2048 each, giving every sample weight 2^22, a plain average.
     */
    public static int bilinearInterpolate(int[] rgb, int i, int k) {
        int r0;
        int g0;
        int b0;
        int r1;
        int g1;
        int b1;

        int a1 = r0 = g0 = b0 = r1 = g1 = b1 = 0;

        // Keeps the top 12 bits of each 31-bit fraction (0..4095), so each weight product stays
        // within 2^24.
        i >>>= 19;
        k >>>= 19;
        int l = i;

        // bit 0 of the index selects the right neighbour, bit 1 the lower one
        for (int bits = 0; bits < 4; bits++) {
            int c = rgb[bits];

            // l alternates between 4096 - i and i, and k flips before even indices, giving the
            // weights (1-fx)(1-fy), fx(1-fy), (1-fx)fy and fx*fy in order.
            l = 4096 - l;
            if ((bits & 1) == 0) {
                k = 4096 - k;
            }
            int j = l * k;
            if (j == 0) {
                continue;
            }

            int i1 = c >>> 24;
            i1 *= j;
            a1 += i1;
            // colours of fully transparent pixels are kept apart and only count
            // where a visible pixel contributed to the same channel
            if (i1 != 0) {
                r0 += (c >>> 16 & 0xff) * j;
                g0 += (c >>> 8 & 0xff) * j;
                b0 += (c & 0xff) * j;
            } else {
                r1 += (c >>> 16 & 0xff) * j;
                g1 += (c >>> 8 & 0xff) * j;
                b1 += (c & 0xff) * j;
            }
        }
        // Alpha times weight can reach 255 * 2^24, beyond signed int range, so the unsigned shift
        // reads the sum correctly.
        int r = a1 + 0x800000 >>> 24 << 24;
        r += r0 + (r0 != 0 ? r1 : 0) + 0x800000 >>> 24 << 16;
        r += g0 + (g0 != 0 ? g1 : 0) + 0x800000 >>> 24 << 8;
        r += b0 + (b0 != 0 ? b1 : 0) + 0x800000 >>> 24;
        return r;
    }

    /**
     * Samples an image raster and wraps coordinates at its edges, so the image repeats.
     */
    static class ImageSourcePaintContext extends TiledPaintContext {
        WritableRaster source;
        boolean interpolate;

        public ImageSourcePaintContext(
                WritableRaster source, ColorModel colorModel,
                AffineTransform transform, int minWidth, boolean interpolate) {
            super(colorModel, transform, source.getWidth(), source.getHeight(), minWidth);
            this.source = source;
            this.interpolate = interpolate;
        }

        @Override
        public WritableRaster createRaster(int width, int height) {
            return obtainRaster(colorModel, source, width, height);
        }

        @Override
        public void fillTile(
                int x, int y, int fx, int fy,
                int dstw, int dsth, int srcw, int srch,
                int intScaleX, int fracScaleX,
                int intShearY, int fracShearY,
                int intShearX, int fracShearX,
                int intScaleY, int fracScaleY) {
            Object pixel = null;

            int startx = x;
            int starty = y;
            int startfx = fx;
            int startfy = fy;

            WritableRaster source = this.source;
            WritableRaster raster = this.raster;
            // This scratch array holds the four neighbour colours and is only needed when
            // interpolating.
            int[] rgb = interpolate ? new int[4] : null;

            for (int j = 0; j < dsth; j++) {

                x = startx;
                y = starty;
                fx = startfx;
                fy = startfy;

                for (int i = 0; i < dstw; i++) {

                    // pixel doubles as the reused output buffer for getDataElements.
                    pixel = source.getDataElements(x, y, pixel);

                    if (interpolate) {
                        // Right and lower neighbours wrap to column 0 and row 0 at the edge,
                        // matching the repetition.
                        int x1 = x + 1;
                        if (x1 >= srcw) {
                            x1 = 0;
                        }
                        int y1 = y + 1;
                        if (y1 >= srch) {
                            y1 = 0;
                        }

                        // Each fetch may reuse the previous buffer, so every sample is converted
                        // to ARGB right after it is read, before the next fetch overwrites it.
                        rgb[0] = colorModel.getRGB(pixel);
                        Object e1 = source.getDataElements(x1, y, pixel);
                        rgb[1] = colorModel.getRGB(e1);
                        Object e2 = source.getDataElements(x, y1, e1);
                        rgb[2] = colorModel.getRGB(e2);
                        Object e3 = source.getDataElements(x1, y1, e2);
                        rgb[3] = colorModel.getRGB(e3);
                        int argb = bilinearInterpolate(rgb, fx, fy);
                        // Converts the blended ARGB value back into the model's pixel layout for
                        // setDataElements.
                        pixel = colorModel.getDataElements(argb, e3);
                    }

                    raster.setDataElements(i, j, pixel);

                    // One device pixel to the right adds scaleX to source x and shearY to source
                    // y. A fraction growing past Integer.MAX_VALUE turns negative, so clearing the
                    // sign bit and adding one pixel carries it.
                    fx += fracScaleX;
                    if (fx < 0) {
                        fx &= Integer.MAX_VALUE;
                        ++x;
                    }
                    x += intScaleX;
                    // x is below srcw and the step is at most srcw, so one subtraction wraps it.
                    if (x >= srcw) {
                        x -= srcw;
                    }

                    fy += fracShearY;
                    if (fy < 0) {
                        fy &= Integer.MAX_VALUE;
                        ++y;
                    }
                    y += intShearY;
                    if (y >= srch) {
                        y -= srch;
                    }
                }

                // The next row's start moves by shearX and scaleY, with the same carry and wrap.
                startfx += fracShearX;
                if (startfx < 0) {
                    startfx &= Integer.MAX_VALUE;
                    ++startx;
                }
                startx += intShearX;
                if (startx >= srcw) {
                    startx -= srcw;
                }

                startfy += fracScaleY;
                if (startfy < 0) {
                    startfy &= Integer.MAX_VALUE;
                    ++starty;
                }
                starty += intScaleY;
                if (starty >= srch) {
                    starty -= srch;
                }
            }
        }
    }
}
