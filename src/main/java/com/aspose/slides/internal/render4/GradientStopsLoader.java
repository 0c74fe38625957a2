/*
 * Builds an array of count points, calls setCoords on each of the record's stop points with the
 * matching array slot, and draws the array as connected lines with the brush object when one is
 * set.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfGradientRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class GradientStopsLoader extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfGradientRecord gradientObject = (WmfGradientRecord) node;
        short count = gradientObject.getCount();
        // The array is sized from the record's count, so getStops must hold at least count entries
        // or the loop fails. A count of zero gives an empty array.
        PointD[] stops = (PointD[]) SystemArray2.unwrap(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), count));
        for (int i = 0; i < count; i++) {
            gradientObject.getStops()[i].getPoint().setCoords(stops[i]);
        }

        if (deviceContext.getBrushObject() != null) {
            canvas.drawLines(deviceContext.getBrushObject(), stops);
        }
    }
}
