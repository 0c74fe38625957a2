package com.aspose.slides.internal.colorconvert;

/**
 * Expands grayscale source samples into BGRA output by replicating the gray
 * value across the three color channels and setting alpha to fully opaque.
 */
public class GrayscaleToRgbaConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] sourceBuffer, int sourceIndex, int sourceX, int width, int height, byte[] resultBuffer, int resultIndex, int resultLineStride) {
        for (int i = 0; i < height; i++) {
            int x = sourceIndex + lineSize * i;
            int y = resultIndex + resultLineStride * i;

            for (int r = 0; r < width; r++) {
                // Each source pixel takes two bytes, and only the first is read as the gray value.
                resultBuffer[y++] = sourceBuffer[x];
                resultBuffer[y++] = sourceBuffer[x];
                resultBuffer[y++] = sourceBuffer[x];
                // Alpha is always set to fully opaque.
                resultBuffer[y++] = (byte) 0xFF;
                x += 2;
            }
        }
    }
}
