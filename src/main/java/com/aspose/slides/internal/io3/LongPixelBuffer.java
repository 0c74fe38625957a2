/*
 * Collects 64-bit pixel data for one fixed rectangle from tiles passed to process64, placing the
 * part of each tile that overlaps the rectangle into a single row-major long array whose row
 * stride is the rectangle's width. A tile whose bounds equal the rectangle is adopted as the array
 * by reference. Any other overlapping tile causes the array to be allocated once and then filled
 * piece by piece. Tiles outside the rectangle are ignored, and 32-bit input is refused. getData
 * returns null until a matching or overlapping tile has arrived.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class LongPixelBuffer implements com.aspose.slides.internal.imaging.PixelProcessor
{
    /**
     * Row-major pixels for bufferBounds, either adopted from an exactly matching tile or allocated
     * on the first partial tile.
     */
    private long[] data;
    /**
     * Target rectangle, filled in by the constructor. Its width is the row stride used for every
     * copy into data.
     */
    private final com.aspose.slides.internal.drawing2.IntRectangle bufferBounds = new com.aspose.slides.internal.drawing2.IntRectangle();

    public LongPixelBuffer(com.aspose.slides.internal.drawing2.IntRectangle bounds)
    {
        bounds.copyTo(getBounds());
    }

    public final com.aspose.slides.internal.drawing2.IntRectangle getBounds()
    {
        return bufferBounds;
    }

    public final long[] getData()
    {
        return data;
    }

    @Override
    public final void process32(com.aspose.slides.internal.drawing2.IntRectangle bounds, int[] data, com.aspose.slides.internal.drawing2.IntPoint2 imageLocation, com.aspose.slides.internal.drawing2.IntPoint2 unused)
    {
        throw new NotSupportedException(StringHelper.concat("The processor ", ObjectUtil.typeOf(this).getFullName(), " doesn't work with 32-bit data."));
    }

    @Override
    public final void process64(com.aspose.slides.internal.drawing2.IntRectangle bounds, long[] data, com.aspose.slides.internal.drawing2.IntPoint2 imageLocation, com.aspose.slides.internal.drawing2.IntPoint2 unused)
    {
        // On an exact match the caller's array becomes the buffer itself, with no copy made, so
        // later writes to that array show through getData.
        if (bounds.equals(getBounds().copy()))
        {
            this.data = data;
        }
        else
        {
            com.aspose.slides.internal.drawing2.IntRectangle copy_intersectBounds = com.aspose.slides.internal.drawing2.IntRectangle.intersect(getBounds().copy(), bounds.copy()).copy();
            // An empty intersection has zero or negative width or height, and such a tile
            // contributes nothing.
            if (copy_intersectBounds.getWidth() > 0 && copy_intersectBounds.getHeight() > 0)
            {
                // Allocated on the first partial tile, sized width*height elements. Allocation
                // failure is reported as TiffFormatException2.
                if (this.data == null)
                {
                    try
                    {
                        // The product is formed in long so that a rectangle such as 50000 x 50000
                        // (2.5e9 elements) is caught here instead of wrapping around as an int.
                        long size = (long)getBounds().getWidth() * getBounds().getHeight();
                        if (size > Integer.MAX_VALUE)
                        {
                            throw new OverflowException();
                        }
                        this.data = new long[(int)size];
                    }
                    catch (OutOfMemoryError e)
                    {
                        throw new TiffFormatException2("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                    catch (OverflowException e)
                    {
                        throw new TiffFormatException2("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                }

                // Both indices start at the first overlapping row of their own array. For example,
                // a tile with top 10 and width 64 overlapping from row 12 gives srcBufferIndex
                // (12-10)*64 = 128.
                int srcBufferIndex = (copy_intersectBounds.getTop() - bounds.getTop()) * bounds.getWidth();
                int dstBufferIndex = (copy_intersectBounds.getTop() - getBounds().getTop()) * getBounds().getWidth();

                // When the tile and the buffer share left and right edges, the overlapping rows
                // are contiguous in both arrays, so one copy of width*height elements covers them
                // all.
                if (bounds.getLeft() == getBounds().getLeft() && bounds.getRight() == getBounds().getRight())
                {
                    System.arraycopy(data, srcBufferIndex, this.data, dstBufferIndex, copy_intersectBounds.getWidth() * copy_intersectBounds.getHeight());
                }
                else
                {
                    // Otherwise each index is moved to the first overlapping column, and rows are
                    // copied one at a time, each index advancing by its own array's width.
                    srcBufferIndex += copy_intersectBounds.getLeft() - bounds.getLeft();
                    dstBufferIndex += copy_intersectBounds.getLeft() - getBounds().getLeft();

                    int srcStride = bounds.getWidth();
                    int dstStride = getBounds().getWidth();
                    for (int r = 0; r < copy_intersectBounds.getHeight(); srcBufferIndex += srcStride, dstBufferIndex += dstStride, ++r)
                    {
                        System.arraycopy(data, srcBufferIndex, this.data, dstBufferIndex, copy_intersectBounds.getWidth());
                    }
                }
            }
        }
    }
}
