/*
 * Rescales the device context's viewport rectangle by the numerator and denominator pairs of a
 * point record while keeping its location. It then refreshes the viewport and window extents.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class RoundedPointAppender extends Operation {
    @Override
    public void execute(InputNode inputNode, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfPointContext context = (WmfPointContext) inputNode;
        // With a viewport width of 640 and an X ratio of 1/2, the new width is 320.5 before
        // integer conversion. The height uses the Y pair the same way.
        float width = deviceContext.getViewportOrigin().getWidth();
        float height = deviceContext.getViewportOrigin().getHeight();
        // Scale the size by the record's ratios, rounded to the nearest integer
        IntRectangle newRectangle = new IntRectangle(deviceContext.getViewportOrigin().getLocation(),
                new Size(TypeCasts.toInt32(Double.valueOf(width * context.getNumeratorX() / context.getDenominatorX() + 0.5), 14),
                TypeCasts.toInt32(Double.valueOf(height * context.getNumeratorY() / context.getDenominatorY() + 0.5), 14)));
        // The viewport is stored before either extent is refreshed, so both updates see the new
        // size.
        deviceContext.copyViewportOriginTo(newRectangle);
        deviceContext.updateViewportExtent();
        deviceContext.updateWindowExtent();
    }
}
