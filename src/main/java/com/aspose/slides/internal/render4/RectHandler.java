/*
 * Adds a rectangle taken from a viewport record to the device context's clip region, after mapping
 * it through dc.getBoundingBox() as a path.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfViewportRecord;

public class RectHandler extends Operation
{
    @Override
    public void handle(InputNode record, Canvas renderer, WmfDeviceContext dc)
    {
        WmfViewportRecord viewportRc = (WmfViewportRecord) record;
        // fromLTRB takes edges, so the four record values are used as left, top, right and bottom
        // coordinates, not as a position and a size.
        IntRectangle rect = IntRectangle.fromLTRB(viewportRc.getViewportHeight(),
                viewportRc.getViewportWidth(), viewportRc.getViewportY(),
                viewportRc.getViewportX()).copy();

        PathSegmentList path = new PathSegmentList(rect.copy());
        // The path is transformed before it is added, so the clip region stores the mapped shape
        // rather than record units.
        path.transform(dc.getBoundingBox());
        dc.getClipRegion().add(path);
    }
}
