package com.aspose.slides.internal.rendering;

/**
 * How a rectangle fill combines the brush pattern with the destination; each value is the
 * ternary raster operation code that selects it.
 */
public final class FillMode {
    /**
     * Pattern XOR destination (PATINVERT).
     */
    public static final int PATTERN_INVERT = 0x005A0049;

    /**
     * Pattern AND destination.
     */
    public static final int PATTERN_AND = 0x00A000C9;

    /**
     * Destination left unchanged.
     */
    public static final int NO_OP = 0x00AA0029;

    private FillMode() {
    }
}
