/*
 * Reads a rectangle record's box and either adds it to the pen's path or passes it to the
 * subclass's drawRect, shrinking it first when no pen object is set.
 */
package com.aspose.slides.internal.shapehandlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.BoundsRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;

public abstract class RectangleHandler extends RecordPlayer {
    @Override public void draw(RecordHeader record, GraphicsContext context) {
        IntRectangle box = ((BoundsRecord2) record).getBox().toRectangle();
        // Without a pen object the box loses one unit of width and height, for example 10 by 5
        // becomes 9 by 4; its location does not change.
        if (context.getPenObject() == null) {
            box.setWidth(box.getWidth() - 1);
            box.setHeight(box.getHeight() - 1);
        }
        // The shrink is applied before this branch, so it affects both the pen path and drawRect.
        if (context.hasPen()) context.getPen().addRectangle(box.copy());
        else drawRect(box.copy(), context);
    }
    @Override public boolean isEnabled(RecordHeader record, GraphicsContext context) { return !context.hasPen(); }

    protected abstract void drawRect(IntRectangle rect, GraphicsContext context);
}
