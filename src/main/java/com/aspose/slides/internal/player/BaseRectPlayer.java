/*
 * Base for bit-block-transfer record players: drawRecordInternal casts each record to BitBltRecord
 * and calls the subclass's playBitmap, and normalizeRect turns a rectangle with negative extents
 * into the same area with non-negative ones.
 */
package com.aspose.slides.internal.player;

import com.aspose.slides.internal.metafile2.BitBltRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;
import com.aspose.slides.ms.System.SystemMath;

public abstract class BaseRectPlayer extends BaseDrawingRecordPlayer
{
    protected abstract void playBitmap(BitBltRecord record, GraphicsContext dc);

    @Override
    public void drawRecordInternal(RecordHeader record, GraphicsContext dc)
    {
        playBitmap((BitBltRecord) record, dc);
    }

    protected final IntRectangle normalizeRect(int x, int y, int width, int height)
    {

        // A negative width moves x to the opposite edge, e.g. x 10 and width -4 become x 6 and
        // width 4; height is handled the same way, and zero or positive sizes pass through
        // unchanged.
        if (width < 0)
        {
            x += width;
            width = SystemMath.abs(width);
        }
        if (height < 0)
        {
            y += height;
            height = SystemMath.abs(height);
        }
        return new IntRectangle(x, y, width, height);
    }
}
