package com.aspose.slides.internal.drawing;

/**
 * The pixels of a bitmap split for a PDF image object: the colour samples ({@link #getData()})
 * and the 8 bit alpha samples ({@link #getBytes()}) that make its soft mask.
 */
public class EncodedImage {
    /** Bitmap type of RGB samples, three per pixel. */
    public static final int RGB = 0;
    /** Bitmap type of gray samples, one per pixel. */
    public static final int GRAY = 2;

    private final byte[] data;
    private final byte[] bytes;
    private final int bitmapType;
    private final int depth;
    private final boolean transparent;

    public EncodedImage(byte[] data, byte[] bytes, int bitmapType, int depth, boolean transparent) {
        this.data = data;
        this.bytes = bytes;
        this.bitmapType = bitmapType;
        this.depth = depth;
        this.transparent = transparent;
    }

    /** The colour samples. */
    public final byte[] getData() {
        return data;
    }

    /** The alpha samples, one byte per pixel. */
    public final byte[] getBytes() {
        return bytes;
    }

    public final int getBitmapType() {
        return bitmapType;
    }

    /** Bits per colour component. */
    public final int getDepth() {
        return depth;
    }

    /** True when some pixel is not fully opaque, so the alpha samples are worth a soft mask. */
    public final boolean isValid() {
        return transparent;
    }

    public final boolean hasTransparency() {
        return transparent;
    }
}
