package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.BitBltRecord3;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;

/**
 * Base of the players of EMR_BITBLT records (type 76): each record is handed to playBitBlt3.
 */
public abstract class BaseBitBlt3Player extends BaseDrawingRecordPlayer
{
    protected abstract void playBitBlt3(BitBltRecord3 record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        // Only BitBltRecord3 instances may reach this player; any other record type throws
        // ClassCastException here.
        playBitBlt3((BitBltRecord3) record, dc);
    }
}
