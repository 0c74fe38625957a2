/*
 * Caches a one-pass byte stream lazily behind a data source. ensureLoaded asks the memory policy
 * whether a prefix may be read into memory. If reading stops within the limit it keeps a
 * byte-array source; otherwise it hands that prefix and the rest of the stream to a temp-file
 * buffer, falling back to memory when the temp file fails and the policy allowed memory. getBytes,
 * getStream and getLength delegate to the cached source, and dispose releases it.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.storage.DataSourceFactory;
import com.aspose.slides.internal.de.StreamManager;
import com.aspose.slides.internal.de.StreamOptions;
import com.aspose.slides.internal.storage.StorageException;
import com.aspose.slides.internal.de.StreamUtils;

public class CachedStream implements DataSource {
    private final StreamManager.MemoryCheck policy;
    private final ByteStream source;
    private final StreamOptions sourceData;
    /**
     * Null until the first load and again after dispose; it holds either a byte-array source or a
     * TempFileBuffer.
     */
    private DataSource cached;

    public CachedStream(ByteStream source, StreamOptions sourceData, StreamManager.MemoryCheck policy) {
        this.source = source;
        this.sourceData = sourceData;
        this.policy = policy;
    }

    @Override
    public final byte[] getBytes() {
        // With no cache yet, the whole remaining stream is read into a byte array here, without
        // consulting the memory policy or temp files.
        if (cached == null) {
            cached = DataSourceFactory.fromBytes(StreamUtils.readAllBytes(source, sourceData.getBufferSize()));
            return cached.getBytes();
        }
        return cached.getBytes();
    }

    @Override
    public final ByteStream getStream() {
        ensureLoaded();
        return cached.getStream();
    }

    @Override
    public final long getLength() {
        // Zero until getBytes or ensureLoaded has filled the cache, since the length comes from
        // the cached source.
        return cached == null ? 0 : cached.getLength();
    }

    @Override
    public final void dispose() {
        if (cached != null) {
            cached.dispose();
            cached = null;
        }
    }

    public final void ensureLoaded() {
        if (cached == null) {
            byte[] buffer = null;

            // Step 1: Check if the policy allows reading a prefix into memory
            boolean shouldReadPrefix = policy.check(this, sourceData.getMemoryLimit());
            // A single-element array lets readPrefix hand back the prefix bytes alongside its
            // boolean result.
            byte[][] bufferHolder = {buffer};
            // When the policy refuses, no prefix is read and the buffer stays null. On a false
            // result, any prefix already read is kept in the buffer and passed to the temp-file
            // path below, so those bytes are not lost from the output.
            boolean readSuccess = shouldReadPrefix && readPrefix(sourceData.getMemoryLimit(), bufferHolder);
            buffer = bufferHolder[0]; // The prefix is returned through the array

            // Step 2: If buffer ready, use byte array cache
            if (readSuccess) {
                cached = DataSourceFactory.fromBytes(buffer);
            } else {
                // Step 3: Try to create temp file
                TempFileBuffer tempBuffer = new TempFileBuffer(sourceData, source, buffer);
                try {
                    tempBuffer.materialize();
                    cached = tempBuffer;
                } catch (StorageException ex) {
                    // Temp file creation failed
                    tempBuffer.dispose();
                    sourceData.getErrorHandler().warning(ex.toString());

                    // Fall back to memory only if the policy allows it
                    if (!shouldReadPrefix) {
                        // With no memory allowance there is no in-memory fallback, so the inner
                        // cause is rethrown unchecked.
                        throw new java.lang.RuntimeException(ex.getInnerException());
                    }

                    // Read the rest of the source into memory
                    cached = appendSource(buffer, source);
                } catch (java.lang.RuntimeException e) {
                    // Other errors
                    tempBuffer.dispose();
                    // Disposing first deletes any temp file that was already created before the
                    // error propagates.
                    throw e;
                }
            }
        }
    }

    /**
     * Produces one in-memory source holding the prefix followed by everything left in the stream;
     * a 4 KB prefix and 6 KB remaining give a single 10 KB array.
     */
    private DataSource appendSource(byte[] initial, ByteStream stream) {
        MemoryStream memoryStream = new MemoryStream();
        try {
            if (initial != null) {
                memoryStream.write(initial, 0, initial.length);
            }
            byte[] rest = StreamUtils.readAllBytes(stream, sourceData.getBufferSize());
            memoryStream.write(rest, 0, rest.length);
            return DataSourceFactory.fromBytes(memoryStream.toArray());
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    /**
     * Reads chunks of the configured buffer size into memory, stopping when the handler sees the
     * running total exceed the limit, and stores the bytes read in out[0] even when it stops
     * early. The zero check uses the smaller of the limit and the buffer size, so a zero memory
     * limit or zero buffer size returns false without reading; the handler itself compares against
     * the full limit.
     */
    private boolean readPrefix(final long limit, final byte[][] out) {
        out[0] = null;
        final long limit_ = limit < sourceData.getBufferSize() ? limit : sourceData.getBufferSize();
        if (limit_ == 0)
            return false;
        final MemoryStream[] memory = new MemoryStream[] { new MemoryStream() };
        try {
            final boolean result = StreamUtils.readChunks(source, new StreamUtils.ChunkHandler() {
                @Override
                public boolean handle(byte[] chunk, int count) {
                    // An empty chunk is skipped and does not stop reading.
                    if (count == 0)
                        return true;
                    memory[0].write(chunk, 0, count);
                    // With limit 100 and 64-byte chunks, the first chunk gives 64 ≤ 100 and
                    // reading continues; the second gives 128 > 100 and reading stops, leaving 128
                    // bytes in the prefix, so the prefix can overrun the limit by up to one chunk.
                    return TypeCasts.toInt64Clamped(memory[0].getLength(), 11) <= limit;
                }
            }, sourceData.getBufferSize());
            out[0] = memory[0].toArray();
            return result;
        } finally {
            if (memory[0] != null)
                memory[0].dispose();
        }
    }
}
