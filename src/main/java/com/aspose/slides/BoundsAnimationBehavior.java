/*
 * Tracks the lowest and highest center Y among the visible layouts it was given and passes the two
 * points to the series wrapper as a high-low line. The constructor creates the two child trend
 * points only when the path array is non-empty. onApply forwards the current time to both
 * children. onApplyStyle folds each visible path's center into the children and marks every child
 * updated, and layoutSelf draws the line from the minimum point to the maximum point.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

class BoundsAnimationBehavior extends SceneNode
{
    @Override
    public int getPriority()
    {
        return 2;
    }

    /**
     * Smallest center Y seen so far, with X taken from the first visible path; it stays NaN until
     * a visible path is seen and is null when there are no paths.
     */
    private TrendPoint widthRange;
    /**
     * Largest center Y seen so far, following the same first-path X rule; null when there are no
     * paths.
     */
    private TrendPoint heightRange;
    private ChartElementLayout2[] paths;
    private ChartSeriesWrapper boundsSink;

    /**
     * Returns true if at least one path is set.
     */
    public final boolean resetFlags()
    {
        // Null entries still count here, so an array holding only nulls passes this check but
        // leaves both values NaN.
        return paths != null && paths.length > 0;
    }

    public BoundsAnimationBehavior(ChartSeriesWrapper boundsSink, ChartElementLayout2[] paths)
    {
        this.boundsSink = boundsSink;
        this.paths = paths;
        // Later methods repeat this check before touching the children, and layoutSelf tests them
        // for null instead.
        if (resetFlags())
        {
            widthRange = new TrendPoint();
            widthRange.setValue(Float.NaN);

            heightRange = new TrendPoint();
            heightRange.setValue(Float.NaN);

            addChild(widthRange);
            addChild(heightRange);
        }

    }

    @Override
    protected void onApply(PointF currentTime)
    {
        if (resetFlags())
        {
            widthRange.applyState(currentTime);
            heightRange.applyState(currentTime);
        }
    }

    @Override
    protected void onApplyStyle(PointF currentTime)
    {
        if (resetFlags())
        {
            // Track the smallest and the largest value over all paths.
            for (ChartElementLayout2 s : paths)
            {
                if (s != null && s.isVisible())
                {
                    // NaN marks an unseeded point: the first visible path sets both X and Y, and X
                    // never changes afterwards, so centers (10,40), (20,15), (30,70) give
                    // widthRange (10,15) and heightRange (10,70).
                    if (FloatHelper.isNaN(widthRange.getValue()))
                    {
                        widthRange.setPositionX(s.getCenter().getX());
                        widthRange.setValue(s.getCenter().getY());
                    }

                    if (s.getCenter().getY() < widthRange.getValue())
                    {
                        widthRange.setValue(s.getCenter().getY());
                    }


                    if (FloatHelper.isNaN(heightRange.getValue()))
                    {
                        heightRange.setPositionX(s.getCenter().getX());
                        heightRange.setValue(s.getCenter().getY());
                    }

                    if (s.getCenter().getY() > heightRange.getValue())
                    {
                        heightRange.setValue(s.getCenter().getY());
                    }
                }
            }
        }

        for (SceneNode node : this.getChildrenArray())
        {
            node.markUpdated();
        }
    }

    @Override
    protected void layoutSelf()
    {
        // Both are null when the constructor got no paths, so nothing is drawn then.
        if (widthRange != null && heightRange != null)
        {
            boundsSink.drawHiLowLines(new com.aspose.slides.internal.drawing2.PointD(widthRange.getPositionX(), widthRange.getValue()),
                new com.aspose.slides.internal.drawing2.PointD(heightRange.getPositionX(), heightRange.getValue()));
        }
    }
}
