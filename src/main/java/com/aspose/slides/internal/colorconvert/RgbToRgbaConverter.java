/*
 * Copies three-byte RGB pixels into four-byte output pixels, keeping the channel order and adding
 * an opaque 0xFF alpha byte after blue. Source rows start lineSize bytes apart and output rows
 * start outputLineSize bytes apart. Any output bytes past the last pixel of a row are left
 * untouched.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts rgb to rgba, where alpha channel is filled with 0xFF.
 */
public class RgbToRgbaConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            int ptr = rowStartIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                byte red = data[ptr++];
                byte green = data[ptr++];
                byte blue = data[ptr++];
                outputData[outputRowStartIndex++] = red;
                outputData[outputRowStartIndex++] = green;
                outputData[outputRowStartIndex++] = blue;
                outputData[outputRowStartIndex++] = (byte)0xFF;
            }
        }
    }
}
