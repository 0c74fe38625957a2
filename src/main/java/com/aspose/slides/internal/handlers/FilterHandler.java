/*
 * Filters record drawing for the render handlers in this package. Each handler creates one with
 * itself as owner. The draw and prepare steps do nothing, so every decision falls to finishRecord.
 * It checks the context's render hint, its pen and brush objects, and the inherited ROP2 check
 * before calling the inherited draw handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawingplayers.RecordPlayer;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class FilterHandler
    extends DrawRecordDelegates
{
    public FilterHandler(RecordPlayer owner)
    {
        super(owner);
    }

    /**
     * This is intentionally empty: the drawing of a record is deferred to finishRecord.
     */
    @Override
    public void drawRecord(RecordHeader record, GraphicsContext graphics)
    {
    }

    @Override
    public void prepareRecord(RecordHeader record, GraphicsContext graphics)
    {
    }

    @Override
    public void finishRecord(RecordHeader record, GraphicsContext graphics)
    {
        // Mode 11 never draws; mode 13 always draws.
        if (graphics.getRenderHint() == 11)
            return;

        // Three cases draw: hint 13, neither a pen nor a brush object set, or
        // shouldApplyRop2Handler rejecting the record. The || short-circuits, so shouldApply runs
        // only when hint is not 13 and a pen or brush exists. For example, hint 0 with a pen set
        // and shouldApply returning true draws nothing.
        if (graphics.getRenderHint() == 13
            || graphics.getPenObject() == null && graphics.getBrushObject() == null ||
            !shouldApplyRop2Handler.shouldApply(record, graphics))
        {
            drawRecordHandler.drawRecord(record, graphics);
        }
    }
}
