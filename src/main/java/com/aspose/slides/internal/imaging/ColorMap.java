package com.aspose.slides.internal.imaging;

/**
 * Maps ARGB colors to the values of a color table (palette indexes) and the values back to
 * colors.
 */
public interface ColorMap {
    /**
     * The number of values the map produces; up to 256 for a palette of bytes.
     */
    int getMaxValue();

    /**
     * The ARGB colors of the table, in value order.
     */
    int[] getPalette();

    /**
     * The value (palette index) for an ARGB color.
     */
    int map(int argb);

    /**
     * The ARGB color for a value (palette index).
     */
    int unmap(int value);

    /**
     * The number of colors in the table.
     */
    default int getEntriesCount() {
        return getPalette().length;
    }

    /**
     * The ARGB color of the table entry at index.
     */
    default int getArgb32Color(int index) {
        return getPalette()[index];
    }
}
