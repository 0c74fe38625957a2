/*
 * Expands gray into 16-bit 5-5-5 RGB, written as two output bytes per pixel with the low byte
 * first.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts grayscale to 16 bit RGB with 5 bits per channel.
 */

public class GrayToRgb16Converter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                // Source pixels are two bytes wide, and only the first byte of each pair is read.
                byte grayscale = data[rowStartIndex + (2 * pixelIndex)];
                // The gray value is scaled to 0..31 with rounding and repeated in bits 0-4, 5-9
                // and 10-14. For example, gray 128 gives 16 in each field, packed as 0x4210.
                int rgb = ((0x1F & com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((grayscale & 0xFF) / (255D / 31) + 0.5D, 14))
                        | ((0x1F & com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((grayscale & 0xFF) / (255D /  31) + 0.5D, 14)) << 5)
                        | ((0x1F & com.aspose.slides.internal.xmlnames.TypeCasts.toInt32((grayscale & 0xFF) / (255D / 31) + 0.5D, 14)) << 10)
                        );
                // For that example the bytes written are 0x10 and then 0x42.
                outputData[outputRowStartIndex++] = (byte)(rgb & 0xFF);
                outputData[outputRowStartIndex++] = (byte)((rgb & 0xFF00) >> 8);
            }
        }
    }   
}
