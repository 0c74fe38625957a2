package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.ExtendedElement;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;

/**
 * Base of the players of EMR_STRETCHBLT records (type 77): each record is handed to playFill.
 */
public abstract class BaseFillPlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playFill(ExtendedElement record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        // Only ExtendedElement instances may reach this player; any other record type throws
        // ClassCastException here.
        playFill((ExtendedElement) record, dc);
    }
}
