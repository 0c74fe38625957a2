package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;

import java.awt.image.BufferedImage;

/**
 * Writes a 32 bits per pixel buffer (blue, green, red, alpha per pixel) back into the locked area:
 * 0x22009 is taken as opaque, 0xE200B as premultiplied.
 */
public class ByteDirectDecoder extends IndexedConverterBase
{
    public ByteDirectDecoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected void convertPixels()
    {
        final BufferedImage bitmap = getBitmap();
        ByteArrayCursor samples = createRasterData(readSampleBytes());
        new PixelGridWalker(width, height, pixelFormat, rowAlignment, samples).walk(new PixelVisitor()
        {
            @Override
            public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor source)
            {
                bitmap.setRGB(x, y, mapPixel(readPixel(source)));
            }
        });
    }

    /**
     * Reads blue, green, red and alpha; 0x22009 is taken as opaque, 0xE200B as premultiplied.
     */
    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int b = source.read() & 0xFF;
        int g = source.read() & 0xFF;
        int r = source.read() & 0xFF;
        int a = source.read() & 0xFF;
        int format = getHeight();
        if (format == ByteDirectBitmapConverter.FORMAT_RGB32)
        {
            a = 0xFF;
        }
        int argb = a << 24 | r << 16 | g << 8 | b;
        return format == ByteDirectBitmapConverter.FORMAT_PARGB32 ? ByteDirectBitmapConverter.unpremultiply(argb) : argb;
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return pixel;
    }
}
