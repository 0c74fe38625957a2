package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 64 bits per pixel buffer of format 0x1C400E: as
 * Pbgra32BitmapConverter, with the colour channels premultiplied by alpha.
 */
public class Rgba64BitmapConverter extends Pbgra32BitmapConverter
{
    public Rgba64BitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    protected void unpackRows(byte[] rowData)
    {
        convertRows(rowData);
    }

    @Override
    protected void writeSample(int sample, ByteArrayCursor destData)
    {
        super.writeSample(ByteDirectBitmapConverter.premultiply(sample), destData);
    }
}
