/*
 * Chooses the object that writes buffered sample data back into an image and returns it as a
 * Presentation, keyed on the pixel-format value from LockInfo. The case labels and the two extra
 * tests match ImageConverterFactory: IndexColorModel for 8207, and a byte-typed DataBuffer for
 * three values. Each result is built with the BitmapBuffer whose data it will write. Unlisted
 * values throw ArgumentException.
 */
package com.aspose.slides.internal.decoderfactory;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.bitmapconverters.Argb1555Decoder;
import com.aspose.slides.internal.bitmapconverters.Bgr24Decoder;
import com.aspose.slides.internal.bitmapconverters.Bgr565Decoder;
import com.aspose.slides.internal.bitmapconverters.Bgra32Decoder;
import com.aspose.slides.internal.bitmapconverters.ByteDirectDecoder;
import com.aspose.slides.internal.bitmapconverters.GlyphWriter;
import com.aspose.slides.internal.bitmapconverters.GrayscaleDecoder;
import com.aspose.slides.internal.bitmapconverters.Indexed1Decoder;
import com.aspose.slides.internal.bitmapconverters.MonochromeBitmapConverter;
import com.aspose.slides.internal.bitmapconverters.PackedDecoder;
import com.aspose.slides.internal.bitmapconverters.Pbgra32Decoder;
import com.aspose.slides.internal.bitmapconverters.Presentation;
import com.aspose.slides.internal.bitmapconverters.Rgb48BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Rgb565Decoder;
import com.aspose.slides.internal.bitmapconverters.Rgba64Decoder;
import com.aspose.slides.internal.bitmapconverters.ShapeCollection;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.DataBuffer;

public class ImageDecoderFactory
{
    public Presentation createDecoder(ArcPath image, LockInfo raster, BitmapBuffer buffer)
    {
        // Despite its name, raster is the LockInfo, and only its pixel format is read here.
        switch (raster.getPixelFormat())
        {
            case 8207:
                // A palette color model selects GlyphWriter; any other color model selects
                // GrayscaleDecoder.
                if (image.getBitmap().getColorModel() instanceof java.awt.image.IndexColorModel)
                {
                    return new GlyphWriter(image, raster, buffer);
                }
                else
                {
                    return new GrayscaleDecoder(image, raster, buffer);
                }
            case 135173:
                return new Bgr24Decoder(image, raster, buffer);
            case 135174:
                return new Bgra32Decoder(image, raster, buffer);
            case 137224:
                return new Indexed1Decoder(image, raster, buffer);
            case 139273:
            case 925707:
            case 2498570:
                // Byte-typed storage gets ByteDirectDecoder; every other data type gets
                // PackedDecoder.
                if (image.getBitmap().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE)
                {
                    return new ByteDirectDecoder(image, raster, buffer);
                }
                else
                {
                    return new PackedDecoder(image, raster, buffer);
                }
            case 196865:
                // This decoder writes packed one-bit samples into band 0 of the image raster.
                return new MonochromeBitmapConverter(image, raster, buffer);
            case 197634:
                return new Bgr565Decoder(image, raster, buffer);
            case 198659:
                return new Rgb565Decoder(image, raster, buffer);
            case 397319:
                return new Argb1555Decoder(image, raster, buffer);
            case 1052676:
                return new ShapeCollection(image, raster, buffer);
            case 1060876:
                // This value is decoded as six-byte pixels by Rgb48BitmapConverter, while
                // ImageConverterFactory pairs the same value with Gray16BitmapConverter.
                return new Rgb48BitmapConverter(image, raster, buffer);
            case 1851406:
                return new Rgba64Decoder(image, raster, buffer);
            case 3424269:
                return new Pbgra32Decoder(image, raster, buffer);

        }

        // Only format values with no case above reach this line.
        throw new ArgumentException("Parameter is not valid");
    }

}
