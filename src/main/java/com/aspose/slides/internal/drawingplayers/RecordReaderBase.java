package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * A visitor that reads each visited record into the graphics context with readRecord.
 */
public abstract class RecordReaderBase extends ObjectVisitor {
    @Override
    protected final void visitBody(RecordHeader record, GraphicsContext context) {
        readRecord(record, context);
    }

    public abstract void readRecord(RecordHeader recordHeader, GraphicsContext graphicsContext);
}
