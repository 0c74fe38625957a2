/*
 * Copies pixels from separate planes into one interleaved buffer, and only interleavePlanes does
 * work. The plane count comes from colorModel.lookupTable(), and each output pixel takes one byte
 * from every plane, in plane order.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.drawing2.IntRectangle;

// Interleaves separate color planes into one pixel buffer.
public class PlanarConverter extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        // Planar data is handled by interleavePlanes.
    }

    @Override protected void interleavePlanes(IntRectangle destRect,
                                              byte[][] planes,
                                              int destPos,
                                              int sx,
                                              int w,
                                              int h,
                                              byte[] result,
                                              int resultPos,
                                              int resultW,
                                              int p) {
        // Output starts at index 0 of result and has no row padding, so result needs planeCount
        // bytes for each pixel of destRect.
        int destPixelPos = 0;
        int planeCount = this.colorModel.lookupTable();

        for (int y = destRect.getTop(); y < destRect.getBottom(); ++y) {
            // All planes share the row stride p, so a pixel sits at y * p + x in every plane.
            int planeIndex = y * p;

            for (int x = destRect.getLeft(); x < destRect.getRight(); ++x) {
                for (int i = 0; i < planeCount; ++i) {
                    // With three planes, a row gives plane0, plane1 and plane2 for x, then the
                    // same for x + 1.
                    result[destPixelPos++] = planes[i][planeIndex + x];
                }
            }
        }
    }
}
