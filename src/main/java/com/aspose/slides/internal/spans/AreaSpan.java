package com.aspose.slides.internal.spans;

import com.aspose.slides.internal.inline.LayoutArea;

/**
 * The source positions an area covers: one position per character of the area, or a start
 * position and a length. A position of -1 is unknown.
 */
public class AreaSpan {
    private final LayoutArea area;
    private final int[] positions;

    /**
     * One source position per character; the array is copied.
     */
    public AreaSpan(LayoutArea area, int[] positions) {
        this.area = area;
        this.positions = positions == null ? new int[0] : positions.clone();
    }

    /**
     * length characters from start on, start + i for the i-th; a start of -1 leaves every position
     * unknown.
     */
    public AreaSpan(LayoutArea area, int start, int length) {
        this.area = area;
        this.positions = new int[Math.max(0, length)];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = start < 0 ? -1 : start + i;
        }
    }

    public LayoutArea getArea() {
        return area;
    }

    /**
     * The number of characters covered.
     */
    public int getLength() {
        return positions.length;
    }

    /**
     * The source position of the i-th character, or -1 when unknown.
     */
    public int getPosition(int i) {
        return positions[i];
    }
}
