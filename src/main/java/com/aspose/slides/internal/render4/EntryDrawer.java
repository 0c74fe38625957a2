/*
 * Outlines a stored region with the current pen object. The record's object index picks the region
 * from the device context. The path is drawn only when the index fits the object table and both
 * the region and the pen object are present.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSelectObjectRecord;

public class EntryDrawer extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfSelectObjectRecord recordNode = (WmfSelectObjectRecord) node;
        PathSegmentList gdipPath = null;
        // The index is masked to 16 bits, so it is compared as unsigned. A stored -1 becomes 65535
        // and is rejected unless the table has more entries than that.
        if ((recordNode.getObjectIndex() & '\uffff') >= deviceContext.getObjectTable().length) {
            return;
        }

        gdipPath = deviceContext.getRegionAt(recordNode.getObjectIndex());
        if (deviceContext.getPenObject() != null && gdipPath != null) {
            canvas.drawPath(deviceContext.getPenObject(), gdipPath);
        }

    }
}
