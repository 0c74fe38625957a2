package com.aspose.slides.internal.io2;

/**
 * Reads little-endian primitives and encoded text from a ByteStream. After close or dispose,
 * baseStream is null and every read throws.
 */
public class BinaryReader implements com.aspose.slides.ms.System.IDisposable
{
    private ByteStream baseStream;
    private com.aspose.slides.internal.encoding.Encoding2 encoding;
    private byte[] byteBuffer;
    private com.aspose.slides.internal.encoding.Decoder decoder;
    private char[] charBuffer;
    private byte[] stringBytes;
    private boolean closed;

    /**
     * Initializes a new instance of the <see cref="BinaryReader" /> class based on the specified
     * stream and using the default encoding.
     */
    public BinaryReader(ByteStream input)
    {
        this(input, com.aspose.slides.internal.encoding.Encoding2.getDefault());
    }

    /**
     * Initializes a new instance of the <see cref="BinaryReader" /> class based on the supplied
     * stream and using the specified encoding.
     */
    public BinaryReader(ByteStream input, com.aspose.slides.internal.encoding.Encoding2 encoding)
    {
        if (input == null || encoding == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("Input or Encoding is a null reference.");
        }

        if (!input.canRead())
        {
            throw new com.aspose.slides.exceptions.ArgumentException("The stream doesn't support reading.");
        }

        this.baseStream = input;
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
        // At least 16 bytes, the largest fixed-size read (readGuid); fillBuffer rejects any larger
        // request.
        this.byteBuffer = new byte[Math.max(16, encoding.getMaxCharCount(1))];
    }

    /**
     * Gets the underlying stream of the {@link BinaryReader}.
     */
    public ByteStream getBaseStream()
    {
        return this.baseStream;
    }

    /**
     * Closes the current reader and the underlying stream.
     */
    public void close()
    {
        disposeResources(true);
        this.closed = true;
    }

    protected void disposeResources(boolean disposing)
    {
        if (disposing)
        {
            if (this.baseStream != null)
            {
                this.baseStream.close();
            }
        }

        // Clearing baseStream lets the read methods tell a disposed reader (closed set) from an
        // invalid one.
        this.closed = true;
        this.byteBuffer = null;
        this.encoding = null;
        this.baseStream = null;
        this.charBuffer = null;
    }

    @Override
    public void dispose()
    {
        disposeResources(true);
    }

    // Fills the byte buffer with exactly numBytes bytes from the stream.
    protected void fillBuffer(int numBytes)
    {
        // The stream may return fewer bytes than asked, so reads repeat until numBytes arrive. A
        // zero-byte read means end of stream; bytes already taken are not put back.
        if (byteBuffer != null && numBytes > byteBuffer.length)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("numBytes");

        if (closed)
            throw new com.aspose.slides.exceptions.ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

        if (baseStream == null)
        {
            throw new com.aspose.slides.exceptions.IOException("Stream is invalid");
        }

        int i = 0;
        
        int n;

        while (i < numBytes)
        {
            n = baseStream.read(byteBuffer, i, numBytes - i);

            if (n == 0)
                throw new com.aspose.slides.exceptions.EndOfStreamException();

            i += n;
        }
    }

    /**
     * Reads the next character, or -1 at the end of the stream, as readChar.
     */
    public int read()
    {
        return readChar();
    }

    /**
     * Reads a character from the underlying stream and advances the current
     * position of the stream in accordance with the <see cref="Encoding" /> used and the
     * specific character being read from the stream.
     */
    public int readChar()
    {
        // Allocated on first use; readString may later replace it with a larger buffer.
        if (charBuffer == null)
        {
            charBuffer = new char[128];
        }

        // -1 signals end of stream; otherwise the decoded character value.
        if (readChars(charBuffer, 0, 1) == 0)
        {
            return -1;
        }

        return charBuffer[0];
    }

