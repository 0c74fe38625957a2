/*
 * Adapts the drawing-record players to a Canvas surface by casting the context's surface to Canvas
 * and forwarding fill, image, path and bounds requests to it. visit stores the canvas transform in
 * matrix, and beforeVisit puts it back, so visit has to run first for a saved value to exist.
 * afterVisit resets the canvas, rebuilds its clip and transforms from the context, and then fires
 * the inherited delegate so the owning record player draws the record.
 */
package com.aspose.slides.internal.concreteplayer;

import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.BaseDrawingRecordPlayer;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.internal.player.BasePlayer;

public class ConcretePlayer extends BasePlayer
{
    public ConcretePlayer(BaseDrawingRecordPlayer player)
    {
        super(player);
    }

    protected RenderState bitmap;
    /**
     * Canvas transform captured by visit and reapplied by beforeVisit; null until visit has run.
     */
    protected Matrix matrix;

    {
        bitmap = null;
        matrix = null;
    }

    @Override
    public void visit(RecordHeader record, GraphicsContext dc)
    {
        matrix = ((Canvas) dc.getSurface()).getTransform();
    }

    @Override
    public void beforeVisit(RecordHeader record, GraphicsContext dc)
    {
        ((Canvas) dc.getSurface()).setTransform(matrix);
    }

    @Override
    public void afterVisit(RecordHeader record, GraphicsContext dc)
    {
        drawBitmap(record, (Canvas) dc.getSurface(), dc);
    }

    private void drawBitmap(RecordHeader record, Canvas canvas, GraphicsContext dc)
    {
        // The current transform is read before resetState so it can be set again once the reset is
        // done.
        Matrix transform = canvas.getTransform();

        canvas.resetState();
        canvas.setClipPath(dc.getOwnerPen().copy());

        canvas.setTransform(transform);
        canvas.setBaseTransform(dc.buildTransform());

        // The owner clip goes through the inverse of the context transform before
        // GraphicsHelper.applyState, because that same transform is now installed as the base
        // transform.
        PathSegmentList clipPath = dc.getOwnerClip().copy();
        Matrix matrix = dc.buildTransform();
        matrix.invert();
        clipPath.transform(matrix);
        GraphicsHelper.applyState(canvas, clipPath);

        // Runs last, so the owning player's drawRecordInternal and its play method draw with the
        // clip and transforms prepared above.
        delegate.invoke(record, dc);
    }

    @Override
    public IntRectangle getRegion(PathSegmentList path, GraphicsContext dc)
    {
        Canvas canvas = (Canvas) dc.getSurface();
        // Float bounds of the path on this canvas, rounded to an integer rectangle.
        return IntRectangle.round(path.getBounds(canvas).copy());
    }

    @Override
    public void fillRect(TransformablePaint brush, IntRectangle bounds, GraphicsContext dc)
    {
        Canvas canvas = (Canvas) dc.getSurface();
        canvas.fill(brush, bounds.copy());
    }

    @Override
    public RenderState getImage(GraphicsContext dc)
    {
        return ((Canvas) dc.getSurface()).getRenderState();
    }

    @Override
    public void drawImage(ArcPath source, IntRectangle destRect, IntRectangle sourceRect, ImageData imageAttributes, GraphicsContext dc)
    {
        Canvas canvas = (Canvas) dc.getSurface();
        canvas.setSmoothingMode(2);
        canvas.setInterpolationMode(7);
        canvas.drawImage(source, destRect.copy(),
                sourceRect.getX(), sourceRect.getY(), sourceRect.getWidth(), sourceRect.getHeight(), 2, imageAttributes);
    }

    @Override
    public void setImage(RenderState state, GraphicsContext dc)
    {
        ((Canvas) dc.getSurface()).setState(state);
    }

    @Override
    public PathSegmentList getBrush(GraphicsContext dc)
    {
        Canvas canvas = (Canvas) dc.getSurface();
        PathSegmentList brush = canvas.createPath();
        // The new path is returned already carrying the canvas's current transform.
        brush.transform(canvas.getTransform());
        return brush;
    }

    @Override
    public FloatRectangle getTransform(IntRectangle bounds, GraphicsContext dc)
    {
        return transformRect(bounds.copy(), dc, (Canvas) dc.getSurface());
    }

    /**
     * Bounds of the rectangle after the canvas transform, e.g. a scale of 2 turns (1, 1, 3, 4)
     * into (2, 2, 6, 8).
     */
    public static FloatRectangle transformRect(IntRectangle bounds, GraphicsContext dc, Canvas canvas)
    {
        PathSegmentList path = new PathSegmentList(bounds.copy());
        path.transform(canvas.getTransform());
        return path.getBounds(canvas);
    }
}
