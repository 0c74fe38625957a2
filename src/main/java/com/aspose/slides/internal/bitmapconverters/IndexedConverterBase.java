package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.bitmaplock.RasterAccessor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.interop.PixelBuffers;

/**
 * Base for decoders that write the bytes of a locked buffer back into the bitmap. Only a lock
 * taken for writing is written back.
 */
public abstract class IndexedConverterBase extends RasterAccessor implements Presentation
{
    protected final BitmapBuffer buffer;

    protected IndexedConverterBase(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source);
        this.buffer = buffer;
    }

    @Override
    public void flush()
    {
        if (hasMaskFlag(getWidth6()))
        {
            convertPixels();
        }
    }

    /**
     * Converts the buffer's samples into the bitmap's pixels.
     */
    protected abstract void convertPixels();

    protected abstract int mapPixel(int pixel);

    /**
     * Reads one pixel at the cursor as ARGB; the base reads a single sample and maps it.
     */
    protected int readPixel(ByteArrayCursor source)
    {
        return mapPixel(source.read() & 0xFF);
    }

    /**
     * The buffer's bytes as the caller left them: stride times height.
     */
    protected byte[] readSampleBytes()
    {
        byte[] data = new byte[buffer.getStride() * buffer.getHeight()];
        PixelBuffers.copy(buffer.getScan0(), data, 0, data.length);
        return data;
    }
}
