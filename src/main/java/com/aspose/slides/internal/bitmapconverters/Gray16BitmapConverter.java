package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 48 bits per pixel buffer of format 0x10300C: blue, green and red,
 * each widened to 16 bits and stored low byte first.
 */
public class Gray16BitmapConverter extends BitmapConverterBase
{
    public Gray16BitmapConverter(ArcPath image, LockInfo source)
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
    }

    void writeChannel(byte channel, ByteArrayCursor destData)
    {
        byte[] samples = encodeSample(channel);
        destData.write(samples[0]);
        destData.write(samples[1]);
    }
}
