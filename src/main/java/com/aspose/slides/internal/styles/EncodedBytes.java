/*
 * Pairs a byte array with the Encoding2 used to read it, and the one-argument constructor supplies
 * Encoding2.forCodePage(1252).
 */
package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.encoding.Encoding2;

public class EncodedBytes
{
    private byte[] bytes;
    private Encoding2 encoding;

    public EncodedBytes(byte[] bytes)
    {
        this(bytes, Encoding2.forCodePage(1252));
        this.bytes = bytes;
    }

    public EncodedBytes(byte[] bytes, Encoding2 encoding)
    {
        this.bytes = bytes;
        this.encoding = encoding;
    }

    /**
     * Returns the stored array itself, so changes made through it show in this object.
     */
    public final byte[] getBytes()
    {
        return this.bytes;
    }

    public final Encoding2 getEncoding()
    {
        return this.encoding;
    }
}
