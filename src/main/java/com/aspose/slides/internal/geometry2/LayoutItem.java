/*
 * Pairs a path item with two rectangles for text warping. The inner bounds are the layout box
 * given at construction. The outer bounds are the union of the curve bounds of the owner's path
 * figures. transform moves and scales every point of the owner's path in place, then offsets the
 * inner box by the same origin and scale and recomputes the outer bounds. If the path has no
 * non-empty figure, the outer bounds fall back to a copy of the inner bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

final class LayoutItem {
    private RectD outerBounds = new RectD();
    private RectD innerBounds = new RectD();
    private PathItem owner;

    public double getHeight() {
        return getInnerBounds().getMaxY() - getInnerBounds().getMinY();
    }

    public double getWidth() {
        return getInnerBounds().getMaxX() - getInnerBounds().getMinX();
    }

    public RectD getInnerBounds() {
        return innerBounds;
    }

    public RectD getOuterBounds() {
        return outerBounds;
    }

    public PathItem getOwner() {
        return owner;
    }

    public LayoutItem(PathItem owner, RectD bounds) {
        this.owner = owner;
        // The given rectangle is copied into the item's own inner box, so later changes by the
        // caller do not affect it.
        bounds.copyTo(this.innerBounds);
        updateBounds();
    }

    /**
     * This changes the owner's path data itself, so the PathItem sees the moved points too.
     */
    void transform(PointD origin, double newScale) {
        for (PointList figure : owner.getData()) {
            int count = figure.size();
            for (int i = 0; i < count; i++) {
                figure.setPoint(i, AxisGeometry.transform(origin,
                        AxisGeometry.scaleAround(PointD.add(figure.getPoint(i), origin).toPoint(), newScale)).toOffset());
            }
        }

        innerBounds.offset(origin.toOffset(), newScale).copyTo(innerBounds);
        updateBounds();
    }

    private void updateBounds() {
        int i = 0;
        boolean isEmpty = true;
        if (owner.getData().getCount() > 0) {
            PointList[] pathFigures = owner.getData().getFigures();
            // The extremes start at the opposite limits so the first non-empty figure's bounds
            // replace all four.
            double minX = Double.MAX_VALUE,
                    minY = Double.MAX_VALUE,
                    maxX = -Double.MAX_VALUE,
                    maxY = -Double.MAX_VALUE;
            RectD bounds;
            if (pathFigures.length > 0) {
                for (i = 0; i < pathFigures.length; i++) {
                    PointList figure = pathFigures[i];
                    if (figure.size() > 0) {
                        isEmpty = false;
                        bounds = figure.getCurve().getBounds();
                        if (bounds.getMinX() < minX)
                            minX = bounds.getMinX();
                        if (bounds.getMinY() < minY)
                            minY = bounds.getMinY();
                        if (bounds.getMaxX() > maxX)
                            maxX = bounds.getMaxX();
                        if (bounds.getMaxY() > maxY)
                            maxY = bounds.getMaxY();
                    }
                }
            }
            outerBounds = new RectD(minX, minY, maxX, maxY);
        }
        // This also covers data whose figures are all empty, where the sentinel rectangle built
        // above would otherwise remain.
        if (isEmpty)
            innerBounds.copyTo(outerBounds);
    }
}
