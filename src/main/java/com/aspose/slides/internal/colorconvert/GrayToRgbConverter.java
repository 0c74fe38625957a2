/*
 * Copies the first byte of each two-byte gray source pixel into three equal output bytes, so each
 * pixel grows from two bytes to three. Source rows start lineSize bytes apart and output rows
 * start outputLineSize bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts grayscale to RGB 24 bit.
 */
public class GrayToRgbConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            int ptr = rowStartIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                byte gray = data[ptr];
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
                // Steps past the second byte of each source pair, which is never read.
                ptr += 2;
            }
        }
    }
}
