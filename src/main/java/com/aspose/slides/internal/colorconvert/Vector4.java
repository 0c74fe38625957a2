/*
 * Copies each 3-byte source pixel to a 4-byte output pixel with its byte order reversed and 0xFF
 * appended. Rows are addressed through the lineSize and outputLineSize strides.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 24-bit BGR to 32-bit RGBA with an opaque alpha.
 */
public class Vector4 extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                // Source bytes 10, 20, 30 come out as 30, 20, 10, 255.
                outputData[out++] = data[ptr + 2];
                outputData[out++] = data[ptr + 1];
                outputData[out++] = data[ptr];
                outputData[out++] = (byte) 0xFF;
                ptr += 3;
            }
        }
    }
}
