package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Graphics;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.metafiles.MetafileGraphics;

/**
 * A Graphics that records what is drawn on it into a metafile instead of painting it. A canvas
 * mirrors the clip, transform and modes, so reading them back needs no records. The Graphics
 * operations are carried out by the recording operations of the subclass: a pen outline is
 * drawPath, a clip region setClip, the pixel offset mode the text rendering hint it records.
 */
public abstract class RecorderBase extends Graphics {
    /** The metafile the records go to. */
    protected MetafileGraphics graphics;
    /** Mirrors the state the records set. */
    protected Canvas canvas;
    /** The comment record that holds the recorded EMF+ records. */
    protected CommentRecord4 commentRecord;
    /** The recorded EMF+ records, in order. */
    protected List<EmfRecord> records;
    /** Object records made for objects that are not yet referred to by a record. */
    protected List<EmfRecord> pendingObjects = new List<EmfRecord>();
    /** The EMF+ object ids given to pens, brushes, paths, regions and images. */
    protected ObjectIdCache objectIds = new ObjectIdCache();
    private Matrix pageTransform = new Matrix();

    protected RecorderBase(MetafileGraphics graphics) {
        this.graphics = graphics;
    }

    public abstract void drawPath(Pen pen, CompositeShape path);

    public abstract PathSegmentList getClip();

    public abstract void setClip(PathSegmentList clip);

    public abstract void setClip(FloatRectangle rect, int mode);

    public abstract void setClip(PathSegmentList region, int mode);

    /** The pixel offset mode, which the recorder writes as EmfPlusSetPixelOffsetMode. */
    public abstract int getTextRenderingHint();

    public abstract void setTextRenderingHint(int mode);

    public abstract Matrix getTransform();

    @Override
    public void drawPen(Pen pen, CompositeShape path) {
        drawPath(pen, path);
    }

    @Override
    public void fillRegion(Brush brush, FloatRectangle fillRect) {
        fillRectangle(brush, fillRect);
    }

    @Override
    public PathSegmentList getClipRegion() {
        return getClip();
    }

    @Override
    public void setClipRegion(PathSegmentList clipRegion) {
        setClip(clipRegion);
    }

    /** Sets the clip to a rectangle, combined by mode. */
    @Override
    public void setTextRenderingHint(FloatRectangle position, int mode) {
        setClip(position, mode);
    }

    @Override
    public void intersectClip(PathSegmentList clip, int mode) {
        setClip(clip, mode);
    }

    @Override
    public int getPixelOffsetMode() {
        return getTextRenderingHint();
    }

    @Override
    public void setPixelOffsetMode(int mode) {
        setTextRenderingHint(mode);
    }

    @Override
    public void setInterpolationMode(int mode) {
        canvas.setInterpolationMode(mode);
    }

    @Override
    public void setCompositingMode(int mode) {
        canvas.setCompositingMode(mode);
    }

    /** The page transform, kept apart from the world transform that setTransform records. */
    @Override
    public Matrix getPageScale() {
        return pageTransform.copy();
    }

    @Override
    public void setPageScale(Matrix value) {
        pageTransform = value.copy();
    }
}
