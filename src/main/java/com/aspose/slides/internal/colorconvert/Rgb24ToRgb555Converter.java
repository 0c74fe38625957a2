/*
 * Packs each 3-byte source pixel into a 2-byte value holding 5 bits per channel, written low byte
 * first.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Rgb24ToRgb555Converter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] source, int sourceOffset, int sourceX, int width, int height, byte[] destination, int destinationOffset, int destinationStride) {
        for (int row = 0; row < height; row++) {
            int sourceRow = sourceOffset + this.lineSize * row;
            int destinationPos = row * destinationStride + destinationOffset;
            for (int col = 0; col < width; col++) {
                // Each pixel is 3 bytes wide, so column 2 starts 6 bytes past the row's start.
                int sourcePos = col * 3 + sourceRow;
                byte r = source[sourcePos++];
                byte g = source[sourcePos++];
                byte b = source[sourcePos];
                // Scales each 8-bit channel down to 5 bits; the first byte lands in the lowest bits.
                int packed = 0x1f & TypeCasts.castToInt((r & 0xff) / 8.225806451612904 + 0.5, 14) | (0x1f & TypeCasts.castToInt((g & 0xff) / 8.225806451612904 + 0.5, 14)) << 5 | (0x1f & TypeCasts.castToInt((b & 0xff) / 8.225806451612904 + 0.5, 14)) << 10;
                // Low byte first: a packed value of 0x7FFF is written as 0xFF followed by 0x7F.
                destination[destinationPos++] = (byte) (packed & 0xff);
                destination[destinationPos++] = (byte) ((packed & 0xff00) >> 8);
            }
        }
    }
}
