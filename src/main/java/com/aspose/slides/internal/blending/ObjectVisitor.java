/*
 * Runs a record through a fixed sequence: beforeVisit, then visitBody only if shouldVisitBody
 * allows it, then afterVisit. Subclasses supply visitBody and may override the two empty hooks.
 */
package com.aspose.slides.internal.blending;

public abstract class ObjectVisitor {
    protected abstract void visitBody(com.aspose.slides.internal.metafile2.RecordHeader obj, GraphicsContext ctx);

    protected void beforeVisit(com.aspose.slides.internal.metafile2.RecordHeader obj, GraphicsContext ctx) {
    }

    protected void afterVisit(com.aspose.slides.internal.metafile2.RecordHeader obj, GraphicsContext ctx) {
    }

    public final void visit(com.aspose.slides.internal.metafile2.RecordHeader obj, GraphicsContext ctx) {
        beforeVisit(obj, ctx);
        if (shouldVisitBody(obj, ctx)) {
            visitBody(obj, ctx);
        }

        afterVisit(obj, ctx);
    }

    /**
     * Records whose context kind is 4 or 5 run their body only for record types 70 and 1, or when
     * ctx.dirty is set; every other kind always runs.
     */
    public static boolean shouldVisitBody(com.aspose.slides.internal.metafile2.RecordHeader obj, GraphicsContext ctx) {
        if (obj.getContext().getKind() == 5
                || obj.getContext().getKind() == 4) {
            if (obj.getType() == (70) || obj.getType() == (1) || ctx.dirty) {
                return true;
            }

            return false;
        }

        return true;
    }
}
