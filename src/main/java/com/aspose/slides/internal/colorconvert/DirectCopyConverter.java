package com.aspose.slides.internal.colorconvert;

/**
 * Copies pixels unchanged, for source and destination formats of the same color space and depth
 * (and, for indexed pixels, equivalent palettes).
 */
public class DirectCopyConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        int bytes = ((bitOffset & 7) + pixelCount * this.channelCount + 7) / 8;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            System.arraycopy(data, index + lineSize * rowIndex, outputData, outputIndex + outputLineSize * rowIndex, bytes);
        }
    }
}
