package com.aspose.slides.internal.security;

import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The in-memory body of a TLS message: an empty writable stream for a message being built, or a
 * read-only stream over the bytes of a received message.
 */
public class TlsStream extends MemoryStream
{
    public TlsStream()
    {
        super();
    }

    public TlsStream(byte[] data)
    {
        super(data, false);
    }

    /**
     * Empties the stream so that the next message body is written from the start.
     */
    public void reset()
    {
        setLength(0);
        setPosition(0);
    }
}
