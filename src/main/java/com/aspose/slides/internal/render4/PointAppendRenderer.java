/*
 * Rescales the device context's window rectangle by two ratios from an extent record while keeping
 * its location. It then refreshes the viewport and window extents so later drawing uses the new
 * size.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfExtentRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PointAppendRenderer extends Operation {
    @Override
    public void execute(InputNode inputNode, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfExtentRecord record = (WmfExtentRecord)inputNode;
        // Width is multiplied by extent height over extent width, and height by extent y over
        // extent x. A width of 100 with a 3/2 ratio gives 150.5 before integer conversion.
        float width = deviceContext.getWindowOrigin().getWidth();
        float height = deviceContext.getWindowOrigin().getHeight();
        // Scale the size by the record's ratios, rounded to the nearest integer
        IntRectangle newRectangle = new IntRectangle(deviceContext.getWindowOrigin().getLocation(),
                new Size(TypeCasts.toInt32(Double.valueOf(width * record.getExtentHeight() / record.getExtentWidth() + 0.5), 14),
                TypeCasts.toInt32(Double.valueOf(height * record.getExtentY() / record.getExtentX() + 0.5), 14)));
        // The new rectangle is stored before the extents are refreshed, so both refreshes run
        // against the rescaled window.
        deviceContext.copyWindowOriginTo(newRectangle);
        deviceContext.updateViewportExtent();
        deviceContext.updateWindowExtent();
    }

    public PointAppendRenderer() {
    }
}
