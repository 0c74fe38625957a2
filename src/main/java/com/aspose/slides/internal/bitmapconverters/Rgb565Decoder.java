package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

/**
 * Writes an 8 bits per pixel palette buffer of format 0x30803 back into the locked area. A palette
 * bitmap takes the indices as they are; any other takes each index as a grey level, as
 * Rgb565BitmapConverter stores it.
 */
public class Rgb565Decoder extends IndexedConverterBase
{
    public Rgb565Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected void convertPixels()
    {
        final BufferedImage bitmap = getBitmap();
        final boolean indexed = bitmap.getColorModel() instanceof IndexColorModel;
        ByteArrayCursor samples = createRasterData(readSampleBytes());
        new PixelGridWalker(width, height, pixelFormat, rowAlignment, samples).walk(new PixelVisitor()
        {
            @Override
            public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor source)
            {
                int index = source.read() & 0xFF;
                if (indexed)
                {
                    bitmap.getRaster().setSample(x, y, 0, index);
                }
                else
                {
                    bitmap.setRGB(x, y, mapPixel(index));
                }
            }
        });
    }

    /**
     * The grey ARGB pixel for an index of a buffer without palette.
     */
    @Override
    protected int mapPixel(int pixel)
    {
        int grey = pixel * 255 / (getLevelCount() - 1);
        return 0xFF000000 | grey << 16 | grey << 8 | grey;
    }

    protected int getLevelCount()
    {
        return 256;
    }
}
