/*
 * Base for converters that read a locked image region into a new BitmapBuffer. createBuffer
 * validates the region and formats, then allocates pixelStride * rowAlignment bytes. Unless
 * skipConversion is set, it fills them by one of two routes. The subclass unpackRows runs when the
 * source and target format values match. Otherwise convertRows reads each pixel's ARGB through the
 * color model, passes it through mapPixel and stores it with writeSample. Invalid input ends in an
 * ArgumentException.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;
import com.aspose.slides.internal.bitmaplock.RasterAccessor;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class RasterConverterBase extends RasterAccessor implements LayerCollection
{
    protected RasterConverterBase(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    public BitmapBuffer createBuffer(boolean skipConversion)
    {
        validate();

        // Java zero-fills new arrays, so with skipConversion the returned buffer holds only zeros.
        byte[] rowData = new byte[pixelStride * rowAlignment];

        if (skipConversion == false)
        {
            // getSourceWidth and getHeight are the source and target format values that validate
            // checks. When they are equal, the subclass copies rows directly; otherwise every
            // pixel is converted.
            if (this.getSourceWidth() == this.getHeight())
            {
                unpackRows(rowData);
            }
            else
            {
                convertRows(rowData);
            }
        }

        return new BitmapBuffer(pixelFormat, rowAlignment, this.getHeight(), pixelStride, 0, rowData);
    }

    abstract protected void unpackRows(byte[] rowData);

    protected void convertRows(byte[] rowData)
    {
        BufferedImage bitmap = this.getBitmap();
        final ColorModel colorModel = bitmap.getColorModel();
        final WritableRaster raster = bitmap.getRaster();
        // One data-element array is allocated here and reused by getDataElements for every pixel,
        // instead of one allocation per pixel.
        final Object pixelBuffer = createPixelBuffer(raster);

        createPixelWalker(rowData).walk(new PixelVisitor()
        {
            @Override
            public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor dest)
            {
                Object pixelData = raster.getDataElements(x, y, pixelBuffer);
                // getRGB returns the pixel in the default ARGB layout 0xAARRGGBB, so mapPixel does
                // not depend on how the image stores its samples.
                int pixel = colorModel.getRGB(pixelData);
                pixel = mapPixel(pixel);
                writeSample(pixel, dest);
            }
        });
    }

    abstract protected void writeSample(int sample, ByteArrayCursor destData);

    abstract protected int mapPixel(int pixel);

    protected void validate()
    {
        // Rejects negative starts, zero sizes and regions that run past the source. For example,
        // width 10 with pixelFormat 100 on a 100-pixel source fails because 110 > 100.
        if (width < 0 || height < 0
            || pixelFormat < 1 || rowAlignment < 1
            || width + pixelFormat > source.getWidth()
            || height + rowAlignment > source.getHeight())
        {
            fail();
        }

        int targetFormat = this.getHeight();
        int srcFormat = this.getSourceWidth();

        // A target format of 1052676 is refused when the source format differs and hasAlphaChannel
        // holds for getWidth6().
        if (srcFormat != 1052676 && targetFormat == 1052676 && hasAlphaChannel(this.getWidth6()))
            fail();

        if (this.getWidth6() == 4)
            fail();

        // These target format values are rejected no matter which source format is used.
        if (targetFormat == 131072 ||
            targetFormat == 2097152 ||
            targetFormat == 262144 ||
            targetFormat == 0 ||
            targetFormat == 1048576 ||
            targetFormat == 65536 ||
            targetFormat == 15 ||
            targetFormat == 524288)
        {
            fail();
        }
    }

    private void fail()
    {
        // Every validation failure throws this one message.
        throw new ArgumentException("Parameter 'format' is not valid");
    }
}
