/*
 * Lays out the bars of a 3-D column chart, draws each one through its data point, and collects one
 * position record per bar for data label layout. The series wall width is split into equal
 * category slots, and each column's width and depth come from the gap width, gap depth and depth
 * percentages. Series run from last to first unless the series axis is reversed. Categories are
 * mirrored when the Y rotation is 180 or more and again when the category axis is reversed. Every
 * drawn bar adds an ElementStyle, and RenderingHelper.layoutDataLabels gets the full list at the
 * end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class Column3DRenderer
{
    static void renderColumns(float yPos, double zeroY, int numCategories, ChartAxisModel chartModel)
    {
        IRotation3D rotation3D = chartModel.getChart().getRotation3D();
        // Masking with 0xFFFF keeps the low 16 bits as a non-negative angle.
        float rY = rotation3D.getRotationY() & 0xFFFF;

        List<ChartSeriesWrapper> seriesList = chartModel.getAllSeries();
        AxisRenderer categoryAxis = chartModel.getPrimaryAxis();
        AxisRenderer axis2 = chartModel.getPrimaryCrossAxis();

        // Date category axes fail here, before any geometry is computed or drawn.
        if (chartModel.getPrimaryAxis().getAxis().getCategoryAxisType() == CategoryAxisType.Date)
        {
            throw new NotImplementedException("Not implemented rendering of CategoryAxisType.Date for 3-D Column Chart");
        }

        float depth = (rotation3D.getDepthPercents() & 0xFFFF) / 100.0f;
        // Both gaps are read from the first series' group, so at least one series must exist at
        // this point.
        float gapDepth = (chartModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
            / 100.0f;
        float gapWidth = (chartModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
            / 100.0f;

        // Example: a wall 600 wide with 3 categories gives slots of 200, and gapWidth 1.5 gives
        // width 80 and a gap of 120, with 60 of that gap on each side of the column.
        float slotWidth = chartModel.getSeriesWall().getWidth() / numCategories;
        float width = slotWidth / (1 + gapWidth);

        float gapWidthPx = width * gapWidth;

        // Example: a slot of 200 with depth 1.0 and gapDepth 1.5 gives 200 * 1 / 2.5 = 80.
        float depthPx = slotWidth * depth / (1 + gapDepth);

        List<ElementStyle> shapes = new List<ElementStyle>();

        List<ChartSeriesWrapper> seriesList1 = seriesList;
        for (int s = 0; s < seriesList1.size(); s++)
        {
            // series
            int seriesNo = seriesList1.size() - 1 - s;
            // By default s = 0 picks the last series. A reversed series axis turns this back into
            // first-to-last order.
            if (chartModel.getSeriesAxis2().getAxis().isPlotOrderReversed())
            {
                seriesNo = seriesList1.size() - 1 - seriesNo;
            }
            ChartSeriesWrapper cseries = seriesList1.get_Item(seriesNo);

            int seriesIdx = cseries.getIndex();

            List<DataPoint> points = cseries.getPoints();

            // Example: depthPx 80 and gapDepth 1.5 give a step of 200, so s = 0 sits at 200 - 60 =
            // 140. Without right-angle axes, 3 series put s = 0 at -400 - 60 = -460.
            float zPos = (depthPx + depthPx * gapDepth) * (s + 1) - depthPx * gapDepth / 2;
            if (!rotation3D.getRightAngleAxes())
            {
                zPos = -(depthPx + depthPx * gapDepth) * (seriesList1.size() - 1 - s) - depthPx * gapDepth / 2;
            }

            for (int cat = 0; cat < numCategories; cat++)
            {
                // categories
                int catno = cat;
                if (rY >= 180)
                {
                    catno = numCategories - 1 - catno;
                }

                // The slot's left edge comes from catno, the mirrored screen position, offset by
                // half the gap so the column sits centered in its slot.
                float slotX = chartModel.getSeriesWall().getX() + (slotWidth * catno + gapWidthPx / 2);

                int categoryNo = catno;
                // categoryNo is the data index, while catno stays the screen slot. When both
                // reversals apply, they cancel out.
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    categoryNo = numCategories - 1 - categoryNo;
                }

                // Categories beyond this series' point count get no bar and no label entry.
                if (categoryNo < points.size())
                {
                    DataPoint p = null;
                    if (categoryNo < points.size())
                    {
                        p = points.get_Item(categoryNo);
                    }

                    if (p != null && !p.isEmptyPoint())
                    {
                        // The offset is (zeroY - clamped value) / (max - min) * wall height.
                        // Example: zeroY 0, a value of 50, a 0..100 axis and a height of 300 give
                        // -150.
                        float value = (float)ChartMath.subtractPrecise(zeroY, axis2.clampToScale(p.getValue()))
                            / (float)(axis2.getMaxValue() - axis2.getMinValue()) * chartModel.getSeriesWall().getHeight();
                        // A reversed value axis flips the bar to the other side of the zero line.
                        if (axis2.getAxis().isPlotOrderReversed())
                        {
                            value = -value;
                        }

                        float startX = slotX;
                        float endY = chartModel.getSeriesWall().getY() + value;

                        // The composite shape is disposed in the finally block even if drawing
                        // throws.
                        CompositeShape bgShape = new CompositeShape();
                        try
                        {
                            bgShape.addRectangle(
                                new IntRectangle(
                                    TypeCasts.castToInt(Float.valueOf(startX), 13),
                                    TypeCasts.castToInt(Float.valueOf(endY), 13),
                                    TypeCasts.castToInt(Float.valueOf(width), 13),
                                    -TypeCasts.castToInt(Float.valueOf(value), 13)));
                            p.draw(bgShape, depthPx, zPos, new LayoutContext(1.0f, 0.0f));
                        }
                        finally
                        {
                            if (bgShape != null) bgShape.dispose();
                        }

                        // store metadata
                        boolean isNeg = ChartMath.subtractPrecise(value, 0.0) < 0.0;

                        // The label anchor is the horizontal center of the column at yPos shifted
                        // by the bar's pixel offset.
                        PointD elementCenter = new PointD(startX + width / 2f,
                            yPos + value);

                        shapes.addItem(new ElementStyle(seriesIdx, categoryNo, elementCenter.toPoint(), isNeg, zPos));
                    }
                }
            }
        }

        // Labels are laid out only after every bar is recorded, so they see the full set of
        // positions.
        RenderingHelper.layoutDataLabels(shapes, chartModel);
    }
}
