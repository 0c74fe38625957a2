package com.aspose.slides.internal.geometry2;

/**
 * An automatic number bullet: the number style and, when the list restarts here, the number to
 * start at (null to count on from the previous paragraph of the same level).
 */
public final class SeriesFormat extends LayoutSource {
    private final SeriesIndex index;
    private final int style;

    public SeriesFormat(SeriesIndex index, int style) {
        this.index = index;
        this.style = style;
    }

    public SeriesIndex getIndex() {
        return index;
    }

    /**
     * The number style that NumberingLayout formats by, such as 12 for "1." or 31 for "i.".
     */
    public int getStyle() {
        return style;
    }

    @Override
    public SeriesFormat copy() {
        return new SeriesFormat(index, style);
    }
}
