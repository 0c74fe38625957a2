/*
 * Computes the bounding box of a region record by folding each item's full rectangle into one
 * IntRectangle with union; a region with no items yields an empty result, and the canvas and
 * device context are not touched.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRegionRecord;

public class ChainCombiner extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfRegionRecord region = (WmfRegionRecord)node;
        // This length check must come before the seed below, because the seed reads item 0 and an
        // empty array would throw.
        if (region.getItems().length > 0) {
            // Example: items at (5,5) size 10x10 and at (20,0) size 4x4 start from the seed (5,5)
            // size 0x0 and end with a box from (5,0) to (24,15).
            IntRectangle bounds = new IntRectangle(region.getItems()[0].getRect().getLocation(), new Size());
            // Each item adds its whole rectangle, so item sizes widen the box;
            // item 0 is unioned twice.
            for (int dRI = 0; dRI < region.getItems().length; dRI++) {
                // Union works on copies, and copyTo writes its result back into bounds, so the
                // same object grows on each pass.
                IntRectangle.union(bounds.copy(),
                                   region.getItems()[dRI].getRect().copy()).copyTo(bounds);
            }
            return new OptionalRectangle(bounds.copy());
        } else {
            return OptionalRectangle.empty();
        }
    }
}
