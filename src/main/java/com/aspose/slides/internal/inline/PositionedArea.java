/*
 * An inline area with a position and a length that adjustSize rescales around a baseline. It uses
 * Metrics, which only the three-argument constructor creates; without Metrics, adjustSize changes
 * nothing.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.internal.xmlnames.TypeCasts;

abstract public class PositionedArea extends InlineArea {
    public PositionedArea() {
        super();
    }

    public PositionedArea(int initialSize, int finalSize, int available) {
        metrics = new Metrics(initialSize, finalSize, available);
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final void setBaseline(int baseline) {
        metrics.baseline = baseline;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * For delta >= 0 the factor m stays 1. For a negative delta with position < 0, m =
     * (initial/target) * (again/order): initial 10, target 20, again 2 and order 4 give 0.25. With
     * position >= 0 both ratios are inverted.
     */
    @Override
    public boolean adjustSize(double delta, int order, int again) {
        if (metrics != null) {
            double m = 1.0;

            if (delta < 0) {
                if (position < 0) {
                    m = (metrics.initial / (double) metrics.target) * (again / (double) order);
                } else {
                    m = (metrics.target / (double) metrics.initial) * (order / (double) again);
                }
            }

            // Scales the distance from the baseline rather than the raw position: position 30,
            // baseline 10, delta 2 and m 1 give 20 * 2 + 10 = 50.
            position = TypeCasts.castToInt((position - metrics.baseline) * delta * m, 14) + metrics.baseline;

            // Length scales by delta alone, without m.
            length = TypeCasts.castToInt(length * delta, 14);

            int tmpDelta = metrics.current;
            metrics.current = TypeCasts.castToInt(metrics.current * m * delta, 14);
            // The change in metrics.current is added to widthAdjustment; unlike propagateWidth,
            // nothing is passed to the parent.
            this.widthAdjustment += metrics.current - tmpDelta;
        }

        return false;
    }

    @Override
    public int getEffectiveIndex() {
        return getIndex();
    }
    @Override
    public int getEffectiveBlockExtent() {
        return getBlockExtent();
    }

    /**
     * An Adjustment plus the baseline that setBaseline writes; setBaseline needs the
     * three-argument constructor to have created it.
     */
    protected static class Metrics extends LayoutArea.Adjustment {
        public Metrics(int initialSize, int finalSize, int available) {
            super(initialSize, finalSize, available);
        }

        public int baseline = 0;
    }

    private int position = 0;
    private int length = 0;
    private Metrics metrics = null;

    private int order = 0;
}
