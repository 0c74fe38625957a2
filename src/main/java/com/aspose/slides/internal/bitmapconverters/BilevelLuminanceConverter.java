/*
 * Packs a locked region of an image into one-bit-per-pixel rows for a new buffer. When width is a
 * multiple of 8, whole rows are copied byte by byte from the image's backing byte array. Otherwise
 * a pixel walker visits each pixel, reads raster band 0 and writes it through a BitCursor. The
 * base class's convertRows path calls mapPixel, which yields 1 only for pixels that are bright on
 * average and not matched by isChromatic.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.BitCursor;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class BilevelLuminanceConverter extends RasterConverterBase
{
    private final double redWeight = 0.212655;
    private final double greenWeight = 0.715158;
    private final double blueWeight = 0.072187;

    public BilevelLuminanceConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    protected void unpackRows(byte[] rowData)
    {
        // A byte-aligned start lets whole source bytes be copied without bit shifting. The
        // overload takes width and height as the starting x and y, pixelFormat as the row length
        // in bits, and rowAlignment as the row count.
        if (width % 8 == 0)
        {
            unpackRows(rowData, width, height, pixelFormat, rowAlignment);
            return;
        }

        final WritableRaster raster = getRaster();

        createPixelWalker(rowData).walk(new PixelVisitor()
        {
            @Override
            public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor dest)
            {
                // Only band 0 is read, and writeSample passes the value to the cursor as a byte
                // without any thresholding.
                int sample = raster.getSample(x, y, 0);
                writeSample(sample, dest);
            }
        });
    }

    private void unpackRows(byte[] destRasterData, int x, int y, int pixelFormat, int rowAlignment)
    {
        // Reads the image's backing array directly, so the cast requires a DataBufferByte; any
        // other buffer type throws ClassCastException.
        byte[] sourceRasterData = ((DataBufferByte)getDataBuffer()).getData();

        // Source rows are packed at one bit per pixel, so a 100-pixel-wide bitmap has ceil(100 /
        // 8) = 13 bytes per row.
        int sourceStride = (int)Math.ceil(this.getBitmap().getWidth() / 8f);
        int destStride = (int)Math.ceil(pixelFormat / 8f);
        // offByte is the number of valid bits in the last byte of each copied row; 13 bits gives
        // destStride 2 and offByte 5.
        int offByte = pixelFormat % 8;
        int sourceOffset = x / 8 + y * sourceStride;
        int destOffset = 0;

        for (int row = 0; row < rowAlignment; row++)
        {
            if (offByte == 0)
            {
                System.arraycopy(sourceRasterData, sourceOffset, destRasterData, destOffset, destStride);
            }
            else
            {
                System.arraycopy(sourceRasterData, sourceOffset, destRasterData, destOffset, destStride - 1);
                // Only the high offByte bits of the final partial byte are kept. With offByte 5
                // the mask is (0xFF << 3) & 0xFF = 0xF8, which clears the three trailing bits.
                destRasterData[destOffset + destStride - 1] =
                    (byte)(sourceRasterData[sourceOffset + destStride - 1] & (0xFF << (8 - offByte) & 0xFF));
            }

            sourceOffset += sourceStride;
            // The destination advances by scanlineStride plus the bytes just written, so
            // scanlineStride acts as extra spacing between rows.
            destOffset += this.scanlineStride + destStride;
        }
    }

    @Override protected ByteArrayCursor createRasterData(byte[] destData)
    {
        return new BitCursor(pixelFormat, scanlineStride, destData);
    }

    @Override
    protected void writeSample(int sample, ByteArrayCursor dest)
    {
        dest.write((byte)sample);
    }

    private boolean isChromatic(int r, int g, int b)
    {
        // Matches when one channel is below 176 and the other two are below 128 and 96, in either
        // order; for example (150, 100, 80) matches.
        return (r < 176 && g < 128 && b < 96) ||
            (r < 176 && g < 96 && b < 128) ||
            (b < 176 && g < 128 && r < 96) ||
            (b < 176 && g < 96 && r < 128) ||
            (g < 176 && r < 128 && b < 96) ||
            (g < 176 && r < 96 && b < 128);
    }

    private float average(int r, int g, int b)
    {
        return (float)(r + g + b) / 3f;
    }

    @Override
    protected int mapPixel(int pixel)
    {
        int r = (pixel >> 16) & 0xFF;
        int g = (pixel >> 8) & 0xFF;
        int b = pixel & 0xFF;

        // (200, 200, 200) averages above 127 and is not chromatic, so it maps to 1. (175, 127, 95)
        // averages about 132 but is chromatic, so it maps to 0, as does any pixel averaging 127 or
        // less.
        int bit = (average(r, g, b) > 127f) ? 1 : 0;
        if (bit == 1 && !isChromatic(r, g, b))
        {
            bit = 1;
        }
        else
        {
            bit = 0;
        }

        return bit;
    }
}
