package com.aspose.slides.internal.de;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;

/**
 * Streaming helpers.
 */
public class StreamUtils {
    /**
     * Chunk size for every overload below that takes no buffer size; StreamOptions also uses it as
     * its default buffer size.
     */
    public static final long BUFFER_SIZE = TypeCasts.toInt64Clamped(4096, 9);

    /**
     * Reads all bytes from {@code src} using {@link #BUFFER_SIZE}.
     *
     * @param src source stream
     * @return all bytes from the source
     */
    public static byte[] readAllBytes(ByteStream src) {
        return readAllBytes(src, BUFFER_SIZE);
    }

    /**
     * Reads all bytes from {@code src} using custom buffer size.
     *
     * @param src        source stream
     * @param bufferSize buffer size
     * @return all bytes from the source
     */
    public static byte[] readAllBytes(ByteStream src, long bufferSize) {
        return readToMemoryStream(src, bufferSize).toArray();
    }

    /**
     * Read all source to memory stream using {@link #BUFFER_SIZE}.
     *
     * @param src source
     * @return source as memory stream
     */
    public static MemoryStream readToMemoryStream(ByteStream src) {
        return readToMemoryStream(src, BUFFER_SIZE);
    }

    /**
     * Read all source to memory stream using custom buffer size.
     *
     * @param src        source
     * @param bufferSize buffer size
     * @return source as memory stream
     */
    public static MemoryStream readToMemoryStream(ByteStream src, long bufferSize) {
        // The handler writes through this one-element holder. The stream starts empty and grows as
        // chunks arrive.
        MemoryStream[] dst = new MemoryStream[1];
        dst[0] = new MemoryStream(0);

        readChunks(src, new ChunkHandler() {
            @Override
            public boolean handle(byte[] buffer, int count) {
                // Only the first count bytes of the shared buffer are valid. Returning true keeps
                // reading until the source yields a read of 0.
                dst[0].write(buffer, 0, count);
                return true;
            }
        }, bufferSize);

        return dst[0];
    }

    /**
     * Read source to chunk handler.
     *
     * @param src        source
     * @param handler    chunk handler
     * @param bufferSize buffer size
     * @return true if all data was readed
     */
    public static boolean readChunks(ByteStream src, ChunkHandler handler, long bufferSize) {
        boolean stopped = false;
        // One buffer is allocated here and reused for every read.
        byte[] buffer = new byte[(int) bufferSize];
        while (true) {
            int size = src.read(buffer, 0, buffer.length);

            // The handler sees every read, including the final zero-length one, before the end
            // check. A handler must therefore accept count 0.
            boolean next = handler.handle(buffer, size);
            if (!next) {
                stopped = true;
                break;
            }

            if (size == 0) {
                break;
            }
        }

        // False only when the handler asked to stop. Reaching a zero-length read gives true.
        return !stopped;
    }

    /**
     * Copy source to destination using {@link #BUFFER_SIZE}.
     *
     * @param src source stream
     * @param dst destination stream
     */
    public static void copy(ByteStream src, ByteStream dst) {
        copy(src, dst, BUFFER_SIZE);
    }

    /**
     * Copy source to destination using custom buffer size.
     *
     * @param src        source stream
     * @param dst        destination stream
     * @param bufferSize buffer size
     */
    public static void copy(ByteStream src, ByteStream dst, long bufferSize) {
        byte[] buffer = new byte[(int) bufferSize];

        while (true) {
            // A read of 0 bytes ends the copy. Only the bytes actually read are written.
            int size = src.read(buffer, 0, buffer.length);
            if (size == 0) {
                break;
            }
            dst.write(buffer, 0, size);
        }
    }

    /**
     * Receives chunks of read data; returning false stops reading.
     */
    public static abstract class ChunkHandler extends Delegate {
        /**
         * Processes a single chunk of data. Returns true to signal that reading should continue.
         *
         * @param buffer chunk buffer
         * @param count  size of the chunk
         * @return true to continue reading
         */
        public abstract boolean handle(byte[] buffer, int count);
    }
}
