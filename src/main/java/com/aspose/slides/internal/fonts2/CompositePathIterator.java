/*
 * Joins the path iterators of every region in a RegionRecord, each under the same transform, into
 * a single PathIterator. index selects the region being walked and current is its iterator. next
 * moves on to the following region once current is exhausted. The winding rule is reported as
 * non-zero whatever the regions use.
 */
package com.aspose.slides.internal.fonts2;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

public final class CompositePathIterator implements PathIterator {
    private RegionRecord shape;
    private AffineTransform transform;
    private int index;
    private PathIterator current;

    public CompositePathIterator(RegionRecord shape, AffineTransform at) {
        this.shape = shape;
        transform = at;
        // index is still 0 here, so the first region's iterator is taken when there is one. With
        // no regions, current stays null and isDone reports true.
        if (index < this.shape.regions.length) {
            this.current = this.shape.regions[index].getPathIterator(transform);
        }
    }

    public int getWindingRule() {
        return PathIterator.WIND_NON_ZERO;
    }

    public boolean isDone() {
        if (index >= shape.regions.length) {
            return true;
        }

        if (!current.isDone()) {
            return false;
        }

        // A finished region with another region after it does not end the composite path.
        if (index + 1 < shape.regions.length) {
            return false;
        }

        return true;
    }

    public void next() {
        if (index >= shape.regions.length) {
            return;
        }

        // When the current region runs out, the iterator for the next region is created with the
        // same transform.
        current.next();
        if (current.isDone()) {
            index++;
            if (index < shape.regions.length) {
                current = shape.regions[index].getPathIterator(transform);
            }
        }
    }

    public int currentSegment(float[] coords) {
        return current.currentSegment(coords);
    }

    public int currentSegment(double[] coords) {
        return current.currentSegment(coords);
    }
}
