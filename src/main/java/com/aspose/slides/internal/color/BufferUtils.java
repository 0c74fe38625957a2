/*
 * Byte-buffer helpers for raster data: allocateBytes retries with ever smaller lengths after
 * out-of-memory failures, copyRect packs a rectangle out of a one-byte-per-pixel row-major buffer,
 * and canAllocate tests whether a total size can be held at once. The static allocation cap is the
 * only shared state.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.ObjectUtil;

public class BufferUtils {
    /**
     * Per-allocation cap checked by allocateBytes; zero or less, the field default, disables the
     * cap.
     */
    private static int maxAllocationSize;

    public static int getMaxAllocationSize() {
        return maxAllocationSize;
    }

    /**
     * Allocates byte array of specified length. When memory runs out, the requested length is reduced and the
     * allocation is retried.
     * @param bytesCount Number of bytes to allocate.
     * @return Allocated byte array.
     */
    public static byte[] allocateBytes(long bytesCount) {
        if (bytesCount <= 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        byte[] result = null;
        long n = bytesCount;
        int reduce = 2;
        while (result == null) {
            try {
                if (getMaxAllocationSize() > 0 && n > getMaxAllocationSize()) {
                    throw new OutOfMemoryException();
                }

                // Java arrays are int-indexed, so a longer request enters the same
                // shrink-and-retry path as a real memory failure.
                if (n > java.lang.Integer.MAX_VALUE) {
                    throw new java.lang.OutOfMemoryError();
                }

                result = new byte[(int) n];
            } catch (java.lang.OutOfMemoryError e) {
                // The divisor doubles on each retry, so 1000 becomes 500, 125, 15, then 1 once the
                // quotient reaches zero; a failed 1-byte attempt gives 0 and rethrows. Callers may
                // therefore receive a shorter array than they requested.
                long reduced = n / reduce;
                if (n > 1 && reduced == 0)
                    reduced = 1;
                n = reduced;

                reduce <<= 1;
                if (n == 0)
                    throw e;
            }
        }
        return result;
    }

    /**
     * Assumes one byte per pixel and a row stride of width; dest must hold area width times height
     * bytes, and the result is packed with a stride equal to the area width.
     */
    public static byte[] copyRect(byte[] src, int width, int height,byte[] dest, IntRectangle area,boolean forceDeepCopy){
        int maxX = area.getRight();
        int minX = area.getLeft();

        int minY = area.getTop();
        int maxY = area.getBottom();

        int w = area.getWidth();
        int h = area.getHeight();

        byte[] buffer = (dest);

        if (minX == 0 && maxX == width && (minY == 0 && maxY == height)) {
            if (forceDeepCopy) {
                ArrayCopier.copyBytes(src, 0, buffer, 0, width * height);
            } else {
                // Without forceDeepCopy the result is src itself and dest is ignored, so writes to
                // the result change the source.
                buffer = src;
            }

        } else {

            //check if the area spans whole rows, so it is one continuous block
            boolean isLastBlockContinuous = minX == 0 && maxX == width;
            if (isLastBlockContinuous) {
                ArrayCopier.copyBytes(src, minY * width, buffer, 0, w * h);
            } else {

                int start = w;
                // Width 10 with an area from x 2 to 5 starting at row 1 gives idx 12; row 0 copies
                // src[12..14] to buffer[0..2], and row 1 copies src[22..24] to buffer[3..5].
                int idx = minY * width + minX;
                for (int y= 0; y<h; y++) {
                    ArrayCopier.copyBytes(src, idx + y*width, buffer, y * start, start);
                }

            }
        }

        return buffer;
    }

    /**
     * Checks the possibility to allocate request memory amount
     * @param bytesCount Size of requested memory block.
     * @return Return true if allocation can be succeeded.
     */
    public static boolean canAllocate(long bytesCount) {

        boolean canAllocate = false;

        IGenericList<byte[]> cleanUpList = new List<byte[]>();
        try {
            long n = bytesCount;
            long chunk;
            while (n > 0) {

                // Chunks stay referenced in the list so they all exist at once; 5,000,000,000
                // bytes is tried as 2147483646, 2147483646 and 705032708. A count of zero or less
                // skips the loop and returns true.
                chunk = n;
                if (chunk > java.lang.Integer.MAX_VALUE - 1)
                    chunk = java.lang.Integer.MAX_VALUE - 1;

                n -= chunk;

                cleanUpList.addItem(new byte[(int) chunk]);
            }

            canAllocate = true;

        } catch (java.lang.OutOfMemoryError ex) {
            //ignore
        } finally {

            if (!ObjectUtil.areSame(cleanUpList, null)) {
                // drop the references to the allocated chunks
                for (int i = cleanUpList.size() - 1; i >= 0; i--) {
                    cleanUpList.set_Item(i, null);
                }
                cleanUpList = null;
            }
        }

        return canAllocate;
    }
}
