/*
 * Writes packed one-bit-per-pixel sample data from a BitmapBuffer back into an image's raster.
 * convertPixels reads the sample bytes, then copies whole rows into the backing byte array when
 * width is a multiple of 8. Otherwise it walks every pixel with a BitCursor and stores each value
 * in band 0 at that pixel. mapPixel turns a sample into opaque black for 0 and opaque white for
 * anything else.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.BitCursor;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.PixelGridWalker;
import com.aspose.slides.internal.imaging4.PixelGridWalker.PixelVisitor;
import com.aspose.slides.internal.bitmaplock.LockInfo;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class MonochromeBitmapConverter extends IndexedConverterBase
{
    /**
     * Packed ARGB ints are computed once and then returned by mapPixel.
     */
    private static final int blackColor = ArgbColor.fromArgb(0xFF, 0x00, 0x00, 0x00).toArgb();
    private static final int whiteColor = ArgbColor.fromArgb(0xFF, 0xFF, 0xFF, 0xFF).toArgb();

    public MonochromeBitmapConverter(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected void convertPixels()
    {
        byte[] sourceData = this.readSampleBytes();
        // A byte-aligned start allows whole-byte row copies; any other start needs per-pixel
        // writes.
        if (width % 8 == 0)
        {
            copyPackedRows(sourceData);
        }
        else
        {
            WritableRaster raster = this.getRaster();
            ByteArrayCursor bitmapData = this.createRasterData(sourceData);

            PixelGridWalker pixelWalker = new PixelGridWalker(
                width, height, pixelFormat, rowAlignment, bitmapData);

            PixelVisitor visitor = new PixelVisitor()
            {
                @Override
                public void visit(int byteX, int byteY, int x, int y, ByteArrayCursor source)
                {
                    // Each read yields one pixel's value from the bit cursor, which is stored
                    // unchanged in band 0 at (x, y).
                    byte sample = source.read();
                    raster.setSample(x, y, 0, sample);
                }
            };

            pixelWalker.walk(visitor);
        }
    }

    private void copyPackedRows(byte[] sourceData)
    {
        // The cast requires the image to be backed by a DataBufferByte; any other buffer type
        // throws ClassCastException.
        byte[] destRasterData = ((DataBufferByte)getDataBuffer()).getData();

        // The destination stride is the bitmap width at one bit per pixel, so a width of 20 gives
        // 3 bytes.
        int destStride = (int)Math.ceil(this.getBitmap().getWidth() / 8f);
        int sourceStride = (int)Math.ceil(this.pixelFormat / 8f);
        int offByte = this.pixelFormat % 8;
        // width and height serve as the region's start x and y. For x 16, y 2 and stride 3 the
        // start byte is 16 / 8 + 2 * 3 = 8.
        int destOffset = this.width / 8 + this.height * destStride;
        int sourceOffset = 0;

        for (int row = 0; row < this.rowAlignment; row++)
        {
            if (offByte == 0)
            {
                System.arraycopy(sourceData, sourceOffset, destRasterData, destOffset, sourceStride);
            }
            else
            {
                System.arraycopy(sourceData, sourceOffset, destRasterData, destOffset, sourceStride - 1);
                // The last partial byte keeps only its high offByte bits; with 3 valid bits the
                // mask is 0xE0.
                destRasterData[destOffset + sourceStride - 1] =
                    (byte)(sourceData[sourceOffset + sourceStride - 1] & (0xFF << (8 - offByte) & 0xFF));
            }

            destOffset += destStride;
            // The source offset skips scanlineStride bytes of spacing plus the bytes just copied.
            sourceOffset += this.scanlineStride + sourceStride;
        }
    }


    @Override protected ByteArrayCursor createRasterData(byte[] sourceData)
    {
        // The same one-bit cursor layout that the bilevel converter writes is used here for
        // reading.
        return new BitCursor(pixelFormat, scanlineStride, sourceData);
    }

    @Override protected int mapPixel(int pixel)
    {
        // Any nonzero sample, not only 1, maps to white.
        return pixel == 0 ? blackColor : whiteColor;
    }
}
