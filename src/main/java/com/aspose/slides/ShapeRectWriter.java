package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * Layout element that takes its position from the input and hands its rectangle to the chart
 * layout context. Size computation is not supported.
 */
class ShapeRectWriter extends ChartElementLayout2 {

    /// <summary>
    /// Creates the layout element for the given parent
    /// </summary>
    ShapeRectWriter(DataPoint parent) {
        super(parent);
    }

    /// <summary>
    /// Not supported by this layout element
    /// </summary>
    /// <exception cref="com.aspose.slides.exceptions.InvalidOperationException">Always thrown</exception>
    @Override
    PointD computeSize() {
        throw new InvalidOperationException();
    }

    /// <summary>
    /// Not supported by this layout element
    /// </summary>
    /// <exception cref="com.aspose.slides.exceptions.InvalidOperationException">Always thrown</exception>
    /// <param name="label">Data label layout that this layout element is associated with</param>
    @Override
    PointD computeSizeFor(DataLabelLayout4 label) {
        throw new InvalidOperationException();
    }

    /// <summary>
    /// Apply geometry information from the specified input
    /// </summary>
    /// <param name="origin">Input shape description</param>
    @Override
    protected void onApply(PointF origin) {
        // Only the position is copied. Width and height keep their current values.
        setOffsetX(origin.getX());
        setOffsetY(origin.getY());
    }

    /// <summary>
    /// Passes the final coordinates of this element to its context; an element with zero width or height is skipped
    /// </summary>
    @Override
    protected void layoutSelf() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        ChartAxisModel context = getContext().getSeriesWrapper().getChartGroup();
        FloatRectangle bounds = new FloatRectangle(getParent().getAbsoluteX(), getParent().getAbsoluteY(),
                getParent().getWidth(), getParent().getHeight());
        // The link to the parent bounds lasts only while the context bounds are set. The finally
        // block removes it even if setBounds throws.
        ShapeChainLinker linker = new ShapeChainLinker(context);
        linker.relinkShape(bounds.copy());
        try {
            FloatRectangle rect =
                    new FloatRectangle(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
            getContext().drawRectangle(rect.copy());
        } finally {
            linker.unlinkShape();
        }
    }
}
