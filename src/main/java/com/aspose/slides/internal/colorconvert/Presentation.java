/*
 * Converts each 3-byte pixel to a 16-bit gray by computing one luma byte and widening it.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 24-bit RGB to 16-bit gray, most significant byte first.
 */
public class Presentation extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int gray = luma(data[ptr] & 0xFF, data[ptr + 1] & 0xFF, data[ptr + 2] & 0xFF);
                // Writing the same byte twice scales 8 bits to 16 as a multiply by 257: 200 (0xC8)
                // becomes 0xC8C8 = 51400, and 255 maps to 65535.
                outputData[out++] = (byte) gray;
                outputData[out++] = (byte) gray;
                ptr += 3;
            }
        }
    }
}
