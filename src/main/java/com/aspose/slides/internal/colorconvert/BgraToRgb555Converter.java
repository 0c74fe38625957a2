/*
 * Walks each row of 4-byte BGRA pixels and packs red, green and blue into 5-5-5 through
 * writeRgb555, which returns the next output offset.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 32-bit BGRA to 16-bit 5-5-5; alpha is dropped.
 */
public class BgraToRgb555Converter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            // Rows start lineSize bytes apart in the source and outputLineSize apart in the
            // output.
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                out = writeRgb555(data[ptr + 2] & 0xFF, data[ptr + 1] & 0xFF, data[ptr] & 0xFF, outputData, out);
                ptr += 4;
            }
        }
    }
}
