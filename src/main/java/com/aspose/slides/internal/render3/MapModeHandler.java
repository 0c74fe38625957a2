/*
 * Applies a set-map-mode record by storing its map mode in the shared device context, so records
 * converted afterwards see the new mode; setting a mode draws nothing, so the converter returns an
 * empty rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetMapModeRecord;

public class MapModeHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfSetMapModeRecord record = (WmfSetMapModeRecord)node;
        context.setMapMode(record.getMapMode());
        return OptionalRectangle.empty();
    }    
}
