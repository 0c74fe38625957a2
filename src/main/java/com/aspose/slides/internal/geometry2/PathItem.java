package com.aspose.slides.internal.geometry2;

/**
 * One laid-out glyph: its figures and the text settings it was drawn with.
 */
public final class PathItem {
    private final PathData data;
    private final LayoutSettings frame;

    public PathItem(PathData data, LayoutSettings settings) {
        this.data = data;
        this.frame = settings;
    }

    public PathData getData() {
        return data;
    }

    /** The same figures as getData, as the warp pass walks them. */
    public PathData getPaths() {
        return data;
    }

    /**
     * The box around every point of every figure; an empty RectD when no figure has points.
     */
    public RectD getBounds() {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        boolean isEmpty = true;
        for (PointList figure : data) {
            if (figure.size() > 0) {
                isEmpty = false;
                RectD b = figure.getBounds();
                minX = Math.min(minX, b.getMinX());
                minY = Math.min(minY, b.getMinY());
                maxX = Math.max(maxX, b.getMaxX());
                maxY = Math.max(maxY, b.getMaxY());
            }
        }
        return isEmpty ? new RectD() : new RectD(minX, minY, maxX, maxY);
    }

    public LayoutSettings getFrame() {
        return frame;
    }
}
