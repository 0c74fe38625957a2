package com.aspose.slides.internal.jpegtables;

/**
 * The bytes of one of the two colour profiles a JPEG encoder converts with: the RGB profile the
 * pixels are taken to be in, or the CMYK profile they are written in.
 */
public final class JpegTable
{
    private final byte[] data;

    public JpegTable(byte[] data)
    {
        this.data = data;
    }

    /**
     * The profile bytes, not copied.
     */
    public byte[] getData()
    {
        return data;
    }
}
