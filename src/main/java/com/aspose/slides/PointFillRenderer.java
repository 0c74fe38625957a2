/*
 * Draws one data point's fill rectangle at its absolute position, with the series color and
 * effect. The point's own fill is used when it has one; otherwise the series fill is used. onApply
 * sets the size from its parent layout, and layoutSelf draws with it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;

class PointFillRenderer extends SceneNode
{
    private ChartSeriesWrapper seriesModel;
    private DataPoint pointModel;

    PointFillRenderer(ChartSeriesWrapper seriesModel, DataPoint pointModel)
    {
        this.seriesModel = seriesModel;
        this.pointModel = pointModel;

    }

    @Override protected void onApply(PointF t)
    {
        setWidth(t.getWidth());
        setHeight(t.getHeight());
    }

    @Override
    protected void layoutSelf()
    {
        // A zero width or height, such as a column for a value at the axis base, skips drawing.
        if (getWidth2() == 0 || getHeight2() == 0) return;

        ChartAxisModel cgshape = seriesModel.getChartGroup();

        FloatRectangle rect = new FloatRectangle(getParent().getAbsoluteX(),
                getParent().getAbsoluteY(),
                getParent().getWidth2(),
                getParent().getHeight2());

        // The chart group is linked to the parent's rectangle only while drawing. The finally
        // block unlinks it even when rendering throws.
        ShapeChainLinker gl = new ShapeChainLinker(cgshape);
        gl.relinkShape(rect.copy());

        try {

            FloatRectangle pos = new FloatRectangle(getAbsoluteX(), getAbsoluteY(), getWidth2(), getHeight2());


            ArgbColor color = seriesModel.getColor().cloneColor();
            FillFormat fill = (FillFormat)seriesModel.getSeries().getFormat().getFill();

            // A point fill of any type other than -1 replaces the series fill.
            if(pointModel.getDrawFormat().getFill().getFillType() != -1)
                fill = (FillFormat)pointModel.getDrawFormat().getFill();

            IEffectFormat effect = seriesModel.getSeries().getFormat().getEffect();

            LineFormatRenderer.renderFill(color.cloneColor(), seriesModel.getChartGroup(), pos.copy(), fill, effect);
        }
        finally {
            gl.unlinkShape();
        }
    }
}
