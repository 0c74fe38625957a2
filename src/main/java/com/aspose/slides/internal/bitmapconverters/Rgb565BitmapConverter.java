package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;

import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

/**
 * Copies a locked area into an 8 bits per pixel palette buffer of format 0x30803. A bitmap of the
 * same format gives its indices as they are; other pixels take the nearest entry of the bitmap's
 * palette, or their luminance when the bitmap has none.
 */
public class Rgb565BitmapConverter extends RasterConverterBase
{
    public Rgb565BitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    protected void unpackRows(byte[] rowData)
    {
        final WritableRaster raster = getRaster();
        createPixelWalker(rowData).walk(new PixelVisitor()
        {
            @Override
            public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor dest)
            {
                writeSample(raster.getSample(x, y, 0), dest);
            }
        });
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return nearestIndex(getBitmap().getColorModel(), pixel, 256);
    }

    @Override
    protected void writeSample(int sample, ByteArrayCursor destData)
    {
        destData.write((byte) sample);
    }

    /**
     * The index of the palette entry closest to the ARGB pixel among the first indexCount
     * entries; without a palette, the pixel's luminance scaled to indexCount levels.
     */
    static int nearestIndex(ColorModel colorModel, int argb, int indexCount)
    {
        if (!(colorModel instanceof IndexColorModel))
        {
            return Cmyk32BitmapConverter.luminance(argb) * (indexCount - 1) / 255;
        }
        IndexColorModel palette = (IndexColorModel) colorModel;
        int count = Math.min(indexCount, palette.getMapSize());
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < count; i++)
        {
            int entry = palette.getRGB(i);
            long dr = (entry >> 16 & 0xFF) - (argb >> 16 & 0xFF);
            long dg = (entry >> 8 & 0xFF) - (argb >> 8 & 0xFF);
            long db = (entry & 0xFF) - (argb & 0xFF);
            long da = (entry >>> 24) - (argb >>> 24);
            long distance = dr * dr + dg * dg + db * db + da * da;
            if (distance < bestDistance)
            {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }
}
