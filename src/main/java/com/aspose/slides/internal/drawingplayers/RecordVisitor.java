/*
 * Routes the body of each visited record to execute, so subclasses supply only that step and keep
 * the visitor's before and after hooks.
 */
package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * A visitor whose record body is handled by execute.
 */
public abstract class RecordVisitor extends ObjectVisitor {
    /**
     * Final, so a subclass can handle the record body only through execute.
     */
    @Override
    protected final void visitBody(RecordHeader record, GraphicsContext context) {
        execute(record, context);
    }

    protected abstract void execute(RecordHeader record, GraphicsContext context);
}
