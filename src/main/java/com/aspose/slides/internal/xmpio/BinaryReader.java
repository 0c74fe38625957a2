package com.aspose.slides.internal.xmpio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Holds the text encoding that readString uses to decode raw bytes.
 */
public class BinaryReader
{
    private final Encoding2 encoding;

    public BinaryReader(Encoding2 encoding)
    {
        if (encoding == null)
        {
            throw new ArgumentNullException("encoding");
        }

        this.encoding = encoding;
    }

    /** 
     Reads bytes from the stream.

     @param input The input stream.
     @param count The count of bytes.
     @return The array of bytes.

    */
    public final byte[] readBytes(ByteStream input, int count)
    {
        if (input == null)
        {
            throw new ArgumentNullException("input");
        }

        // A negative count fails when the array is created; a count of 0 asks the stream for
        // nothing.
        byte[] bytes = new byte[count];
        // One read call must return all count bytes. A short read, for example at the end of the
        // stream, throws instead of being retried.
        if (input.read(bytes, 0, count) != bytes.length)
        {
            throw new TiffFormatException2("Invalid bytes count.");
        }
        return bytes;
    }

    /** 
     Reads a string from the undelying stream.

     @param input The intput stream.
     @param count The count of bytes to read.
     @return The string.

    */
    public final String readString(ByteStream input, int count)
    {
        if (input == null)
        {
            throw new ArgumentNullException("input");
        }

        byte[] value = readBytes(input, count);
        // Every byte read is decoded with the encoding given to the constructor.
        return encoding.getString(value, 0, value.length);
    }
}
