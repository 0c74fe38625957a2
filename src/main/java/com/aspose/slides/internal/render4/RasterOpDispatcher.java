/*
 * Applies a ternary raster operation code from a record to a destination rectangle, using the
 * current pen object as the fill. Three codes are handled directly: two return without drawing,
 * and one fills the rectangle with the pen under set composite and colour modes. For any other
 * code, two bitmaps of the rectangle's size are built, one filled with the pen and one with the
 * current raster image drawn into it. RasterOps.applyTernaryOp combines them, and the result is
 * drawn into the rectangle.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.render2.RasterOps;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOffsetRecord;

public class RasterOpDispatcher extends RasterOpHandler {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfOffsetRecord recordNode = (WmfOffsetRecord) node;
        long rop = recordNode.getOffset();
        // The four fields are used as x, y, width and height. The same width and height also size
        // both temporary bitmaps below.
        FloatRectangle dstRect = new FloatRectangle(recordNode.getFlags(), recordNode.getHatch(), recordNode.getStyle(), recordNode.getMode());
        // Without a pen object nothing is drawn, whatever the code is.
        if (deviceContext.getPenObject() == null) {
            return;
        }

        if (rop == 170L) {
            return;
        }

        if (rop == 240L) {
            // The state is saved around the mode changes so that later drawing on this canvas sees
            // the previous composite and colour modes.
            RenderState state = canvas.saveState();
            canvas.setCompositeMode(1);
            canvas.setColorMode(7);
            canvas.fillRectangle(deviceContext.getPenObject(), dstRect.copy());
            canvas.restoreState(state);
            return;
        }

        if (rop == 204L) {
            return;
        }

        // The pen-filled bitmap is completed and its canvas disposed in finally before the bitmap
        // is used below.
        ArcPath srcPath = new ArcPath(recordNode.getStyle(), recordNode.getMode());
        Canvas srcCompositor = Canvas.createCanvas(srcPath);

        try {
            srcCompositor.fillRectangle(deviceContext.getPenObject(), 0, 0, recordNode.getStyle(), recordNode.getMode());
        } finally {
            if (srcCompositor != null) {
                srcCompositor.dispose();
            }

        }

        ArcPath dstPath = new ArcPath(recordNode.getStyle(), recordNode.getMode());
        Canvas dstCompositor = Canvas.createCanvas(dstPath);

        try {
            dstCompositor.setCompositeMode(1);
            dstCompositor.setColorMode(7);
            // The whole current raster image is drawn into a rectangle of the record's width and
            // height at the origin.
            dstCompositor.drawImage(deviceContext.getCurrentFont(), new IntRectangle(0, 0, recordNode.getStyle(), recordNode.getMode()));
        } finally {
            if (dstCompositor != null) {
                dstCompositor.dispose();
            }

        }

        // The pen-filled bitmap is passed as both of the first two operands. The copy of the
        // raster image is the third.
        ArcPath result = RasterOps.applyTernaryOp(srcPath, srcPath, dstPath, rop, deviceContext);
        RenderState state = canvas.saveState();
        canvas.setCompositeMode(1);
        canvas.setColorMode(7);
        canvas.drawImage(result, dstRect.copy());
        canvas.restoreState(state);
    }
}