    /**
     * Reads bytes from the underlying stream and stores them into the
     * provided buffer.
     */
    public int readBytes(byte[] buffer, int offset, int count)
    {
        if (baseStream == null)
        {
            if (closed)
            {
                throw new com.aspose.slides.exceptions.ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new com.aspose.slides.exceptions.IOException("Stream is invalid");
        }

        if (buffer == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("buffer is null");
        }

        if (offset < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("index is less than 0");
        }

        if (count < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count is less than 0");
        }

        if (buffer.length - offset < count)
        {
            throw new com.aspose.slides.exceptions.ArgumentException("buffer is too small");
        }

        return baseStream.read(buffer, offset, count);
    }

    /**
     * Reads characters from the underlying stream and stores them into the
     * provided buffer.
     */
    public int readChars(char[] chars, int offset, int count)
    {
        if (baseStream == null)
        {
            if (closed)
            {
                throw new com.aspose.slides.exceptions.ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new com.aspose.slides.exceptions.IOException("Stream is invalid");
        }

        if (chars == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("buffer is null");
        }

        if (offset < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("index is less than 0");
        }

        if (count < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count is less than 0");
        }

        if (chars.length - offset < count)
        {
            throw new com.aspose.slides.exceptions.ArgumentException("buffer is too small");
        }

        int currPos = 0;
        int[] bytesRead = new int[] { 0 };
        currPos = decodeChars(chars, offset, count, bytesRead);

        return currPos;
    }

    /**
     * Decodes one character at a time, feeding bytes one by one until the encoding yields
     * something other than a lone U+FFFD. In UTF-8, 0xC3 alone gives U+FFFD, and 0xC3 0xA9 gives
     * 'é'. If the stream ends, the count so far is returned and partial bytes are dropped.
     * bytesRead[0] counts every byte consumed.
     */
    private int decodeChars(char[] chars, int offset, int count, int[] bytesRead)
    {
        int currPos = 0;
        bytesRead[0] = 0;

        while (currPos < count)
        {
            int currByteLen = 0;

            do
            {
                // A multi-byte sequence may outgrow byteBuffer; grow before writing index
                // currByteLen.
                ensureCapacity(currByteLen + 1);

                int ch = baseStream.readByte();

                if (ch == -1)
                {
                    return currPos;
                }

                byteBuffer[currByteLen++] = (byte)ch;
                bytesRead[0]++;

                int tmpCount = encoding.decodeBytes(byteBuffer, 0, currByteLen, chars, offset + currPos);

                // A lone replacement character means the byte sequence is not complete yet.
                if ((tmpCount != 1 || chars[offset + currPos] != '\uFFFD') && tmpCount > 0)
                {
                    ++currPos;
                    break;
                }

            }
            while (true);
        }

        return currPos;
    }

    /**
     * Each byte carries 7 bits, lowest group first; bit 7 set means another byte follows. A 32-bit
     * value needs at most 5 bytes. Example: 0x96 0x01 gives 22 | (1 << 7) = 150.
     */
    protected int read7BitEncodedInt()
    {
        int num1 = 0;
        byte num2;
        int num3 = 0;
        do
        {
            if (num3 == 5)
            {
                throw new com.aspose.slides.exceptions.FormatException("Too many bytes in what should have been a 7 bit encoded Int32.");
            }

            num2 = this.readByte();
            // num2 is a signed byte, but widening keeps bit 7, so the 127 mask and the 128 test
            // still read the payload and continuation bit.
            num1 |= (num2 & (byte)127) << (num3 * 7);
            ++num3;
        }
        while (((int)num2 & 128) != 0);

        return num1;
    }

    /**
     * Reads the next value from the stream and returns the value interpreted as a
     * single Boolean byte
     */
    public boolean readBoolean()
    {
        return readByte() != 0;
    }

    /**
     * Reads the next byte from the stream and returns the value interpreted as a
     * signed byte
     */
    public byte readByte()
    {
        fillBuffer(1);
        return byteBuffer[0];
    }

    /**
     * Reads the next byte from the stream and returns the value interpreted as a
     * unsigned byte.
     */
    public byte readUnsignedByte()
    {
        fillBuffer(1);
        return byteBuffer[0];
    }

    /**
     * Reads some bytes from the stream and returns an array containing the bytes.
     */
    public byte[] readBytesUpTo(int count)
    {
        if (baseStream == null)
        {
            if (closed)
            {
                throw new com.aspose.slides.exceptions.ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new com.aspose.slides.exceptions.IOException("Stream is invalid");
        }

        if (count < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count is less than 0");
        }

        byte[] buffer = new byte[count];
        int read = 0;

        while (read < count)
        {
            int n = baseStream.read(buffer, read, count - read);

            if (n == 0)
            {
                break;
            }

            read += n;
        }

        // End of stream is not an error here: the result is shortened to what arrived, possibly
        // empty.
        if (read != count)
        {
            byte[] butter = new byte[read];
            com.aspose.slides.ms.System.ArrayCopier.copyBytes(buffer, 0, butter, 0, read);

            return butter;
        }
        else
        {
            return buffer;
        }
    }

    /**
     * Reads the next character from the stream and returns the value interpreted as a
     * char
     */
    public char readCharValue()
    {
        char[] decodedChars = readCharArray(1);
        assert decodedChars.length == 1;
        return decodedChars[0];
    }

    /**
     * Reads some characters from the stream and returns an array containing the
     * characters.
     */
    public char[] readCharArray(int count)
    {
        if (count < 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count is less than 0");
        }

        if (count == 0)
        {
            return new char[0];
        }

        char[] buffer = new char[count];
        int read = readChars(buffer, 0, count);

        // Throws only when nothing at all was read; a partial read returns a shorter array.
        if (read == 0)
        {
            throw new com.aspose.slides.exceptions.EndOfStreamException();
        }

        if (read != buffer.length)
        {
            char[] butter = new char[read];
            com.aspose.slides.ms.System.SystemArray2.copyRange(buffer, 0, butter, 0, read);

            return butter;
        }
        else
        {
            return buffer;
        }
    }

    /**
     * Reads a sixteen-byte decimal value and advances the stream by sixteen bytes.
     */
    public com.aspose.slides.ms.System.Decimal readGuid()
    {
        fillBuffer(16);

        int i1;
        int i2;
        int i3;
        int i4;

        i1 = ((int)byteBuffer[0] & 0xFF) |
            (((int)byteBuffer[1] & 0xFF) << 8) |
            (((int)byteBuffer[2] & 0xFF) << 16) |
            (((int)byteBuffer[3] & 0xFF) << 24);

        i2 = ((int)byteBuffer[4]  & 0xFF)|
             (((int)byteBuffer[5] & 0xFF) << 8) |
             (((int)byteBuffer[6] & 0xFF) << 16) |
             (((int)byteBuffer[7] & 0xFF) << 24);

        i3 = ((int)byteBuffer[8] & 0xFF) |
             (((int)byteBuffer[9] & 0xFF) << 8) |
             (((int)byteBuffer[10] & 0xFF) << 16) |
             (((int)byteBuffer[11] & 0xFF) << 24);

        i4 = ((int)byteBuffer[12] & 0xFF) |
             (((int)byteBuffer[13] & 0xFF) << 8) |
             (((int)byteBuffer[14] & 0xFF) << 16) |
             (((int)byteBuffer[15] & 0xFF) << 24);

        int[] middleBytes = new int[4];
        middleBytes[0] = i1;
        middleBytes[1] = i2;
        middleBytes[2] = i3;
        middleBytes[3] = i4;

        com.aspose.slides.ms.System.Decimal u = new com.aspose.slides.ms.System.Decimal(middleBytes);

        return u;
    }

    /**
     * Reads a eight-byte floating point value from the stream and  advances the stream by eight bytes.
     */
    public double readDouble()
    {
        return Double.longBitsToDouble(readInt64());
    }

    /**
     * Reads a two-byte signed integer from the stream using little-endian encoding
     * and advances the stream by two bytes.
     */
    public short readShort()
    {
        fillBuffer(2);
        // The cast restores the sign: bytes FF FF give -1 here, but 65535 from readUInt16.
        return (short)((byteBuffer[0] & 0xFF) | ((byteBuffer[1] & 0xFF) << 8));
    }

    /**
     * Reads a four-byte signed integer from the stream using little-endian encoding
     * and advances the stream by four bytes.
     */
    public int readInt32()
    {
        fillBuffer(4);
        return ((byteBuffer[0] & 0xFF) | ((byteBuffer[1] & 0xFF) << 8)) |
               (((byteBuffer[2] & 0xFF) << 16) | ((byteBuffer[3] & 0xFF) << 24));
    }

    /**
     * Reads an eight-byte signed integer from the stream using little-endian encoding
     * and advances the stream by eight bytes.
     */
    public long readInt64()
    {
        // Low word first. readUInt32 zero-extends, so the low word's top bit does not spill into
        // the high half: FF FF FF FF 00 00 00 00 gives 4294967295, not -1.
        long num1 = readUInt32();
        long num2 = readUInt32();

        return num1 | (num2 << 32);
    }

    /**
     * Reads a string from the stream. The string is prefixed with the length,
     * encoded as an integer seven bits at a time.
     */
    public String readString()
    {
        int currPos = 0;
        int n, stringLength;
        com.aspose.slides.internal.encoding.MutableString sb = null;

        // The prefix counts bytes, not characters; chunks are measured against it in bytes.
        stringLength = read7BitEncodedInt();

        if (stringLength < 0)
        {
            throw new com.aspose.slides.exceptions.IOException("Invalid binary file (string len < 0)");
        }

        if (stringLength == 0)
        {
            return com.aspose.slides.ms.System.StringHelper.EMPTY;
        }

        int MaxCharBytesSize = 128;

        // Buffers are allocated once and reused across calls; charBuffer is sized for decoding one
        // 128-byte chunk.
        if (stringBytes == null)
        {
            charBuffer = new char[encoding.getMaxCharCount(MaxCharBytesSize)];
            stringBytes = new byte[MaxCharBytesSize];
        }


        do
        {
            int charsRead = 0;
            // Assign next byte array for decoder to decode...
            n = Math.min(MaxCharBytesSize, stringLength - currPos);

            int bytesRead = baseStream.read(stringBytes, 0, n);

            if (bytesRead == 0)
            {
                throw new com.aspose.slides.exceptions.EndOfStreamException();
            }

            charsRead = decoder.decode(stringBytes, 0, bytesRead, charBuffer, 0);


            // A string that fits in a single chunk is returned directly without building a
            // MutableString.
            if (currPos == 0 && bytesRead == stringLength)
            {
                return com.aspose.slides.ms.System.StringHelper.fromChars(charBuffer, 0, charsRead);
            }

            if (sb == null)
            {
                sb = new com.aspose.slides.internal.encoding.MutableString(stringLength);
            }

            sb.appendCharRange(charBuffer, 0, charsRead);

            currPos += bytesRead;
        }
        while (currPos < stringLength);

        return sb.toString();
    }

    /**
     * Reads a four-byte floating point value from the stream and  advances the stream by four bytes.
     */
    public float readFloat()
    {
        return Float.intBitsToFloat(readInt32());
    }

    /**
     * Reads a two-byte unsigned integer from the stream using little-endian encoding
     * and advances the stream by two bytes.
     */
    public int readUInt16()
    {
        fillBuffer(2);
        return ((byteBuffer[0] & 0xFF) | ((byteBuffer[1] & 0xFF) << 8));
    }

    /**
     * Reads a four-byte unsigned integer from the stream using little-endian encoding
     * and advances the stream by four bytes.
     */
    public long readUInt32()
    {
        // Masking zero-extends: an int of -1 becomes 4294967295.
        return ((long)readInt32() & 0xFFFFFFFFL);
    }

    /**
     * Reads an eight-byte unsigned integer from the stream using little-endian encoding
     * and advances the stream by eight bytes.
     */
    public long readUInt64()
    {
        fillBuffer(8);
        long num1 = (long)(((byteBuffer[0] & 0xFF) | ((byteBuffer[1] & 0xFF) << 8)) |
               ((byteBuffer[2] & 0xFF) << 16) | ((byteBuffer[3] & 0xFF) << 24));
        long num2 = (long)(((byteBuffer[4] & 0xFF) | ((byteBuffer[5] & 0xFF) << 8)) |
               ((byteBuffer[6] & 0xFF) << 16) | ((byteBuffer[7] & 0xFF) << 24));

        // num1 was sign-extended from an int expression, so it is masked. Shifting num2 by 32
        // discards its extended upper bits.
        return ((num1 & 0xFFFFFFFFL) | (num2 << 32));
    }

    private void ensureCapacity(int value)
    {
        if (byteBuffer.length <= value)
        {
            byte[] tempbuf = new byte[value];
            com.aspose.slides.ms.System.ArrayCopier.copyBytes(byteBuffer, 0, tempbuf, 0, byteBuffer.length);
            byteBuffer = tempbuf;
        }
    }
}
