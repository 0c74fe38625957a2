/*
 * Chooses the converter that reads a locked image region into a buffer, keyed on the pixel-format
 * value from LockInfo. Most values map to one fixed class. 8207 further splits on whether the
 * bitmap uses an IndexColorModel, and three values split on whether the raster's DataBuffer stores
 * bytes. Its case labels match ImageDecoderFactory's one for one. Any other value throws
 * ArgumentException.
 */
package com.aspose.slides.internal.converterfactory;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.bitmapconverters.Argb1555BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Bgr24BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Bgr565BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Bgra32BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.BilevelLuminanceConverter;
import com.aspose.slides.internal.bitmapconverters.ByteDirectBitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Cmyk32BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Gray16BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.GrayscaleBitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Indexed1BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.IndexedBitmapConverter;
import com.aspose.slides.internal.bitmapconverters.LayerCollection;
import com.aspose.slides.internal.bitmapconverters.PackedBitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Pbgra32BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Rgb565BitmapConverter;
import com.aspose.slides.internal.bitmapconverters.Rgba64BitmapConverter;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.DataBuffer;

public class ImageConverterFactory
{
    public LayerCollection createConverter(ArcPath image, LockInfo source)
    {
        // The switch has no default branch; unmatched values leave it and reach the throw after
        // it.
        switch (source.getPixelFormat())
        {
            case 8207:
                // The same format value can be backed by a palette or by plain samples, so the
                // bitmap's color model decides which converter is used.
                if (image.getBitmap().getColorModel() instanceof java.awt.image.IndexColorModel)
                {
                    return new IndexedBitmapConverter(image, source);
                }
                else
                {
                    return new GrayscaleBitmapConverter(image, source);
                }
            case 135173:
                return new Bgr24BitmapConverter(image, source);
            case 135174:
                return new Bgra32BitmapConverter(image, source);
            case 137224:
                return new Indexed1BitmapConverter(image, source);
            case 139273:
            case 925707:
            case 2498570:
                // For these three values the raster's storage type decides. TYPE_BYTE goes to
                // ByteDirectBitmapConverter, and any other type, such as TYPE_INT, goes to
                // PackedBitmapConverter.
                if (image.getBitmap().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE)
                {
                    return new ByteDirectBitmapConverter(image, source);
                }
                else
                {
                    return new PackedBitmapConverter(image, source);
                }
            case 196865:
                // The decoder factory maps this value to MonochromeBitmapConverter, which writes
                // the packed bits back into the image.
                return new BilevelLuminanceConverter(image, source);
            case 197634:
                return new Bgr565BitmapConverter(image, source);
            case 198659:
                return new Rgb565BitmapConverter(image, source);
            case 397319:
                return new Argb1555BitmapConverter(image, source);
            case 1052676:
                return new Cmyk32BitmapConverter(image, source);
            case 1060876:
                return new Gray16BitmapConverter(image, source);
            case 1851406:
                return new Rgba64BitmapConverter(image, source);
            case 3424269:
                return new Pbgra32BitmapConverter(image, source);

        }

        // Only format values with no case above reach this line.
        throw new ArgumentException("Parameter is not valid");
    }
}
