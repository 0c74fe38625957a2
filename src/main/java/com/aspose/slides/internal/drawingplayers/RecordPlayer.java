package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * The base of the handlers that draw one kind of metafile record. A handler draws the record with
 * draw, says with isEnabled whether its output goes through the ROP2 raster operation, and gives
 * the delegates (getDrawRecordDelegates) that wrap those two hooks for the player. As a visitor it
 * hands each record to those delegates: drawRecord before, finishRecord as the body (this is where
 * the record is drawn) and prepareRecord after.
 */
public abstract class RecordPlayer extends ObjectVisitor {
    /**
     * Draws the record onto the context's surface.
     */
    public abstract void draw(RecordHeader record, GraphicsContext context);

    /**
     * Whether the ROP2 raster operation applies to the record's output.
     */
    public abstract boolean isEnabled(RecordHeader record, GraphicsContext context);

    /**
     * The delegates that wrap this handler's hooks.
     */
    public abstract DrawRecordDelegates getDrawRecordDelegates();

    /**
     * Draws the record, as draw does; the delegates call this.
     */
    public final void drawRecordInternal(RecordHeader record, GraphicsContext context) {
        draw(record, context);
    }

    /**
     * Whether the ROP2 raster operation applies, as isEnabled says; the delegates call this.
     */
    public final boolean shouldApplyRop2(RecordHeader record, GraphicsContext context) {
        return isEnabled(record, context);
    }

    @Override
    protected void beforeVisit(RecordHeader record, GraphicsContext context) {
        getDrawRecordDelegates().drawRecord(record, context);
    }

    @Override
    protected final void visitBody(RecordHeader record, GraphicsContext context) {
        getDrawRecordDelegates().finishRecord(record, context);
    }

    @Override
    protected void afterVisit(RecordHeader record, GraphicsContext context) {
        getDrawRecordDelegates().prepareRecord(record, context);
    }
}
