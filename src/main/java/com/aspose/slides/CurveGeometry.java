/*
 * Holds one four-point curve path in a CompositeShape and hands it to a DataPoint. The public
 * constructor builds the path from a start point, two control points and an end point, each with a
 * flag byte. The protected constructor, used for the shared EMPTY instance, keeps a shape built
 * with no points. applyTo passes the path to the DataPoint, and dispose releases the shape at most
 * once.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;

class CurveGeometry implements IDisposable
{
    private CompositeShape pathData = new CompositeShape();
    private boolean disposed = false;

    /**
     * Template holding one flag per point. Constructors must clone it, because the arrow case
     * changes the copy.
     */
    private static byte[] defaultFlags = new byte[]{0, 1, 1, 1};

    protected CurveGeometry()
    {
    }
    public final static CurveGeometry EMPTY = new CurveGeometry();

    public CurveGeometry(PointD startPoint, PointD control1, PointD control2, PointD endPoint, boolean isArrowAtTheEnd)
    {
        byte[] flags = defaultFlags.clone();
        if (isArrowAtTheEnd)
        {
            // With the arrow option the last flag goes from 1 to 0x81, and the other three keep
            // their template values.
            flags[3] |= (byte)0x80;
        }
        pathData =
                new CompositeShape(new PointD[] {startPoint, control1, control2, endPoint}, flags);
    }

    @Override
    public final void dispose()
    {
        disposeResources(true);
        GarbageCollector.suppressFinalize(this);
    }

    protected void disposeResources(boolean disposing)
    {
        // The disposed flag turns later calls into no-ops, so pathData is disposed at most once.
        if (!disposed)
        {
            if (disposing)
            {
                pathData.dispose();
            }

            disposed = true;
        }
    }

    public final void applyTo(Pen trackPen, TransformablePaint fillBrush, DataPoint seriesName)
    {
        // Nothing happens when the DataPoint is null or the path has no points. Otherwise the path
        // is added as a shaded shape with factor 0.5f and then passed to applyLabel.
        if (seriesName != null && pathData.getPointCount() > 0)
        {
            seriesName.addShadedShape(pathData, 0.5f);
        }
        if (seriesName != null && pathData.getPointCount() > 0)
        {
            seriesName.applyLabel(pathData);
        }
    }
}
