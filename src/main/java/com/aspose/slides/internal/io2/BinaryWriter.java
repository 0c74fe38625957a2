package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StructAttribute;

/**
 * Writes primitive values in little-endian order and strings with a 7-bit length prefix. buffer is
 * a 16-byte scratch area reused by the fixed-size writes.
 */
@StructAttribute()
public class BinaryWriter implements IDisposable
{
    /**
     * Shared instance backed by ByteStream.Null.
     */
    public static BinaryWriter Null = new BinaryWriter();

    protected ByteStream baseStream = null;

    private Encoding2 encoding = null;

    private byte[] buffer = null;

    private byte[] charBuffer = null;
    private int maxCharsPerBuffer;

    private boolean closed;

    protected BinaryWriter()
    {
        this(ByteStream.Null, Encoding2.getUtf8());
    }

    public BinaryWriter(ByteStream output)
    {
        this(output, Encoding2.getUtf8());
    }

    public BinaryWriter(ByteStream baseStream, Encoding2 encoding)
    {
        if (baseStream == null)
        {
            throw new ArgumentNullException("output");
        }

        if (encoding == null)
        {
            throw new ArgumentNullException("encoding");
        }

        if (!baseStream.canWrite())
        {
            throw new ArgumentException("Stream does not support writing or already closed.");
        }

        this.baseStream = baseStream;
        this.encoding = encoding;
        this.buffer = new byte[16];
    }

    // Returns the underlying stream of the BinaryWriter.
    public ByteStream getBaseStream()
    {
        // Make sure all of our bytes are written to the
        // underlying stream before we return it.
        flush();
        return baseStream;
    }

    public void close()
    {
        disposeInternal(true);
    }

    @Override
    public void dispose()
    {
        disposeInternal(true);
    }

    /**
     * The base stream is closed only when disposing. The closed flag makes later checked writes
     * throw.
     */
    protected void disposeInternal(boolean disposing)
    {
        if (disposing && baseStream != null)
        {
            baseStream.close();
        }

        buffer = null;
        encoding = null;
        closed = true;

    }

    public void flush()
    {
        baseStream.flush();
    }

