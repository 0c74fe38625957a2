package com.aspose.slides.internal.security;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * The TLS record layer over a stream: each message goes out as plaintext handshake records (type
 * 22, the protocol version, a 2-byte big-endian length) of at most 16384 bytes each.
 */
public class RecordProtocol
{
    private static final int MAX_FRAGMENT = 16384;
    private static final byte HANDSHAKE = 22;

    private final ByteStream innerStream;
    private final TlsContext context;

    public RecordProtocol(ByteStream innerStream, TlsContext context)
    {
        if (innerStream == null) throw new ArgumentNullException("innerStream");
        if (context == null) throw new ArgumentNullException("context");
        this.innerStream = innerStream;
        this.context = context;
    }

    /**
     * Writes the message, split into as many records as its length needs, and flushes the stream.
     */
    public void sendRecord(byte[] record)
    {
        if (record == null) throw new ArgumentNullException("record");

        // SSL 3.0 is version 3.0; TLS, and either protocol, start at TLS 1.0 (3.1).
        int minor = context.getSecurityProtocol() == 48 ? 0 : 1;
        int offset = 0;
        do
        {
            int length = Math.min(MAX_FRAGMENT, record.length - offset);
            byte[] frame = new byte[5 + length];
            frame[0] = HANDSHAKE;
            frame[1] = 3;
            frame[2] = (byte) minor;
            frame[3] = (byte) (length >> 8);
            frame[4] = (byte) length;
            System.arraycopy(record, offset, frame, 5, length);
            innerStream.write(frame, 0, frame.length);
            offset += length;
        }
        while (offset < record.length);
        innerStream.flush();
    }
}
