package com.aspose.slides.internal.colorconvert;

/**
 * Converts Adobe YCCK to CMYK: Y, Cb and Cr give RGB, each ink byte is 255 minus its color and K is kept.
 */
public class YcckToCmykConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int rgb = ycbcrToRgb(data[ptr] & 0xFF, data[ptr + 1] & 0xFF, data[ptr + 2] & 0xFF);
                outputData[out++] = (byte) (255 - ((rgb >> 16) & 0xFF));
                outputData[out++] = (byte) (255 - ((rgb >> 8) & 0xFF));
                outputData[out++] = (byte) (255 - (rgb & 0xFF));
                outputData[out++] = data[ptr + 3];
                ptr += 4;
            }
        }
    }
}
