/*
 * Packs 32-bit ARGB colors into 16-bit 1555, 555 and 565 values by keeping the top bits of each
 * channel. It expands them back by repeating those top bits in the low bits, so a full 5- or 6-bit
 * channel returns to 255. Each method is a standalone pure function.
 */
package com.aspose.slides.internal.font;

/**
 * Conversions between 32-bit ARGB and 16-bit 1555, 555 and 565 pixel values.
 */
public class ColorConverter
{
    public static int toArgb1555(int argb)
    {
        // Bit 31 of alpha lands on bit 15, and the top five bits of red, green and blue land on
        // bits 14-10, 9-5 and 4-0; the lower channel bits are dropped.
        int ret = (argb >> 16 & 0x8000) |
                (argb >> 9 & 0x7C00) |
                (argb >> 6 & 0x03E0) |
                (argb >> 3 & 0x001F);

        return ret;
    }

    public static int argb1555ToArgb(int argb1555)
    {
        int r5 = argb1555 >> 10 & 0x1f;
        // Copying the top bits into the low three maps 0 to 0 and 31 to 248 | 7 = 255.
        int r8 = (r5 << 3) | (r5 >> 2);
        int g5 = argb1555 >> 5 & 0x1f;
        int g8 = (g5 << 3) | (g5 >> 2);
        int b5 = argb1555 & 0x1f;
        int b8 = (b5 << 3) | (b5 >> 2);
        int a = (((argb1555 >> 15) & 1) == 1 ? 255 : 0);

        int ret = a << 24 | r8 << 16 | g8 << 8 | b8;

        return ret;
    }

    public static int toRgb555(int argb)
    {
        int ret = (argb >> 9 & 0x7C00) |
                (argb >> 6 & 0x03E0) |
                (argb >> 3 & 0x001F);

        return ret;
    }

    public static int rgb555ToArgb(int rgb555)
    {
        int r5 = rgb555 >> 10 & 0x1f;
        int r8 = (r5 << 3) | (r5 >> 2);
        int g5 = rgb555 >> 5 & 0x1f;
        int g8 = (g5 << 3) | (g5 >> 2);
        int b5 = rgb555 & 0x1f;
        int b8 = (b5 << 3) | (b5 >> 2);
        int a = 255;

        int ret = a << 24 | r8 << 16 | g8 << 8 | b8;

        return ret;
    }

    public static int toRgb565(int argb)
    {
        // Red keeps five bits at 15-11 and green keeps six at 10-5, one more than in the 555
        // layout.
        int ret = (argb >> 8 & 0xf800) |
                (argb >> 5 & 0x07E0) |
                (argb >> 3 & 0x001F);

        return ret;
    }

    public static int rgb565ToArgb(int rgb565)
    {
        int r5 = rgb565 >> 11 & 0x1f;
        int r8 = (r5 << 3) | (r5 >> 2);
        int g6 = rgb565 >> 5 & 0x3f;
        // Green has six bits, so it shifts by 2 and refills from its top two bits: 63 gives 252 |
        // 3 = 255.
        int g8 = (g6 << 2) | (g6 >> 4);
        int b5 = rgb565 & 0x1f;
        int b8 = (b5 << 3) | (b5 >> 2);
        int a = 255;

        int ret = a << 24 | r8 << 16 | g8 << 8 | b8;

        return ret;
    }
}
