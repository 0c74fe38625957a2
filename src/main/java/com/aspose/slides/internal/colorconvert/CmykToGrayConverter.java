/*
 * Reduces each four-byte CMYK pixel to a gray byte followed by an opaque 0xFF alpha byte, giving
 * two output bytes per pixel. Source rows start lineSize bytes apart and output rows start
 * outputLineSize bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts CMYK to grayscale.
 */
public class CmykToGrayConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (lineSize * rowIndex);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            int ptr = rowStartIndex;
            // ptr advances four bytes per pixel, whatever channel count the color model reports.
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                double cyan = data[ptr++] & 0xFF;
                double magenta = data[ptr++] & 0xFF;
                double yellow = data[ptr++] & 0xFF;
                double black = data[ptr++] & 0xFF;

                cyan = 1 - (cyan / 255.0);
                magenta = 1 - (magenta / 255.0);
                yellow = 1 - (yellow / 255.0);
                black = 1 - (black / 255.0);

                // Each channel works out to the stored value times K over 255, clamped to 0..255,
                // with a stored 255 meaning no ink.
                double R = com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - cyan) * (1 - black)));
                double G = com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - magenta) * (1 - black)));
                double B = com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(255, 255 * (1 - yellow) * (1 - black)));

                // The Rec. 709 weights sum to 1, so all-255 input gives R=G=B=255 and a gray of
                // 255.
                byte gray = com.aspose.slides.internal.xmlnames.TypeCasts.toByte((0.2126 * R) + (0.7152 * G) + (0.0722 * B), 
                        14);
                outputData[outputRowStartIndex++] = gray;
                byte alpha = (byte)0xFF;
                outputData[outputRowStartIndex++] = alpha;
            }
        }
    }
}
