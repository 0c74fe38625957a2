/*
 * Lays out an axis line for a chart axis element as a scene node. onApply gives the node one
 * dimension of 1 and sets the other from the axis shape size, and layoutSelf then draws the line
 * at the node's absolute position.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class AxisElementLayout extends SceneNode {
    private boolean reversed;
    private AxisElementBase element;
    private boolean vertical;

    public AxisElementLayout(AxisElementBase element, boolean reversed) {
        // Vertical is true only for the four listed layouter types; any other element is treated
        // as horizontal.
        this.vertical = TypeCasts.isInstance2(element, ClusteredBarLayouter.class)
                || TypeCasts.isInstance2(element, ChartAxisLayout.class)
                || TypeCasts.isInstance2(element, LogAxisLayouter.class)
                || TypeCasts.isInstance2(element, ValueAxisLayouter.class);
        this.element = element;
        this.reversed = reversed;
    }

    @Override
    protected void applySize(PointF raw) {
    }

    @Override
    protected void onApply(PointF raw) {
        // A reversed axis uses the label margin scale and any other axis the label offset scale;
        // for a vertical element the scaled value becomes the width.
        if (this.reversed)
            if (this.vertical) {
                this.setWidth(AxisLabelLayout.scaleLabelMargin(element.getAxisRenderer().getAxisShape().getSize()));
                this.setHeight(1.0f);
            } else {
                this.setWidth(1.0f);
                this.setHeight(AxisLabelLayout.scaleLabelMargin(element.getAxisRenderer().getAxisShape().getSize()));
            }

        else if (this.vertical) {
            this.setWidth(AxisLabelLayout.scaleLabelOffset(element.getAxisRenderer().getAxisShape().getSize()));
            this.setHeight(1.0f);
        } else {
            this.setWidth(1.0f);
            this.setHeight(AxisLabelLayout.scaleLabelOffset(element.getAxisRenderer().getAxisShape().getSize()));
        }

    }

    @Override
    protected void layoutSelf() {
        // A vertical element draws a horizontal line across the node's width, and a horizontal one
        // draws a vertical line down its height.
        if (this.vertical)
            element.getAxisRenderer().drawAxisLine(this.getAbsoluteX(), this.getAbsoluteY(), this.getAbsoluteX() + this.getWidth2(), this.getAbsoluteY());
        else
            element.getAxisRenderer().drawAxisLine(this.getAbsoluteX(), this.getAbsoluteY(), this.getAbsoluteX(), this.getAbsoluteY() + this.getHeight2());

    }

    public final boolean isReversed() {
        return this.reversed;
    }
}
