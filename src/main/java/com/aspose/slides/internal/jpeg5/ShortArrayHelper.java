/*
 * Converts between a full 8x8 block of shorts and a packed row of its first-column values, and
 * trims or pads short arrays. tryUnpackBlocks keeps the first value of each row only when every
 * other entry is zero. tryPackRow writes those values back into the first column and leaves the
 * rest of the block to the caller.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text2.Debug;

public class ShortArrayHelper {
    /**
     Unpacks an 8x8 block in which all elements except the first one of each row are 0

     @param data Input data
     @param result Receives at index 0 the first element of each row, if operation completed successfully
     @return true on success, false otherwise
    */
    public static boolean tryUnpackBlocks(short[] data, short[][] result) {
        final int unpackCountPerRow = 8;
        final int height = unpackCountPerRow;
        final int width = unpackCountPerRow;
        final int blockSize = height * width;

        // Cleared first, so callers see null whenever the length check fails.
        result[0] = null;

        if (data == null) {
            throw new ArgumentNullException("data");
        }

        // Any length other than exactly 64 is reported as failure rather than as an error.
        if (data.length != blockSize) {
            return false;
        }

        result[0] = new short[8];

        for (int i = 0; i < blockSize; i++) {
            // i & 7 is 0 at the start of each row and i >> 3 is the row, so i = 24 stores row 3's
            // first value. A nonzero value anywhere else fails and leaves result[0] partly filled.
            if ((i & width - 1) == 0) {
                result[0][i >> 3] = data[i];
            } else if (data[i] != 0) {
                return false;
            }
        }

        return true;
    }

    public static boolean tryPackRow(short[] packedData, short[] blockData) {
        final int unpackCountPerRow = 8;
        final int height = unpackCountPerRow;
        final int width = unpackCountPerRow;
        final int blockSize = height * width;

        if (packedData == null) {
            throw new ArgumentNullException("packedData");
        }

        if (packedData.length != unpackCountPerRow) {
            return false;
        }

        // blockData must hold 64 values; only indexes 0, 8, ..., 56 are written, so the caller
        // must clear the rest.
        Debug.assertTrue(blockData.length == blockSize);

        for (int i = 0; i < packedData.length; i++) {
            blockData[i << 3] = packedData[i];
        }

        return true;
    }

    public static short[] trimTrailingZeros(short[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        short[] result = new short[0];

        // Empty input gives an empty array and a single value is copied; in every case the result
        // is a new array.
        if (data.length < 2) {
            if (data.length == 1) {
                result = new short[1];
                result[0] = data[0];
            }

            return result;
        }

        int trimCount = 0;

        // The loop stops before index 0, so the first value is kept even when it is 0: {0, 0, 0}
        // gives {0}, and {5, 0, 7, 0, 0} gives {5, 0, 7}.
        for (int i = data.length - 1; i != 0; i--) {
            if (data[i] == 0) {
                trimCount++;
            } else {
                break;
            }
        }

        result = new short[data.length - trimCount];
        for (int i = 0; i < result.length; i++) {
            result[i] = data[i];
        }

        return result;
    }

    public static void copyPadded(short[] data, int unpackedLength, short[] target) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        // Data longer than the unpacked length is a format error; shorter data fills only the
        // front of target, and the rest of target keeps its values.
        if (data.length > unpackedLength) {
            throw new com.aspose.slides.internal.imaging.TiffFormatException2("Data length is greater than unpacked length");
        }

        Debug.assertTrue(target.length == unpackedLength);

        for (int i = 0; i < data.length; i++) {
            target[i] = data[i];
        }
    }
}
