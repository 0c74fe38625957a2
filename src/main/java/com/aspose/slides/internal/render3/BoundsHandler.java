/*
 * Maps an origin record to a rectangle through OptionalRectangle.of and leaves the device context
 * unchanged.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOriginRecord;

public class BoundsHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfOriginRecord origin = (WmfOriginRecord) node;
        // The arguments go in the order extra Y, extra X, origin Y, origin X, with Y ahead of X in
        // each pair. Reordering them changes which value lands in each slot.
        return OptionalRectangle.of(origin.getExtraY(), origin.getExtraX(), origin.getOriginY(), origin.getOriginX());
    }
}
