/*
 * Narrows the device extent to the part that overlaps a rectangle built from a viewport record's
 * four fields, then returns an empty rectangle. The record changes only device context state and
 * draws nothing.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfViewportRecord;

public class ShapeWriter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfViewportRecord input = (WmfViewportRecord) node;
        IntRectangle viewportRect = IntRectangle.fromLTRB(input.getViewportHeight(), input.getViewportWidth(), input.getViewportY(), input.getViewportX()).copy();
        // The value stored is the overlap of the record's rectangle with the current extent, so
        // one record cannot make the extent larger than it already was.
        deviceContext.copyDeviceExtentTo(IntRectangle.intersect(viewportRect.copy(), deviceContext.getDeviceExtent().copy()).copy());
        return OptionalRectangle.empty();
    }
}
