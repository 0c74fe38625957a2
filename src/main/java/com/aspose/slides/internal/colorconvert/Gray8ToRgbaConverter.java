package com.aspose.slides.internal.colorconvert;

/**
 * Converts 8-bit gray to 32-bit RGBA (or BGRA, the same bytes): the gray value in the three color bytes, then an opaque alpha.
 */
public class Gray8ToRgbaConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                byte gray = data[ptr++];
                outputData[out++] = gray;
                outputData[out++] = gray;
                outputData[out++] = gray;
                outputData[out++] = (byte) 0xFF;
            }
        }
    }
}
