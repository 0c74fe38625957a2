package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 64 bits per pixel buffer of format 0x34400D: blue, green, red and
 * alpha, each widened to 16 bits and stored low byte first.
 */
public class Pbgra32BitmapConverter extends Gray16BitmapConverter
{
    public Pbgra32BitmapConverter(ArcPath image, LockInfo source)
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
        writeChannel((byte) sample, destData);
        writeChannel((byte) (sample >> 8), destData);
        writeChannel((byte) (sample >> 16), destData);
        writeChannel((byte) (sample >>> 24), destData);
    }
}
