package com.aspose.slides.internal.shapes;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.metafile2.ConstArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Base for records that carry a 32-bit point array. An active pen takes the points as lines;
 * otherwise drawPoints runs when a pen object exists.
 */
public abstract class PointArrayHandler extends PointArrayPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        ConstArrayRecord r = (ConstArrayRecord) record;
        drawEntries(r.getEntries(), r.getCount(), context);
    }

    @Override protected abstract void drawPoints(IntPoint2[] points, GraphicsContext context);
}
