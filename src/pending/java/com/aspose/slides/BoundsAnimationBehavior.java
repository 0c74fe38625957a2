package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

class BoundsAnimationBehavior extends SceneNode
{
    @Override
    public int getPriority()
    {
        return 2;
    }

    private TrendPoint widthRange;
    private TrendPoint heightRange;
    private ChartElementLayout2[] paths;
    private ChartSeriesWrapper boundsSink;

    /**
     * Returns true if at least one path is set.
     */
    public final boolean resetFlags()
    {
        return paths != null && paths.length > 0;
    }

    /**
     * With no paths the range nodes are never created, so layoutSelf draws nothing. NaN marks a
     * range that has no value yet.
     */
    public BoundsAnimationBehavior(ChartSeriesWrapper boundsSink, ChartElementLayout2[] paths)
    {
        this.boundsSink = boundsSink;
        this.paths = paths;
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
            widthRange.update(currentTime);
            heightRange.update(currentTime);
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
                if (s != null && s.isDefined())
                {
                    // The first defined path seeds both unit and value. Ranges are never reset to
                    // NaN afterwards, so later calls can only widen them.
                    if (FloatHelper.isNaN(widthRange.getValue()))
                    {
                        widthRange.setUnit(s.getUnit());
                        widthRange.setValue(s.getValue());
                    }

                    // Comparison uses absolute values: widthRange keeps the smallest seen,
                    // heightRange the largest.
                    if (s.getAbsoluteValue() < widthRange.getAbsoluteValue())
                    {
                        widthRange.setValue(s.getValue());
                    }


                    if (FloatHelper.isNaN(heightRange.getValue()))
                    {
                        heightRange.setUnit(s.getUnit());
                        heightRange.setValue(s.getValue());
                    }

                    if (s.getAbsoluteValue() > heightRange.getAbsoluteValue())
                    {
                        heightRange.setValue(s.getValue());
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
        if (widthRange != null && heightRange != null)
        {
            // Passes the minimum first and the maximum second.
            boundsSink.drawHiLowLines(widthRange.getComputed().getMagnitude(), heightRange.getComputed().getMagnitude());
        }
    }
}
