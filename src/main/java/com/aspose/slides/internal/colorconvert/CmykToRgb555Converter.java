/*
 * Converts four-byte CMYK pixels row by row into two-byte RGB555 pixels. Each channel is first
 * computed as an 8-bit value through normalized doubles, then scaled down to five bits and packed.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Converts CMYK pixels to 16-bit packed RGB555 (5 bits per channel, stored
 * little-endian).
 */
public class CmykToRgb555Converter extends ColorConverterBase {

    @Override
    protected void convertRows(byte[] sourceBuffer, int sourceIndex, int sourceX, int width, int height, byte[] resultBuffer, int resultIndex, int resultLineStride) {

        for (int i = 0; i < height; i++) {
            int x = sourceIndex + lineSize * i;
            int y = resultIndex + resultLineStride * i;
            for (int r = 0; r < width; r++) {
                // Source bytes are inverted, so a byte of 255 means no ink. The red formula then
                // reduces to C*K/255: for example C=255 and K=255 give red 255, and C=0 gives red
                // 0.
                double cyan = 1.0 - (sourceBuffer[x++] & 0xFF) / 255.0;
                double magenta = 1.0 - (sourceBuffer[x++] & 0xFF) / 255.0;
                double yellow = 1.0 - (sourceBuffer[x++] & 0xFF) / 255.0;
                double black = 1.0 - (sourceBuffer[x++] & 0xFF) / 255.0;

                // Clamping keeps the product within 0..255 before the byte cast.
                byte red = TypeCasts.castToByte(SystemMath.max(0.0, SystemMath.min(255.0, 255.0 * (1d - cyan) * (1d - black))), 14);
                byte green = TypeCasts.castToByte(SystemMath.max(0.0, SystemMath.min(255.0, 255.0 * (1d - magenta) * (1d - black))), 14);
                byte blue = TypeCasts.castToByte(SystemMath.max(0.0, SystemMath.min(255.0, 255.0 * (1d - yellow) * (1d - black))), 14);

                // Dividing by this constant maps 0..255 onto 0..31 (255 gives 31.0), 0.5 is added
                // before the int cast, and the 0x1f mask keeps five bits.
                blue = (byte) (0x1f & TypeCasts.castToInt32((blue & 0xFF) / 8.225806451612904d + 0.5d, 14));
                green = (byte) (0x1f & TypeCasts.castToInt32((green & 0xFF) / 8.225806451612904d + 0.5d, 14));
                red = (byte) (0x1f & TypeCasts.castToInt32((red & 0xFF) / 8.225806451612904d + 0.5d, 14));


                // Blue takes bits 0-4, green bits 5-9 and red bits 10-14, leaving bit 15 zero; red
                // 31 alone yields 0x7C00.
                int intValue = blue | (green << 5) | (red << 10);
                resultBuffer[y++] = (byte) (intValue & 0xFF);
                resultBuffer[y++] = (byte) ((intValue & 0xFF00) >> 8);
            }
        }
    }
}
