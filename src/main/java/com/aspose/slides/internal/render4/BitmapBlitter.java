/*
 * Blits a bitmap record onto the canvas. Source and destination rectangles are built from eight
 * record fields. A valid record's DIB is turned into a bitmap using the device context's current
 * path. Otherwise a bitmap is built from the current font object. Both rectangles, the bitmap and
 * the raster operation then go to the inherited applyEffect.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPenRecord;

public class BitmapBlitter extends PixelEffect {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfPenRecord input = (WmfPenRecord) node;
        IntRectangle srcRec = new IntRectangle(input.getLeft(), input.getTop(), input.getWidth(), input.getStyle());
        IntRectangle dstRec = new IntRectangle(input.getPayload(), input.getFlags(), input.getColorIndex(), input.getHatch());
        long rop = input.getRasterOperation();
        DibImage data = input.getData();
        ArcPath dib;
        if (input.isValid()) {
            dib = data.toBitmap(deviceContext.getCurrentPath());
        } else {
            dib = new ArcPath(deviceContext.getCurrentFont());
        }

        // The validity flag that chose the bitmap source above is also passed to applyEffect,
        // along with copies of both rectangles.
        applyEffect(rop, dib, srcRec.copy(), dstRec.copy(), input.isValid(), canvas, deviceContext);
    }
}
