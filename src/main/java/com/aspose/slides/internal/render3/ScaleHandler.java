/*
 * Rescales the width and height of the device context's window rectangle by ratios taken from an
 * extent record, keeping its location. It then calls updateViewportExtent and returns an empty
 * rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfExtentRecord;

public class ScaleHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfExtentRecord extent = (WmfExtentRecord) node;

        // Both sizes are read before the window is replaced, so each product below uses the old
        // width or height.
        float width = deviceContext.getWindowOrigin().getWidth();
        float height = deviceContext.getWindowOrigin().getHeight();
        // The new width is width * extentHeight / extentWidth and the new height is height *
        // extentY / extentX, each with 0.5 added before TypeCasts.toInt32. For example, width 100
        // with extentHeight 2 and extentWidth 3 gives 66.67 + 0.5, which becomes 67. Note that the
        // width uses the height/width pair, not the X/Y pair.
        deviceContext.copyWindowOriginTo(new IntRectangle(deviceContext.getWindowOrigin().getLocation().copy(),
                                                          new Size(TypeCasts.toInt32(Double.valueOf(
                                                                  width *
                                                                          extent.getExtentHeight() /
                                                                          extent.getExtentWidth() +
                                                                          0.5d), 14), TypeCasts.toInt32(
                                                                  Double.valueOf(height *
                                                                                         extent.getExtentY() /
                                                                                         extent.getExtentX() + 0.5d),
                                                                  14))));
        // This call runs only after the rescaled window has been stored, so it sees the new size.
        deviceContext.updateViewportExtent();
        return OptionalRectangle.empty();
    }
}
