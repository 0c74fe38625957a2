/*
 * Handles a mode record: it flushes any pending raster operation for the current pen, replaces
 * that pen with a new ArcPath the size of dc.getCurrentFont(), clears the dirty flag and stores
 * the record's mode as the poly fill mode.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ModeRecord;

public class ClipModeHandler extends Operation
{

    @Override
    public void handle(InputNode record, Canvas renderer, WmfDeviceContext dc)
    {
        if (dc.getCurrentPen() != null && dc.isDirty())
        {
            RasterOpHandler.applyRop(dc);
        }
        dc.setCurrentPen(new
                ArcPath(dc.getCurrentFont().getWidth(), dc.getCurrentFont().getHeight()));

        dc.setDirty(false);
        // The cast requires the record to be a ModeRecord; any other record type throws
        // ClassCastException here.
        dc.setPolyFillMode(((ModeRecord) record).getMode());
    }
}
