/*
 * Turns two-byte gray source pixels into four output bytes each: the first gray byte copied three
 * times, followed by an opaque 0xFF alpha byte. Source rows start lineSize bytes apart and output
 * rows start outputLineSize bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts grayscale to RGB 32 bit.
 */
public class GrayToRgbaConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;

            final byte alpha = (byte)0xFF;
            int ptr = rowStartIndex;

            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                byte gray = data[ptr];
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = alpha;
                // Steps over the second source byte, which never reaches the output.
                ptr += 2;
            }
        }
    }
}
