/*
 * Converts each CMYK pixel to three output bytes by writing the int from cmykToRgb highest byte
 * first, the reverse of the BGR converter. Source rows advance by lineSize and output rows by
 * outputLineSize.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts CMYK (bytes read inverted, as the other CMYK converters read them) to 24-bit RGB.
 */
public class CmykToRgbConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        // Step in bytes between source pixels: channelCount bits divided by 8, for example 4 for
        // 32-bit CMYK.
        int step = this.channelCount / 8;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int rgb = cmykToRgb(data[ptr] & 0xFF, data[ptr + 1] & 0xFF, data[ptr + 2] & 0xFF, data[ptr + 3] & 0xFF);
                outputData[out++] = (byte) (rgb >> 16);
                outputData[out++] = (byte) (rgb >> 8);
                outputData[out++] = (byte) rgb;
                ptr += step;
            }
        }
    }
}
