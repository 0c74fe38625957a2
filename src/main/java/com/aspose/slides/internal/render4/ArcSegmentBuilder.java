/*
 * Handles a brush-type WMF record by building an ArcPath and passing it to the inherited
 * applyEffect, along with source and destination rectangles and the record's raster-op code. A
 * valid record supplies the path from its own metafile source. Otherwise the device context's
 * current font is drawn into a new path sized to the parent window.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBrushRecord;

public class ArcSegmentBuilder extends PixelEffect {
    @Override
    public void renderRop(InputNode node, Canvas canvas, WmfDeviceContext context) {
        WmfBrushRecord record = (WmfBrushRecord)node;

        // Both rectangles use the color index as width and height, so they are equal squares that
        // differ only in their corner: left/top for the source, right/bottom for the destination.
        final IntRectangle sourceBounds = new IntRectangle(record.getLeft(),
                record.getTop(), record.getColorIndex(), record.getColorIndex());
        final IntRectangle destinationBounds = new IntRectangle(record.getRight(),
                record.getBottom(), record.getColorIndex(), record.getColorIndex());
        this.applyEffect(record.getRopCode(),
                createArcPath(record.isValid(), record.getData(), context),
                sourceBounds.copy(), destinationBounds.copy(),
                record.isValid(), canvas, context);
    }

    private ArcPath createArcPath(boolean isValid, MetafileSource source,
                                                WmfDeviceContext context) {
        // The same validity flag that picks the path source here is also passed to applyEffect.
        if (isValid) {
            return source.toMetafile();
        }
        // No usable source: render the current font into a fresh buffer of the parent window size
        final ArcPath arcPath = new ArcPath(context.getParentWindowX(), context.getParentWindowY());
        final Canvas pathCanvas = Canvas.fromPath(arcPath);
        // Disposing in finally releases the canvas even if drawing throws; the path is returned
        // only after that.
        try {
            pathCanvas.setFillMode(1);
            pathCanvas.setStrokeStyle(7);
            pathCanvas.drawImage(context.getCurrentFont(),
                    new IntRectangle(0, 0, context.getParentWindowX(), context.getParentWindowY()));
        } finally {
            if (pathCanvas != null) {
                pathCanvas.dispose();
            }
        }
        return arcPath;
    }

    public ArcSegmentBuilder() {
    }
}
