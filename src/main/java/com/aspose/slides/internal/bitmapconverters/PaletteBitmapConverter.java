/*
 * Abstract base that decodes sample bytes into an image. It pairs a RasterCursor over the target
 * bitmap with a byte cursor over the buffered samples, and a RegionIterator drives a
 * subclass-supplied callback over the region. Each subclass decides in getPixelOperation how many
 * source bytes a pixel consumes and which samples it writes, while mapPixel stays the identity.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.RasterCursor;
import com.aspose.slides.internal.imaging4.RegionIterator;
import com.aspose.slides.internal.imaging4.RegionIterator.RegionCallback;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.BufferedImage;

public abstract class PaletteBitmapConverter extends IndexedConverterBase
{
    protected PaletteBitmapConverter(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected void convertPixels()
    {
        BufferedImage bitmap = this.getBitmap();

        // Both cursors and the iterator share the same region values, width, height, pixelFormat
        // and rowAlignment, so source and destination advance in step.
        RasterCursor destData = new RasterCursor(width, height, pixelFormat, rowAlignment, bitmap);
        byte[] sourceData = this.readSampleBytes();

        ByteArrayCursor srcData = this.createRasterData(sourceData);
        RegionIterator bitmapIterator = new RegionIterator(
            width, height, pixelFormat, rowAlignment, destData, srcData);

        // The callback is fetched once per conversion and handed to forEach.
        bitmapIterator.forEach(this.getPixelOperation());
    }

    abstract protected RegionCallback getPixelOperation();

    @Override
    protected int mapPixel(int pixel)
    {
        return pixel;
    }
}
