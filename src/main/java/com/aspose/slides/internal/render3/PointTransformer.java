/*
 * Gives the bounds of a line segment from the device context's current position to the record's
 * point. The smaller and larger value of each coordinate pair become the left/top and right/bottom
 * edges. The current position is only read here, never advanced.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;
import com.aspose.slides.ms.System.SystemMath;

public class PointTransformer extends Converter { 
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
    WmfPointRecord lineTo = (WmfPointRecord)node;
        // Example: current position (10,20) and point (4,25) give left 4, top 20, right 10 and
        // bottom 25, so the rectangle is well formed whichever way the line runs.
        IntRectangle r = IntRectangle.fromLTRB(SystemMath.min(lineTo.getX(), context.getCurrentPosition().getX()),
                                            SystemMath.min(lineTo.getY(), context.getCurrentPosition().getY()),
                                            SystemMath.max(lineTo.getX(), context.getCurrentPosition().getX()),
                                            SystemMath.max(lineTo.getY(), context.getCurrentPosition().getY())).copy();
        return new OptionalRectangle(r.copy());
    }
}
