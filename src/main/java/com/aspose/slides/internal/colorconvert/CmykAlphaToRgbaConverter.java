/*
 * Turns rows of CMYK samples into four output bytes per pixel in red, green, blue, alpha order.
 * When the color model has five channels, a fifth alpha byte is carried through. The base class
 * calls convertRows with the source start index and the row and pixel counts. Each source row
 * starts lineSize bytes after the previous one, and each output row starts outputLineSize bytes
 * after the previous one.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts CMYK with optional alpha to RGBA 32bit.
 */
public class CmykAlphaToRgbaConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bit, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        // With five channels, the byte after K is alpha; with any other channel count the pixel
        // gets opaque 0xFF.
        int hasAlpha = colorModel.getChannelCount() == 5 ? 1 : 0;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                // Pixels are channelCount bytes apart, so the same loop reads both four-byte and
                // five-byte pixels.
                int currentPtr = rowStartIndex + (pixelIndex * colorModel.getChannelCount());

                double cyan = data[currentPtr++] & 0xFF;
                double magenta = data[currentPtr++] & 0xFF;
                double yellow = data[currentPtr++] & 0xFF;
                double black = data[currentPtr++] & 0xFF;

                // Stored bytes are read inverted, with 255 meaning no ink, so each output channel
                // works out to value*k/255; for example c=255, k=128 gives red 128.
                cyan = 1 - (cyan / 255.0);
                magenta = 1 - (magenta / 255.0);
                yellow = 1 - (yellow / 255.0);
                black = 1 - (black / 255.0);

                outputData[outputRowStartIndex++] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(clamp((255.0 * (1 - cyan) * (1 - black)), 0.0, 255), 14);
                outputData[outputRowStartIndex++] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(clamp((255.0 * (1 - magenta) * (1 - black)), 0.0, 255), 14);
                outputData[outputRowStartIndex++] = com.aspose.slides.internal.xmlnames.TypeCasts.toByte(clamp((255.0 * (1 - yellow) * (1 - black)), 0.0, 255), 14);
                byte alpha = (byte)0xFF;
                if (hasAlpha == 1) {
                    alpha = data[currentPtr];
                }
                outputData[outputRowStartIndex++] = alpha;
            }
        }
    }
    
    private static double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
