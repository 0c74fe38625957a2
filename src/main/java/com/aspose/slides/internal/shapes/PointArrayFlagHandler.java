package com.aspose.slides.internal.shapes;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.metafile2.ConstByteRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Base for records that carry a 32-bit point array with one type flag per point. An active pen
 * takes the points with their flags as point types; otherwise drawPoints runs with the points
 * when a pen object exists.
 */
public abstract class PointArrayFlagHandler extends PointArrayPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ConstByteRecord r = (ConstByteRecord) record;
        drawEntries(r.getEntries(), r.getCount(), context);
    }

    @Override protected abstract void drawPoints(IntPoint2[] points, GraphicsContext context);
}
