/*
 * Wraps a RecordContainer as a visitor. The constructor stores the container and registers this
 * visitor with it through attachPlayer, and each record body is handed with its context to the
 * container's processRecord.
 */
package com.aspose.slides.internal.drawingplayers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.blending.ObjectVisitor;
import com.aspose.slides.internal.emfplus.container.RecordContainer;
import com.aspose.slides.internal.metafile2.CommentRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;

/// Base class for multi-level recursive players.
public class DelegatingRecordPlayer
        extends ObjectVisitor {
    protected final RecordContainer innerPlayer;

    /// Initializes a new instance of the DelegatingRecordPlayer class.
    public DelegatingRecordPlayer(RecordContainer player) {
        innerPlayer = player;
        innerPlayer.attachPlayer(this);
    }

    public final RecordContainer getPlayer() {
        return innerPlayer;
    }

    @Override
    protected final void visitBody(RecordHeader o, GraphicsContext g) {
        innerPlayer.processRecord(o, g);
    }

    /**
     * A no-op by default; subclasses override it to react before a comment record.
     */
    public void onBeforeRecord(CommentRecord2 record, GraphicsContext context) {
    }
}
