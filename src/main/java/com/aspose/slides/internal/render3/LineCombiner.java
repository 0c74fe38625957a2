/*
 * Computes bounds for a poly-region record by unioning the top-left locations of its items, each
 * taken as a zero-size rectangle, so item sizes never widen the box; a record whose count is not
 * positive yields an empty result.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPolyRegionRecord;

public class LineCombiner extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfPolyRegionRecord poly = (WmfPolyRegionRecord)node;
        if (poly.getCount() > 0) {
            // Example: items located at (2,8) and (10,3) give a box from (2,3) to (10,8), width 8
            // and height 5, whatever sizes the items have.
            IntRectangle boundingBox = new IntRectangle(poly.getItems()[0].getRect().getLocation(), new Size());
            for (int i = 0; i < poly.getItems().length; i++) {
                IntRectangle.union(boundingBox.copy(),
                                   new IntRectangle(poly.getItems()[i].getRect().getLocation(), new Size())).copyTo(boundingBox);
            }
            return new OptionalRectangle(boundingBox.copy());
        } else {
            return OptionalRectangle.empty();
        }
    }
}
