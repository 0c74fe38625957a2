package com.aspose.slides.internal.colorconvert;

/**
 * Converts 16-bit gray (most significant byte first) to YCbCr: the high byte is the luma and both chroma bytes are 128.
 */
public class ByteSlice extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                outputData[out++] = data[ptr];
                outputData[out++] = (byte) 128;
                outputData[out++] = (byte) 128;
                ptr += 2;
            }
        }
    }
}
