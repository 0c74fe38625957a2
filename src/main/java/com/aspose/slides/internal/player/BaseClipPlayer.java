package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.BoundsRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;

/**
 * Base of the players of EMR_SETDIBITSTODEVICE records (type 80): each record is handed to playClip.
 */
public abstract class BaseClipPlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playClip(BoundsRecord record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        // Only BoundsRecord instances may reach this player; any other record type throws
        // ClassCastException here.
        playClip((BoundsRecord) record, dc);
    }
}
