package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.RasterImageSaver;

/**
 * A picture held either as its encoded bytes (kept as they are, so a JPEG or metafile can be
 * written unchanged) or as a decoded raster.
 */
public class ImageData {
    private final byte[] bytes;
    private final RasterImageSaver raster;

    public ImageData(byte[] bytes) {
        this.bytes = bytes;
        this.raster = null;
    }

    public ImageData(RasterImageSaver raster) {
        this(raster, null);
    }

    /**
     * A picture held as a raster decoded from the given bytes (null for a raster made in memory),
     * which writers that draw the picture again at another size load.
     */
    public ImageData(RasterImageSaver raster, byte[] bytes) {
        this.bytes = bytes;
        this.raster = raster;
    }

    /**
     * Whether the picture is held as encoded bytes.
     */
    public boolean isBytes() {
        return raster == null && bytes != null;
    }

    /**
     * The encoded bytes; for a picture held as a raster, those it was decoded from, if known.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Whether the picture is held as a raster.
     */
    public boolean isRaster() {
        return raster != null;
    }

    /**
     * The raster, or null for a picture held as bytes.
     */
    public RasterImageSaver getRaster() {
        return raster;
    }
}
