/*
 * Derives bounds for a path record from item locations only: each item's location becomes a
 * zero-size rectangle, and union folds them into one box spanning the items' top-left points. A
 * record whose count is not positive yields an empty result.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPathRecord;

public class PathCombiner extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfPathRecord pathRecord = (WmfPathRecord)node;
        if (pathRecord.getCount() > 0) {
            // Seeding with item 0's location keeps the box to the items' own points; for example,
            // locations (4,4) and (9,1) give a box from (4,1) to (9,4), width 5 and height 3.
            IntRectangle bounds = new IntRectangle(pathRecord.getItems()[0].getRect().getLocation(), new Size());
            for (int dRI = 0; dRI < pathRecord.getItems().length; dRI++) {
                IntRectangle.union(bounds.copy(),
                                   new IntRectangle(pathRecord.getItems()[dRI].getRect().getLocation(), new Size())).copyTo(bounds);
            }
            return new OptionalRectangle(bounds.copy());
        } else {
            return OptionalRectangle.empty();
        }
    }
}
