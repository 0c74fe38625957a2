package com.aspose.slides.internal.colorconvert;

/**
 * Packs BGR pixels into indexed output by quantizing each pixel to a palette
 * index and accumulating the index bits into output bytes.
 */
public class BitPackingWriter extends IndexPackerBase {

    private byte pendingByte;

    @Override
    protected void packRows(byte[] sourceBuffer, int sourceIndex, int sourceX, int width,
                            int height, byte[] resultBuffer, int resultIndex, int resultLineStride, int startShift) {

        // Bytes per pixel beyond the three color bytes; they are skipped after each pixel.
        int skip = bytesPerPixel - 3;

        for (int i = 0; i < height; i++) {
            int x = sourceIndex + lineSize * i;
            int y = resultIndex + resultLineStride * i;
            int shift = startShift;
            for (int j = 0; j < width; j++) {
                byte blue = sourceBuffer[x++];
                byte green = sourceBuffer[x++];
                byte red = sourceBuffer[x++];
                // Alpha is forced to opaque before quantizing.
                int intValue = 0xFF << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
                intValue = colorMatcher.findNearest(intValue);
                // Indices above maxIndex are replaced by fallbackIndex.
                if (intValue > maxIndex)
                    intValue = fallbackIndex;

                pendingByte |= (byte) (intValue << shift) & 0xFF;
                shift -= componentBits;
                // The byte is flushed when it is full or at the row end, so each row starts a
                // fresh output byte; pendingByte is reset after every flush.
                if (shift < 0 || j + 1 == width) {
                    // After the first flush, packing restarts at initialShift rather than
                    // startShift.
                    shift = initialShift;
                    resultBuffer[y++] = pendingByte;
                    pendingByte = 0;
                }
                x += skip;
            }
        }
    }
}
