/*
 * Maps each three-byte BGR pixel to one luminance byte as a weighted sum, writing one output byte
 * per pixel into each result row.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Converts BGR pixels to 8-bit luminance using the Rec. 709 coefficients
 * (Y = 0.2126R + 0.7152G + 0.0722B).
 */
public class LuminanceConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] sourceBuffer, int sourceIndex, int sourceX, int width, int height, byte[] resultBuffer, int resultIndex, int resultLineStride) {

        // Assume that componentCount = 3

        for (int i = 0; i < height; i++) {
            int x = sourceIndex + lineSize * i;
            int y = resultIndex + resultLineStride * i;

            for (int r = 0; r < width; r++) {
                byte blue = sourceBuffer[x++];
                byte green = sourceBuffer[x++];
                byte red = sourceBuffer[x++];
                // The weights sum to 1.0, so white (255,255,255) gives 255 and no input can exceed
                // 255. Pure green at 255 alone gives about 182.
                resultBuffer[y++] = TypeCasts.castToByte(0.2126d * (red & 0xFF) + 0.7152d * (green & 0xFF) + 0.0722d * (blue & 0xFF), 14);
            }
        }
    }
}
