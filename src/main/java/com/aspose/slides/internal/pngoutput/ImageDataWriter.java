package com.aspose.slides.internal.pngoutput;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RowProcessor;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.pngchunks.DataChunk;

import java.util.zip.Deflater;

/**
 * Last stage of the PNG encoder: compresses the filtered scanlines it is given into one zlib
 * stream and writes that stream as IDAT chunks of at most the given size. finish must be called
 * once after the last row.
 */
public class ImageDataWriter implements RowProcessor {
    /**
     * Chunk size used when the given maximum is not positive.
     */
    private static final int DEFAULT_CHUNK_SIZE = 8192;

    private final StreamWriter writer;
    private final Deflater deflater = new Deflater();
    private final byte[] chunk;
    private int chunkLength;

    public ImageDataWriter(StreamWriter writer, int maxChunkSize) {
        this.writer = writer;
        this.chunk = new byte[maxChunkSize > 0 ? maxChunkSize : DEFAULT_CHUNK_SIZE];
    }

    @Override
    public void processRawBytes(IntRectangle rect, byte[] buffer, IntPoint2 start, IntPoint2 end) {
        // The buffer is one whole scanline: filter type byte followed by the row bytes.
        deflater.setInput(buffer, 0, buffer.length);
        while (!deflater.needsInput()) {
            drain();
        }
    }

    /**
     * Ends the zlib stream and writes the remaining data as the last IDAT chunk.
     */
    public void finish() {
        deflater.finish();
        while (!deflater.finished()) {
            drain();
        }
        deflater.end();
        if (chunkLength > 0) {
            writeChunk();
        }
    }

    private void drain() {
        chunkLength += deflater.deflate(chunk, chunkLength, chunk.length - chunkLength);
        if (chunkLength == chunk.length) {
            writeChunk();
        }
    }

    private void writeChunk() {
        byte[] data = new byte[chunkLength];
        System.arraycopy(chunk, 0, data, 0, chunkLength);
        DataChunk idat = new DataChunk();
        idat.setData(data);
        idat.write(writer);
        chunkLength = 0;
    }
}
