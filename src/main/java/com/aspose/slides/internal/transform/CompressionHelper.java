/*
 * Compresses and decompresses byte arrays and streams by wrapping a stream in a codec chosen by
 * method number: 0 selects CompressionStream, 1 selects CurveSegmenter, and anything else throws
 * InvalidOperationException. The array methods wrap their input in a MemoryStream and dispose it
 * afterwards. The copy and write methods return how far the destination position advanced.
 */
package com.aspose.slides.internal.transform;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.compression.CompressionStream;
import com.aspose.slides.internal.compression.CurveSegmenter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class CompressionHelper
{
    public static byte[] decompress(byte[] data, int length, int method)
    {
        MemoryStream stream = new MemoryStream(data);
        try
        {
            return decompressStream(stream, length, method);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    public static byte[] decompressStream(ByteStream stream, int length, int method)
    {
        // A length of 0 falls back to the input stream's length; the value only goes to the output
        // MemoryStream's constructor and does not bound the copy here.
        if (length == 0)
            length = (int)stream.getLength();
        MemoryStream memory = new MemoryStream(length);

        // Direction 1 (decompressing) wraps the source, so copying out of the codec yields the
        // decoded bytes.
        ByteStream codec = createCodec(method, stream, 1);
        try
        {
            StreamUtils.copyStream(codec, memory);
        }
        finally
        {
            if (codec != null)
                codec.dispose();
        }

        return memory.toArray();
    }

    public static byte[] compress(byte[] data, int method)
    {
        MemoryStream stream = new MemoryStream(data);
        try
        {
            return compressStream(stream, method);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    public static byte[] compressStream(ByteStream stream, int method)
    {
        MemoryStream memory = new MemoryStream();
        try
        {
            copyCompressed(stream, memory, method);
            // The array is taken before the finally block disposes memory.
            return memory.toArray();
        }
        finally
        {
            if (memory != null)
                memory.dispose();
        }
    }

    public static int copyCompressed(ByteStream source, ByteStream destination, int method)
    {
        int start = (int)destination.getPosition();
        // createCodec runs outside the try, so an unknown method throws before anything needs
        // disposing.
        ByteStream codec = createCodec(method, destination, 0);
        try
        {
            StreamUtils.copyStream(source, codec);
        }
        finally
        {
            if (codec != null)
                codec.dispose();
        }

        // The position is read after the codec is disposed, so bytes it writes on dispose are
        // counted; for example, starting at 100 and ending at 160 returns 60.
        return (int)destination.getPosition() - start;
    }

    public static int writeCompressed(byte[] arr, int offset, int length, ByteStream destination, int method)
    {
        int start = (int)destination.getPosition();
        ByteStream codec = createCodec(method, destination, 0);
        try
        {
            codec.write(arr, offset, length);
        }
        finally
        {
            if (codec != null)
                codec.dispose();
        }

        return (int)destination.getPosition() - start;
    }

    // direction 0 is used for compressing, 1 for decompressing
    private static ByteStream createCodec(int method, final ByteStream stream, int direction)
    {
        switch (method)
        {
            case 0:
                return new CompressionStream(stream, direction, true);
            case 1:
                return new CurveSegmenter(stream, direction, true);
            default:
                throw new InvalidOperationException("Unknown compression method specified.");
        }
    }
}
