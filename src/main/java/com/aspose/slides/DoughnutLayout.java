/*
 * Lays out concentric doughnut rings, one per chart series, as child nodes. The constructor builds
 * the rings. onApply squares the plot bounds and gives each ring an inner radius and a thickness,
 * so the rings stack outward. onApplyStyle then centers each ring inside the layout state.
 */
package com.aspose.slides;

class DoughnutLayout extends SceneNode {
    public final int getHoleSize() {
        return holeSize;
    }

    private int holeSize;
    private int explosion;
    private final DoughnutRing[] rings;

    public DoughnutLayout(ChartSeriesWrapper[] series) {
        if (series.length > 0) {
            ChartSeries firstSeries = series[0].getSeries();
            // The masks read the start angle as an unsigned 16-bit value and the hole size as an
            // unsigned byte, and both are taken only from the first series.
            int angle = firstSeries.getFirstSliceAngle() & 0xFFFF;
            holeSize = firstSeries.getDoughnutHoleSize() & 0xFF;
            rings = new DoughnutRing[series.length];
            for (int i = 0; i < series.length; i++) {
                ChartSeriesWrapper chartSeries = series[i];
                DoughnutRing ring;
                // Only the last ring receives the last series' explosion, and every earlier ring
                // gets -1. That stored value alone drives the scale in onApply.
                if (i == series.length - 1) {
                    explosion = chartSeries.getSeries().getExplosion();
                    ring = new DoughnutRing(
                            angle,
                            explosion,
                            series[i].getPoints().toArray(new DataPoint[0]));
                } else {
                    ring = new DoughnutRing(
                            angle,
                            -1,
                            series[i].getPoints().toArray(new DataPoint[0]));
                }
                rings[i] = ring;
                addChild(ring);
            }
        } else {
            rings = new DoughnutRing[0];
        }
    }

    @Override
    protected void onApply(PointF layoutState) {
        OffsetRectangleF bounds = ((OffsetRectangleF) layoutState).toSquare();
        float radius = bounds.getWidth() / 2f;
        float innerRadiusPercent = holeSize / 100f;
        float outerRadiusPercent = 1f - innerRadiusPercent;
        // Shrink everything so the exploded outer ring still fits.
        float scale = 1f / (1f + explosion / 100f);
        float inner = innerRadiusPercent * scale;
        float outer = outerRadiusPercent * scale;
        float innerRadius = radius * inner;
        // Example: width 200, hole 50, explosion 25 and two rings give radius 100, scale 0.8,
        // inner radius 40 and thickness 20, so the rings span 40 to 60 and 60 to 80. With no rings
        // this float division yields Infinity rather than throwing, and the loop never runs.
        float ringRadius = radius * outer / rings.length;
        for (DoughnutRing ring : rings) {
            ring.applyState(createRingState(innerRadius, bounds, ringRadius));
            innerRadius += ringRadius;
        }
    }

    @Override
    protected void onApplyStyle(PointF layoutState) {
        for (DoughnutRing ring : rings) {
            // Half of the leftover width and height becomes each ring's offset, which centers
            // rings of different sizes on one point.
            float dw = layoutState.getWidth() - ring.getWidth2();
            float dh = layoutState.getHeight() - ring.getHeight2();
            ring.setOffsetX(dw / 2f);
            ring.setOffsetY(dh / 2f);
            ring.markUpdated();
        }
    }

    @Override
    protected void layoutSelf() {
        for (SceneNode node : getChildrenArray()) {
            node.onDetach();
        }
    }

    private static SliceState createRingState(float inner, OffsetRectangleF bounds, float ringRadius) {
        float outer = inner + ringRadius;
        // The ring's box is sized to its outer diameter, so a ring from 40 to 60 gets a 120 by 120
        // square.
        OffsetRectangleF ringBounds = bounds.withSize(outer * 2f, outer * 2f);
        return new SliceState(
                inner,
                ringBounds.getWidth(),
                ringBounds.getHeight(),
                ringBounds.getOffsetX(),
                ringBounds.getOffsetY());
    }
}
