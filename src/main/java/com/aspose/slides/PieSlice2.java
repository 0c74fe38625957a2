/*
 * Extends PieSlice so that a slice can be drawn as a ring segment. applySize stores the ring's
 * inner radius, which getMidPoint and createFillPath both use.
 */
package com.aspose.slides;

class PieSlice2 extends PieSlice {
    public final float getExplosion3() {
        return explosion;
    }

    /**
     * Holds the inner radius read from SliceState.getInnerRadius, not an offset.
     */
    private float explosion;

    public PieSlice2(DataPoint point, double startAngle, double sweepAngle, double span, double offset) {
        super(point, startAngle, sweepAngle, span, offset);
    }

    public PieSlice2(ChartCategoryNode slice, double startAngle, double sweepAngle, double span, double offset) {
        super(slice, startAngle, sweepAngle, span, offset);
    }

    public final com.aspose.slides.internal.drawing2.PointD getMidPoint() {
        // Returns the point halfway across the band: with radius 60 and inner radius 40 the factor
        // is 10, so the point lies at 50.
        double factor = (getRadius() - getExplosion3()) / 2d;
        return getPointAt(getExplosion3() + factor);
    }

    @Override
    protected void applySize(PointF state) {
        SliceState sliceState = (SliceState) state;
        explosion = sliceState.getInnerRadius();
        setWidth2(sliceState.getWidth());
        setHeight2(sliceState.getHeight());
    }

    @Override
    protected com.aspose.slides.internal.drawing2d.CompositeShape createFillPath() {
        // An inner radius of zero falls back to the parent's full wedge.
        if (explosion == 0) {
            return super.createFillPath();
        }

        // Ring segment: outer arc forward, inner arc backward.
        com.aspose.slides.internal.drawing2d.CompositeShape path = new com.aspose.slides.internal.drawing2d.CompositeShape();
        com.aspose.slides.internal.drawing2.PointD center = getCenter().copy();
        com.aspose.slides.internal.drawing2.PointD start = GeometryUtils.pointOnCircle(
                getStartAngle(), explosion, center.copy()).copy();
        com.aspose.slides.internal.drawing2.PointD end = GeometryUtils.pointOnCircle(
                getStartAngle(),
                getRadius(),
                center.copy()).copy();
        // start and end are then reused as scratch points for the closing edge, so the order of
        // the copyTo calls matters.
        path.addLine(start.copy(), end.copy());
        path.addArc(getBounds().copy(), (float) getStartAngle(), (float) getSweepAngle());
        GeometryUtils.pointOnCircle(
                getStartAngle() + getSweepAngle(),
                getRadius(),
                center.copy()).copyTo(start);
        GeometryUtils.pointOnCircle(
                getStartAngle() + getSweepAngle(),
                explosion,
                center.copy()).copyTo(end);
        path.addLine(start.copy(), end.copy());
        // The inner arc uses a square of side twice the inner radius around the center and a
        // negative sweep, so it runs back to the start angle and closes the band.
        path.addArc(
                new com.aspose.slides.internal.drawing2.FloatRectangle(
                        center.getX() - explosion,
                        center.getY() - explosion,
                        explosion * 2f,
                        explosion * 2f).copy(),
                (float) (getStartAngle() + getSweepAngle()),
                (float) -getSweepAngle());
        return path;
    }
}
