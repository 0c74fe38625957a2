/*
 * Abstract record container that binds two delegate objects to a RecordPlayer in its constructor.
 * One forwards drawing to the player's drawRecordInternal and the other forwards the ROP2 query to
 * its shouldApplyRop2. Each delegate id is the player's identity hash followed by a fixed
 * method-signature string, which keys the handler to that player instance. Subclasses supply the
 * drawRecord, prepareRecord and finishRecord steps.
 */
package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.ms.System.Delegate;

public abstract class DrawRecordDelegates extends com.aspose.slides.internal.emfplus.container.RecordContainer {
    protected DrawRecordDelegates(RecordPlayer player) {
        // The anonymous handlers capture player, so each container keeps calling the instance
        // given here.
        drawRecordHandler = new DrawRecordHandler() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(player) + "Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseDrawingRecordPlayer.DrawRecord(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
            }

            @Override
            public void drawRecord(RecordHeader recordHeader, GraphicsContext context) {
                player.drawRecordInternal(recordHeader, context);
            }

        };

        shouldApplyRop2Handler = new ShouldApplyRop2Handler() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(player) + "Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseDrawingRecordPlayer.ShouldApplyRop2(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
            }

            @Override
            public boolean shouldApplyRop2(RecordHeader recordHeader, GraphicsContext context) {

                return player.shouldApplyRop2(recordHeader, context);
            }

        };

    }

    public abstract void drawRecord(RecordHeader recordHeader, GraphicsContext context);
    public abstract void prepareRecord(RecordHeader recordHeader, GraphicsContext context);
    public abstract void finishRecord(RecordHeader recordHeader, GraphicsContext context);

    /**
     * Delegate subclass whose single abstract method receives the record and its rendering
     * context.
     */
    public abstract static class DrawRecordHandler extends Delegate {
        public abstract void drawRecord(RecordHeader recordHeader, GraphicsContext context);
    }

    public abstract static class ShouldApplyRop2Handler extends Delegate {
        public abstract boolean shouldApplyRop2(RecordHeader recordHeader, GraphicsContext context);

        /**
         * Asks the wrapped player whether the ROP2 raster operation applies to the record.
         */
        public final boolean shouldApply(RecordHeader recordHeader, GraphicsContext context) {
            return shouldApplyRop2(recordHeader, context);
        }
    }

    /**
     * Assigned once in the constructor and final, so the binding to the player cannot be swapped
     * later.
     */
    protected final DrawRecordHandler drawRecordHandler;
    protected final ShouldApplyRop2Handler shouldApplyRop2Handler;

}