    public long seek(int offset, int origin)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot seek a closed BinaryWriter");
        }

        return baseStream.seek(offset, origin);
    }

    // Writes the boolean value (1 or 0) value at the current position
    public void writeBoolean(boolean value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }
        buffer[0] = ((value == true) ? (byte)1 : (byte)0);
        baseStream.write(buffer, 0, 1);
    }

    public void writeByte(byte value)
    {
        buffer[0] = value;
        baseStream.write(buffer, 0, 1);
    }

    public void write(byte[] bytes, int offset, int count)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }

        if (bytes == null)
        {
            throw new ArgumentNullException("buffer");
        }

        baseStream.write(bytes, offset, count);
    }

    public void write(byte[] bytes)
    {
        baseStream.write(bytes, 0, bytes.length);
    }

    public void writeChar(char value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }

        char[] chars = new char[1];
        chars[0] = value;
        byte[] bytes = encoding.getBytes(chars, 0, 1);
        baseStream.write(bytes, 0, bytes.length);
    }

    public void writeChars(char[] chars)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }

        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }

        byte[] bytes = encoding.getBytes(chars, 0, chars.length);
        baseStream.write(bytes, 0, bytes.length);
    }

    // Writes a two-byte signed integer to this stream. The current position
    // of the stream is advanced by two.
    // Note this method currently does not support BigEndian.
    public void writeShort(short value)
    {
        // Low byte first. Example: 0x1234 is written as 34 12.
        buffer[0] = (byte)value;
        buffer[1] = (byte)(value >> 8);
        baseStream.write(buffer, 0, 2);
    }

    public void writeShort(int value)
    {
        // Only the low 16 bits of value are kept.
        writeShort((short)value);
    }

    // Writes a four-byte signed integer to this stream. The current position
    // of the stream is advanced by four.
    public void writeInt(int value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }
        // Little-endian: 0x01020304 is written as 04 03 02 01.
        buffer[0] = (byte)value;
        buffer[1] = (byte)(value >> 8);
        buffer[2] = (byte)(value >> 16);
        buffer[3] = (byte)(value >> 24);
        baseStream.write(buffer, 0, 4);
    }

    public void writeInt(long value)
    {
        // Only the low 32 bits are written.
        writeInt((int)value);
    }

    public void writeInt32(int value)
    {
        writeInt(value);
    }

    // Writes a two-byte unsigned integer; only the low 16 bits of value are written.
    public void writeUInt16(int value)
    {
        writeShort((short)value);
    }

    public void writeUInt16(short value)
    {
        writeShort(value);
    }

    public void writeUInt(long value)
    {
        writeUInt32(value);
    }

    public void writeBytes(byte[] bytes)
    {
        write(bytes);
    }

    // Writes a four-byte unsigned integer held in a long; only the low 32 bits are written.
    public void writeUInt32(long value)
    {
        writeInt((int)value);
    }

    // Writes an eight-byte signed integer to this stream. The current position
    // of the stream is advanced by eight.
    public void writeLong(long value)
    {
        // Low word first, then the high word, giving eight little-endian bytes.
        writeInt(((long)(int)value));
        writeInt(((long)(int)(value >> 32)));
    }

    public void writeULong(long value)
    {
        writeInt(((long)(int)value));
        // The unsigned shift moves the high word down without sign extension, and writeInt(long)
        // then keeps those 32 bits.
        writeInt(value >>> 32);
    }

    // Writes a float to this stream. The current position of the stream
    // is advanced by four.
    //
    public void writeFloat(float value)
    {
        // Writes the IEEE 754 bit pattern, not a converted integer.
        writeInt(Float.floatToIntBits(value));
    }

    // Writes a double to this stream. The current position of the stream
    // is advanced by eight.
    //
    public void writeDouble(double value)
    {
        writeLong(Double.doubleToLongBits(value));
    }

    public void writeGuid(Decimal value)
    {
        // Each of the four 32-bit words from Decimal.toBits goes out little-endian, 16 bytes in
        // all.
        int[] words = Decimal.toBits(value);
        byte[] bytes = new byte[16];

        bytes[0] = (byte)words[0];
        bytes[1] = (byte)(words[0] >> 8);
        bytes[2] = (byte)(words[0] >> 16);
        bytes[3] = (byte)(words[0] >> 24);

        bytes[4] = (byte)words[1];
        bytes[5] = (byte)(words[1] >> 8);
        bytes[6] = (byte)(words[1] >> 16);
        bytes[7] = (byte)(words[1] >> 24);

        bytes[8] = (byte)words[2];
        bytes[9] = (byte)(words[2] >> 8);
        bytes[10] = (byte)(words[2] >> 16);
        bytes[11] = (byte)(words[2] >> 24);

        bytes[12] = (byte)words[3];
        bytes[13] = (byte)(words[3] >> 8);
        bytes[14] = (byte)(words[3] >> 16);
        bytes[15] = (byte)(words[3] >> 24);

        baseStream.write(bytes, 0, 16);
    }

    // Writes a length-prefixed string to this stream in the BinaryWriter's
    // current Encoding. This method first writes the byte length of the
    // encoded string as a 7-bit encoded integer, and then writes the
    // encoded characters to the stream in chunks.
    public void writeString(String value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
        }

        // The prefix is the encoded byte count, not the character count.
        int len = encoding.getByteCount(value);
        write7BitEncodedInt(len);

        if (charBuffer == null)
        {
            charBuffer = new byte[512];
            // The chunk size in characters is chosen so the worst-case encoding of a chunk fits in
            // the 512-byte buffer. At 4 bytes per character at most, a chunk is 128 characters.
            maxCharsPerBuffer = 512 / encoding.getMaxByteCount(1);
        }

        int totalCharsRemaining = value.length();
        int curPos = 0;

        // An empty string writes only the zero length prefix.
        while (totalCharsRemaining > 0)
        {
            int charsThisInvocation = totalCharsRemaining;

            if (charsThisInvocation > maxCharsPerBuffer)
            {
                charsThisInvocation = maxCharsPerBuffer;
                if (Character.isHighSurrogate(value.charAt(curPos + charsThisInvocation - 1)))
                {
                    charsThisInvocation--;
                }
            }

            int bytes = encoding.getBytes(value, curPos, charsThisInvocation, charBuffer, 0);

            baseStream.write(charBuffer, 0, bytes);

            totalCharsRemaining -= charsThisInvocation;
            curPos += charsThisInvocation;
        }
    }

    protected void write7BitEncodedInt(int value)
    {
        // Write out an int 7 bits at a time.  The high bit of the byte,
        // when on, tells reader to continue reading more bytes.
        do
        {
            // The mask makes the shift unsigned, so negative values end after five bytes instead
            // of looping.
            int shifted = (value >> 7) & 0x01FFFFFF; //unsigned right shift
            byte b = (byte)(value & ((byte)(0x7F)));
            if (shifted != 0)
            {
                // Sets the continuation bit. Example: 300 is written as AC 02.
                b = (byte)(b & 0xFF | (byte)(0x80));//or
            }
            writeByte(b);
            value = shifted;
        }
        while (value != 0);
    }
}
