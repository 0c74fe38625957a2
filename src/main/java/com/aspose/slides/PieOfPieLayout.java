/*
 * Lays out a main pie and a second part beside it, with optional series lines joining them. The
 * constructor builds both children and selects the first main sector. Series lines are created
 * only if the series requests them and the second part is not empty. onApply and onApplyStyle both
 * recompute the same two rectangles through computePieBounds. onApply passes them as state, while
 * onApplyStyle turns them into offsets relative to the layout bounds and then joins sector 0 to
 * the second part's left top and bottom corners.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemMath;

class PieOfPieLayout extends ChartPointLayoutBase
{
    private final PieLabelLayout3 pieSeries;
    private final StackedSeriesLayout secondPieSeries;
    private SeriesLinesRenderer seriesLines;

    public PieOfPieLayout(ChartSeriesWrapper series) {
        super(series);

        series.getSeries().getType();

        pieSeries = new PieLabelLayout3(getSliceValues(),
                series.getSeries().getExplosion(), getSectors());

        // Sector 0 is the one joined to the second part in onApplyStyle; with no sectors nothing
        // is selected.
        if (pieSeries.getSectors().length > 0)
        {
        	pieSeries.getSectors()[0].setSelected(true);
        }

        secondPieSeries = new StackedSeriesLayout(getSecondaryValues());
        secondPieSeries.distribute(getSeriesInfo());

        if (series.getSeries().hasSeriesLines() && !secondPieSeries.isEmpty())
        {
            seriesLines = new SeriesLinesRenderer(series);
            addChild(seriesLines);
        }

        addChild(pieSeries);
        addChild(secondPieSeries);
    }
    
    @Override
    protected void onApply(PointF value) {
    	OffsetRectangleF layoutBounds = (OffsetRectangleF)value;
    	OffsetRectangleF firstInitial = null;
    	OffsetRectangleF secondInitial = null;
    	// One-element arrays serve as out parameters filled by computePieBounds.
    	OffsetRectangleF[] firstRect  = new OffsetRectangleF[]{firstInitial};
    	OffsetRectangleF[] secondRect = new OffsetRectangleF[]{secondInitial};
    	
    	computePieBounds(layoutBounds, firstRect, secondRect);
    	OffsetRectangleF firstPieBounds = firstRect[0];
    	OffsetRectangleF secondPieBounds = secondRect[0];

        pieSeries.applyState(firstPieBounds);
        secondPieSeries.applyState(secondPieBounds);

        if (seriesLines != null)
        {
            seriesLines.applyState(layoutBounds);
        }
    }

    @Override
    protected void onApplyStyle(PointF value) {
    	OffsetRectangleF layoutBounds = (OffsetRectangleF)value;
    	OffsetRectangleF firstInitial = null;
    	OffsetRectangleF secondInitial = null;
    	OffsetRectangleF[] firstRect  = new OffsetRectangleF[]{firstInitial};
    	OffsetRectangleF[] secondRect = new OffsetRectangleF[]{secondInitial};
    	
    	computePieBounds(layoutBounds, firstRect, secondRect);
    	OffsetRectangleF firstPieBounds = firstRect[0];
    	OffsetRectangleF secondPieBounds = secondRect[0];

        // Child offsets are relative to this layout, so the layout's own offset is subtracted.
        pieSeries.setOffsetX(firstPieBounds.getOffsetX() - layoutBounds.getOffsetX());
        pieSeries.setOffsetY(firstPieBounds.getOffsetY() - layoutBounds.getOffsetY());

        pieSeries.markUpdated();

        secondPieSeries.setOffsetX(secondPieBounds.getOffsetX() - layoutBounds.getOffsetX());
        secondPieSeries.setOffsetY(secondPieBounds.getOffsetY() - layoutBounds.getOffsetY());

        secondPieSeries.markUpdated();

        // seriesLines is null whenever the second part was empty at construction; the emptiness
        // check is repeated for the current state.
        if (seriesLines != null && !secondPieSeries.isEmpty())
        {
            PointD startPoint = new PointD();
            PointD endPoint = new PointD();
            PointD[] distPointsS = new PointD[]{startPoint};
            PointD[] distPointsE = new PointD[]{endPoint};

            // Writes the first main sector's two edge points into the arrays, which are then
            // copied back into the locals.
            computeSectorPoints(pieSeries.getSectors()[0], distPointsS, distPointsE);
            
            distPointsS[0].copyTo(startPoint);
            distPointsE[0].copyTo(endPoint);

            // The lines end at the second part's left edge, at its top and bottom, in absolute
            // coordinates.
            PointD secondTop = new PointD(
                secondPieSeries.getAbsoluteX(),
                secondPieSeries.getAbsoluteY());

            PointD secondBottom = new PointD(
                secondPieSeries.getAbsoluteX(),
                secondPieSeries.getAbsoluteY() +
                secondPieSeries.getHeight());

            seriesLines.copyCorners(startPoint.copy(),
                                    endPoint.copy(),
                                    secondTop.copy(),
                                    secondBottom.copy());

            seriesLines.markUpdated();
        }
    }
    
    private void computePieBounds(OffsetRectangleF layoutBounds, 
    		OffsetRectangleF[] firstPieBounds, 
    		OffsetRectangleF[] secondPieBounds) {
        float relativeSizeMain = 1.0f;
        float relativeSizeGap  = getChartGroup().getSeries().getGapWidth()/400f;
        // Sizes are relative to the main pie's diameter: gap width / 400 and the low 16 bits of
        // the second size / 200, so a gap of 100 and a size of 75 give 0.25 and 0.375.
        float relativeSizeSecond = (getChartGroup().getSeries().getSecondPieSize() & 0xFFFF )/ 200f;

        // The width is split so main pie, gap and second part fill it: with the values above, a
        // width of 330 gives 330 / 1.625 ≈ 203.1.
        float baseBoundSize = layoutBounds.getWidth() / ( relativeSizeMain + relativeSizeGap + relativeSizeSecond);
        float mainPieSize = relativeSizeMain * baseBoundSize;
        float secondPieSize = relativeSizeSecond * baseBoundSize;
        // The second part is twice as tall as it is wide.
        float secondPieHeight = 2 * secondPieSize;

        float layoutHeight = layoutBounds.getHeight();

        // When the height cannot hold the taller of the main pie and the second part, every size
        // is scaled down by height divided by that maximum.
        if (layoutHeight < SystemMath.max(mainPieSize, secondPieHeight))
        {
            baseBoundSize *= layoutHeight / SystemMath.max(mainPieSize, secondPieHeight);
            mainPieSize = relativeSizeMain * baseBoundSize;
            secondPieSize = relativeSizeSecond * baseBoundSize ;
            secondPieHeight = 2 * secondPieSize;
        }

        float gapSize = relativeSizeGap * baseBoundSize;

        // The group is centered horizontally, and each part is centered vertically within the
        // bounds.
        float startX  = layoutBounds.getOffsetX() + ( layoutBounds.getWidth() - mainPieSize - gapSize - secondPieSize)/2;
        firstPieBounds[0] = new OffsetRectangleF(mainPieSize, mainPieSize, startX, layoutBounds.getOffsetY() + (layoutBounds.getHeight() - mainPieSize) / 2);
        
        secondPieBounds[0] = new OffsetRectangleF(secondPieSize, secondPieHeight, startX + firstPieBounds[0].getWidth() + gapSize, layoutBounds.getOffsetY() + ( layoutBounds.getHeight() - secondPieHeight) / 2);
    }
}
