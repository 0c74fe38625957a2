/*
 * Rescales the device context's viewport extent by the record's X and Y ratios. It writes the
 * rounded size back with the same location and then calls updateViewportExtent so the context
 * picks up the change. The record draws nothing, so the bounds are empty.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointContext;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class SizeScaler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfPointContext scaleContext = (WmfPointContext)node;
        // Width and height are read before copyViewportOriginTo replaces them, so both ratios
        // apply to the old extent; for example, width 100 with numerator 2 and denominator 3 gives
        // 66.67 + 0.5, which converts to 67.
        float originalWidth = context.getViewportOrigin().getWidth();
        float originalHeight = context.getViewportOrigin().getHeight();
        // scale the extent by numerator / denominator, rounded to the nearest integer
        context.copyViewportOriginTo(new IntRectangle(context.getViewportOrigin().getLocation(),
                                                         new Size(
                                                             TypeCasts.toInt32(Double.valueOf(originalWidth * scaleContext.getNumeratorX() / scaleContext.getDenominatorX() + 0.5d), 14),
                                                             TypeCasts.toInt32(Double.valueOf(originalHeight * scaleContext.getNumeratorY() / scaleContext.getDenominatorY() + 0.5d), 14))));
        // This runs only after the scaled size has been stored, so it sees the new values.
        context.updateViewportExtent();
        return OptionalRectangle.empty();
    }
}
