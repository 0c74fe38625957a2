/*
 * Moves the window origin held by the device context by the record's dx and dy, then calls
 * updateWindowExtent after the move. Nothing is drawn.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfWindowOffsetRecord;

public class ClipSetter extends Operation {
    @Override
    public void execute(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfWindowOffsetRecord input = (WmfWindowOffsetRecord) node;
        deviceContext.getWindowOrigin().offset(input.getDx(), input.getDy());
        deviceContext.updateWindowExtent();
    }
}
