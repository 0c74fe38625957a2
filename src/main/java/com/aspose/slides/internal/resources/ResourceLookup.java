package com.aspose.slides.internal.resources;

import com.aspose.slides.internal.encoding.Encoding2;

/**
 * The outcome of loading a resource: its bytes and text encoding when it loaded, or the error
 * that stopped it. The encoding is null when the source did not state one.
 */
public class ResourceLookup
{
    private final byte[] data;
    private final Encoding2 encoding;
    private final Exception error;

    public ResourceLookup(byte[] data, Encoding2 encoding)
    {
        this(data, encoding, null);
    }

    public ResourceLookup(Exception error)
    {
        this(null, null, error);
    }

    private ResourceLookup(byte[] data, Encoding2 encoding, Exception error)
    {
        this.data = data;
        this.encoding = encoding;
        this.error = error;
    }

    public final byte[] getData()
    {
        return data;
    }

    public final Encoding2 getEncoding()
    {
        return encoding;
    }

    public final Exception getError()
    {
        return error;
    }
}
