package com.aspose.slides.internal.colormath;

/**
 * Pixel color arithmetic on packed 32-bit ARGB values held in longs.
 */
public final class ArrayComparer {
    private ArrayComparer() {
    }

    /**
     * Composites a pixel with the given alpha over an opaque background color and returns the
     * opaque result: each of red, green and blue becomes (pixel * alpha + background *
     * (255 - alpha)) / 255, and the alpha byte becomes 255.
     */
    public static long blendAlpha(long pixel, long background, byte alpha) {
        int a = alpha & 0xFF;
        long result = 0xFF000000L;
        for (int shift = 0; shift <= 16; shift += 8) {
            long p = (pixel >> shift) & 0xFF;
            long b = (background >> shift) & 0xFF;
            long c = (p * a + b * (255 - a)) / 255;
            result |= c << shift;
        }
        return result;
    }
}
