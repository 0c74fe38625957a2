package com.aspose.slides.internal.imaging3;

/**
 * Tests on the .NET PixelFormat codes, which carry flag bits above the format index (for
 * example 0x40000 alpha, 0x10000 indexed).
 */
public final class PixelFormat {
    private PixelFormat() {
    }

    /**
     * Whether every bit of flag is set in pixelFormat; 2498570 (32 bits ARGB) has the alpha flag
     * 262144, 139273 (32 bits RGB) has not.
     */
    public static boolean hasFlag(int pixelFormat, int flag) {
        return (pixelFormat & flag) == flag;
    }
}
