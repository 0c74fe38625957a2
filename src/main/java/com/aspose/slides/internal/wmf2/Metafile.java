package com.aspose.slides.internal.wmf2;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.playback.PlaybackContext;
import com.aspose.slides.internal.recordlist.RecordCursor;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * A metafile that is played record by record: the size in its logical units, the units per
 * inch, and the drawing.
 */
public abstract class Metafile extends MetafileBase {
    /** The bounds of the drawing in pixels at 96 dpi, computed when first needed. */
    protected Rectangle2D.Float logicalBounds;

    public abstract boolean isValid();

    /**
     * The metafile type, as getMetafileType.
     */
    public abstract int getFormat();

    /** Logical units per inch horizontally. */
    public abstract float getScaleX();

    /** Logical units per inch vertically. */
    public abstract float getScaleY();

    public abstract float getMinX2();

    public abstract float getMinY2();

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    public abstract Iterator<WmfRecord> getRecords(Canvas canvas);

    public abstract void endRender(Canvas canvas);

    public abstract void render(Canvas canvas, AffineTransform transform) throws WmfFormatException;

    @Override
    public int getMetafileType() {
        return getFormat();
    }

    @Override
    public int getWidth() {
        return getWidthPixels();
    }

    @Override
    public int getHeight() {
        return getHeightPixels();
    }

    @Override
    public float getLeft() {
        return getMinX2();
    }

    @Override
    public float getTop() {
        return getMinY2();
    }

    @Override
    public float getHorizontalDpi() {
        return getScaleX();
    }

    @Override
    public float getVerticalDpi() {
        return getScaleY();
    }

    @Override
    public Iterator<WmfRecord> enumerateRecords(Canvas canvas) {
        return getRecords(canvas);
    }

    @Override
    public void renderTransformed(Canvas canvas, AffineTransform transform) throws WmfFormatException {
        render(canvas, transform);
    }

    /**
     * Plays one record in the given context; cursor stands after the record and number is its
     * position, for the error message.
     */
    protected void playRecord(WmfRecord record, PlaybackContext context, RecordCursor cursor, int number)
            throws WmfFormatException {
        try {
            context.play(record);
        } catch (RuntimeException e) {
            if (e instanceof WmfFormatException) {
                throw e;
            }
            throw new WmfFormatException("Error playing record number " + number, e);
        }
    }
}
