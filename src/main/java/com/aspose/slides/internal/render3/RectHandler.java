/*
 * Builds an OptionalRectangle from four fields of a font record (left, top, weight and face size)
 * in that constructor order, with no side effects.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfFontRecord;

public class RectHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfFontRecord record = (WmfFontRecord) node;
        // Weight and face size fill the third and fourth constructor slots, so those slots carry
        // font fields rather than coordinates.
        return new OptionalRectangle(record.getLeft(), record.getTop(), record.getWeight(), record.getFaceSize());
    }
}
