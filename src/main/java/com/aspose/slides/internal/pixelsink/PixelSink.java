package com.aspose.slides.internal.pixelsink;

/**
 * Takes the encoded bytes of an image part by part, and the number of rows each finished part
 * covers.
 */
public interface PixelSink
{
    /**
     * Takes the first count bytes of the data.
     */
    void write(byte[] data, int count);

    /**
     * Reports that the bytes written so far cover the given number of further rows.
     */
    void advance(int value);

    /**
     * Reports the rows of a whole part, ending it.
     */
    void finish();
}
