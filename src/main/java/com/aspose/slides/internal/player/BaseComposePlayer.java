package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.GraphicsState;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;

/**
 * Base of the players of EMR_TRANSPARENTBLT records (type 116): each record is handed to playCompose.
 */
public abstract class BaseComposePlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playCompose(GraphicsState record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        // Only GraphicsState instances may reach this player; any other record type throws
        // ClassCastException here.
        playCompose((GraphicsState) record, dc);
    }
}
