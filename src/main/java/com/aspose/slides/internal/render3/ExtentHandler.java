/*
 * Converts a rectangle record into an OptionalRectangle through the four-argument constructor,
 * reading no device state.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;

public class ExtentHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfRectRecord rect = (WmfRectRecord) node;
        // These are the same left, top, right, bottom values that ClipRectHandler hands to
        // OptionalRectangle.of. Any difference between the two results comes from
        // OptionalRectangle itself.
        return new OptionalRectangle(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
