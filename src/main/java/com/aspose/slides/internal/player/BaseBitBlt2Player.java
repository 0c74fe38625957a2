package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.BitBltRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;

/**
 * Base of the players of EMR_MASKBLT records (type 78): each record is handed to playBitBlt2.
 */
public abstract class BaseBitBlt2Player extends BaseDrawingRecordPlayer
{
    protected abstract void playBitBlt2(BitBltRecord2 record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        // Only BitBltRecord2 instances may reach this player; any other record type throws
        // ClassCastException here.
        playBitBlt2((BitBltRecord2) record, dc);
    }
}
