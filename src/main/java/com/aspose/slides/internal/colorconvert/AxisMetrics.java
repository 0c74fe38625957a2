package com.aspose.slides.internal.colorconvert;

/**
 * Base for converters that end in YCbCr: holds the fixed-point RGB to YCbCr coefficient table.
 */
public abstract class AxisMetrics extends ColorConverterBase {
    /**
     * Eight slices of 256 entries in 16-bit fixed point: Y from R, G, B (0-2), Cb from R, G, B (3-5)
     * and Cr from G, B (6-7); slice 5 (0.5 with the 128 offset) also serves Cr from R.
     */
    protected int[] yccTable;

    @Override
    protected void initTables() {
        this.yccTable = new int[256 * 8];
        for (int i = 0; i <= 255; i++) {
            yccTable[i] = toFixedPoint(0.29900) * i;
            yccTable[i + 256] = toFixedPoint(0.58700) * i;
            yccTable[i + (2 * 256)] = toFixedPoint(0.11400) * i + (128 * 256);
            yccTable[i + (3 * 256)] = -toFixedPoint(0.16874) * i;
            yccTable[i + (4 * 256)] = -toFixedPoint(0.33126) * i;
            yccTable[i + (5 * 256)] = toFixedPoint(0.50000) * i + (128 * 65536) + (128 * 256) - 1;
            yccTable[i + (6 * 256)] = -toFixedPoint(0.41869) * i;
            yccTable[i + (7 * 256)] = -toFixedPoint(0.08131) * i;
        }
    }

    /**
     * Looks up one YCbCr pixel for the given RGB bytes and writes its three bytes at offset.
     */
    protected final void writeYcbcr(int r, int g, int b, byte[] output, int offset) {
        output[offset] = (byte) ((yccTable[r] + yccTable[g + 256] + yccTable[b + (2 * 256)]) >> 16);
        output[offset + 1] = (byte) ((yccTable[r + (3 * 256)] + yccTable[g + (4 * 256)] + yccTable[b + (5 * 256)]) >> 16);
        output[offset + 2] = (byte) ((yccTable[r + (5 * 256)] + yccTable[g + (6 * 256)] + yccTable[b + (7 * 256)]) >> 16);
    }

    private static int toFixedPoint(double d) {
        return (int) (d * 65536 + 0.5);
    }
}
