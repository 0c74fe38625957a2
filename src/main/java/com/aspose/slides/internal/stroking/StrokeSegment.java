package com.aspose.slides.internal.stroking;

import com.aspose.slides.internal.curves.PathAlignment;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.stops.ColorStop;

/**
 * One band of a gradient stroke: its alignment, its colour stop and the items of its two sides.
 * forward is emitted as built; backward holds the other side in travel order and is emitted
 * reversed.
 */
public class StrokeSegment {
    public final PathAlignment alignment;
    public final ColorStop stop;
    public final PathItemList forward = new PathItemList();
    public final PathItemList backward = new PathItemList();

    public StrokeSegment(PathAlignment alignment, ColorStop stop) {
        this.alignment = alignment;
        this.stop = stop;
    }
}
