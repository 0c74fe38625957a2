/*
 * Base for handshake messages written into a TlsStream and sent as records through the context's
 * record protocol. Subclasses supply two body processors, and dispatchBody picks one from the
 * context's security protocol value. flush wraps the written body with buildRecord, sends it, then
 * resets the stream so the next message starts empty.
 */
package com.aspose.slides.internal.tls;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.security.TlsContext;
import com.aspose.slides.internal.security.TlsStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;

public abstract class HandshakeMessage extends TlsStream
{
    public TlsContext getContext()
    {
        return context;
    }

    public byte getRecordType()
    {
        return recordType;
    }

    public byte getContentType()
    {
        return contentType;
    }

    public HandshakeMessage(TlsContext context, byte recordType)
    {
        this(context, recordType, (byte) 22);
    }

    public HandshakeMessage(TlsContext context, byte recordType, byte contentType)
    {
        this.context = context;
        this.recordType = recordType;
        this.contentType = contentType;
    }

    /**
     * Starts the stream from an existing buffer; contentType stays 0 on this path.
     */
    public HandshakeMessage(TlsContext context, byte recordType, byte[] buffer)
    {
        super(buffer);
        this.context = context;
        this.recordType = recordType;
    }

    protected abstract void processBodyPrimary();
    protected abstract void processBodySecondary();

    public void dispatchBody()
    {
        switch (getContext().getSecurityProtocol())
        {
            case -1073741824:
            case 192:
                processBodyPrimary();
                break;
            case 48:
                processBodySecondary();
                break;
            default:
                throw new NotSupportedException("Unsupported security protocol type");
        }
    }

    public void flush()
    {
        if (canWrite())
        {
            // A record built earlier by buildRecord is sent as is; otherwise it is built now.
            if (buffer == null)
            {
                buffer = buildRecord();
            }

            context.getRecordProtocol().sendRecord(buffer);
            // Resetting and clearing the buffer after sending keep the next flush from sending
            // this record again.
            reset();
            buffer = null;
        }
    }

    /**
     * Returns null, and drops any earlier record, when the stream cannot be written.
     */
    public byte[] buildRecord()
    {
        buffer = null;
        if (canWrite())
        {
            byte[] body = toArray();
            int bodyLength = body.length;
            // The header is four bytes, the record type then a 24-bit big-endian body length, e.g.
            // a 300-byte body gives 0x00, 0x01, 0x2C.
            buffer = new byte[bodyLength + 4];
            buffer[0] = getRecordType();
            buffer[1] = TypeCasts.castToByte(bodyLength >> 16, 9);
            buffer[2] = TypeCasts.castToByte(bodyLength >> 8, 9);
            buffer[3] = TypeCasts.castToByte(bodyLength, 9);
            ArrayCopier.copy(body, 0, buffer, 4, bodyLength);
        }
        return buffer;
    }

    public static boolean arraysEqual(byte[] a, byte[] b)
    {
        // Two null arrays count as unequal.
        if ((a == null) || (b == null) || (a.length != b.length))
        {
            return false;
        }

        for (int i = 0; i < a.length; i++)
        {
            if (TypeCasts.castToInt32(Byte.valueOf(a[i]), 6) != TypeCasts.castToInt32(Byte.valueOf(b[i]), 6))
            {
                return false;
            }
        }

        return true;
    }

    private TlsContext context;
    private byte recordType;
    private byte contentType;
    private byte[] buffer;
}
