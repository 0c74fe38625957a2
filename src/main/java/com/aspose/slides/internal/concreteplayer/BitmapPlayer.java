/*
 * Plays a bit-block-transfer record. The record's optional source bitmap is converted with the
 * context's palette and given a transform mode when the source and destination extents differ in
 * sign. Both rectangles are then normalized to non-negative sizes and passed with the raster
 * operation to drawBitmapRecord. getPlayer returns a ConcretePlayer built around this instance,
 * and that helper's delegate calls back into drawRecordInternal, which reaches playBitmap.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.metafile2.BitBltRecord;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.player.BasePlayer;
import com.aspose.slides.internal.player.BaseRectPlayer;
import com.aspose.slides.ms.System.SystemMath;

public class BitmapPlayer extends BaseRectPlayer
{
    /**
     * ConcretePlayer wraps this instance so that its afterVisit can prepare the canvas and then
     * call drawRecordInternal here.
     */
    private final ConcretePlayer helper;

    public BitmapPlayer()
    {
        helper = new ConcretePlayer(this);
    }
    
    @Override
    public BasePlayer getPlayer()
    {
        return helper;
    }

    @Override
    protected void playBitmap(BitBltRecord record, GraphicsContext dc)
    {
        // Stays null when the record carries no source bitmap; then no transform mode is set, and
        // drawBitmapRecord receives null.
        ArcPath sourceBitmap = null;

        if (record.getSourceBitmap() != null)
        {
            sourceBitmap = record.getSourceBitmap().toBitmap(dc.getPalette());
        }

        // A new Matrix that is passed to drawBitmapRecord without further changes.
        Matrix sourceTransform = new Matrix();

        int srcWidth = record.getCxSrc();
        int srcHeight = record.getCySrc();
        int destWidth = record.getCxDest();
        int destHeight = record.getCyDest();

        boolean horzFlipped = false;
        boolean vertFlipped = false;

        if (sourceBitmap != null)
        {
            // An axis counts as mismatched when the source and destination signs differ, e.g.
            // source width 10 against destination width -10.
            horzFlipped = SystemMath.sign(srcWidth) != SystemMath.sign(destWidth);
            vertFlipped = SystemMath.sign(srcHeight) != SystemMath.sign(destHeight);

            // Mode 2 is set when both axes mismatch, 4 for the horizontal axis only and 6 for the
            // vertical axis only; with no mismatch the bitmap's mode is not touched.
            if (horzFlipped == true)
            {
                if (vertFlipped == true)
                {
                    sourceBitmap.setTransformMode(2);
                }
                else
                {
                    sourceBitmap.setTransformMode(4);
                }
            }                       
            else
            {
                if (vertFlipped == true) 
                {
                    sourceBitmap.setTransformMode(6);
                }
            }
        }

        // normalizeRect makes negative extents positive by moving the origin, e.g. (10, 0, -4, 5)
        // becomes (6, 0, 4, 5), so the signs now survive only in the transform mode chosen above.
        IntRectangle srcRect = normalizeRect(record.getXSrc(), record.getYSrc(), srcWidth, srcHeight).copy();
        IntRectangle destRect = normalizeRect(record.getXDest(), record.getYDest(), destWidth, destHeight).copy();
        drawBitmapRecord(record.getBitBltRasterOperation(), sourceBitmap, srcRect.copy(), destRect.copy(), ArgbColor.DEFAULT.toArgbColor(),
                sourceTransform, dc);
    }

}
