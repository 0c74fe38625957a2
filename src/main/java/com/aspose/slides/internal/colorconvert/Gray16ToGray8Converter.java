package com.aspose.slides.internal.colorconvert;

/**
 * Converts 16-bit gray (most significant byte first) to 8-bit gray by keeping the high byte.
 */
public class Gray16ToGray8Converter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                outputData[out++] = data[ptr];
                ptr += 2;
            }
        }
    }
}
