/*
 * Walks each row of BGR or BGRA pixels, reordering the bytes to R, G, B for writeYcbcr, and writes
 * three output bytes per pixel.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 24-bit BGR or 32-bit BGRA to YCbCr; alpha is dropped.
 */
public class BgrToYcbcrConverter extends AxisMetrics {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        // A 32-bit source advances 4 bytes per pixel, so alpha at offset 3 is never read.
        int step = this.channelCount / 8;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                writeYcbcr(data[ptr + 2] & 0xFF, data[ptr + 1] & 0xFF, data[ptr] & 0xFF, outputData, out);
                out += 3;
                ptr += step;
            }
        }
    }
}
