/*
 * Groups bar elements and the overlays drawn with them: series lines between bars, leader lines
 * for data labels, and trendlines. createSeriesLines builds series lines once the dataPoints list
 * is filled, and refreshSeriesLines recomputes their values. renderAll applies state in a fixed
 * order: labels, leader lines, series lines, trendlines, then the group geometry. collectTree
 * routes each leader line from its label to an anchor point that the bar computes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

abstract class BarGroup extends SeriesElementGroup {
	/**
	 * Each entry is also added as a child of this group by createSeriesLines, so it is held in
	 * both places.
	 */
	protected List<SeriesRangeUpdater> seriesLines = new List<SeriesRangeUpdater>();

	protected BarGroup(ChartAxisGroup axisGroup, ChartSeriesWrapper owner) {
		super(axisGroup, owner);
	}
	
	protected final void refreshSeriesLines() {
		Iterator iterator = seriesLines.iterator();
		// Every iteration in this class disposes the iterator in a finally block when it
		// implements IDisposable.
		try {
			while (iterator.hasNext())
				((SeriesRangeUpdater) iterator.next()).updateValues();
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	}
	
	protected final void createSeriesLines() {
		// Series lines are built only when there are points and the series has series lines turned
		// on.
		if (dataPoints.size() > 0 && getChartGroup().getSeries().hasSeriesLines()) {
			// Each call appends new lines without clearing the ones already in seriesLines.
			for (int i = 0; i < dataPoints.size() - 1; i++) { // the last point has no following point to link to
			
				// A hidden point starts no line.
				if (dataPoints.get_Item(i).getContext().isHidden()) continue;
				
				// Searches for the nearest later visible point, so hidden points between two
				// visible ones are bridged. For visible 0, hidden 1 and visible 2, the only line
				// runs from 0 to 2.
				for (int j = i + 1; j < dataPoints.size(); j++) {
					if (dataPoints.get_Item(j).getContext().isHidden()) continue;
	
					// Both ends are cast to BarElement, so every data point in this group must be
					// one.
					SeriesRangeUpdater line = new SeriesRangeUpdater((BarElement)dataPoints.get_Item(i), (BarElement)dataPoints.get_Item(j));
					seriesLines.addItem(line);
					addChild(line);
	
					// Stops after the first match, so each visible point links to at most one
					// following point.
					break;
				}
			}		
		}
	}
	
	/**
	 * Labels are sized first, before leader lines, series lines and trendlines are applied, and
	 * the group geometry is applied last.
	 */
	protected final void renderAll(PointF scale) {	
		Iterator labelIterator = labels.iterator();
		try {
			while (labelIterator.hasNext()) {
				DataLabelLayout4 element = (DataLabelLayout4) labelIterator.next();
				// Each label is sized from its own computed layout size rather than from the scale
				// argument.
				element.applyState(element.computeLayoutSize());
			}
		} finally {
			if (TypeCasts.isInstance(labelIterator, IDisposable.class))
				((IDisposable) labelIterator).dispose();
		}
	
		Iterator lineIterator = lines.iterator();
		try {
			while (lineIterator.hasNext())
				((ConnectorRouter2) lineIterator.next()).applyState(scale);
		} finally {
			if (TypeCasts.isInstance(lineIterator, IDisposable.class))
				((IDisposable) lineIterator).dispose();
		}
	
		Iterator seriesLineIterator = seriesLines.iterator();
		try {
			while (seriesLineIterator.hasNext())
				((SeriesRangeUpdater) seriesLineIterator.next()).applyState(scale);
		} finally {
			if (TypeCasts.isInstance(seriesLineIterator, IDisposable.class))
				((IDisposable) seriesLineIterator).dispose();
		}
	
		Iterator trendlineIterator = trendlines.iterator();
		try {
			while (trendlineIterator.hasNext())
				((TrendlineBase) trendlineIterator.next()).applyState(scale);
		} finally {
			if (TypeCasts.isInstance(trendlineIterator, IDisposable.class))
				((IDisposable) trendlineIterator).dispose();
		}
	
		applyGeometry(scale);
	}
	
	protected final void collectTree() {
		// Leader lines and labels are paired by index, so labels needs at least as many items as
		// lines and each must be a LeaderLineSeries whose element layout is a BarElement.
		for(int i = 0; i < lines.size(); i++) {
			ConnectorRouter2 element = lines.get_Item(i);
			
			LeaderLineSeries label = (LeaderLineSeries) labels.get_Item(i);
			BarElement series = (BarElement) label.getElementLayout();
			
			PointD formulaV = series.computeSizeFor(label).copy();
	
			// If the anchor x falls outside the label's horizontal span, the line attaches to the
			// label's bottom line, otherwise to its center line. For a label at x 100 with width
			// 40 and an anchor at x 150, the bottom line is used.
			PointD[] target = label.getAbsoluteX() > formulaV.getX() || 
				label.getAbsoluteX() + label.getWidth2() < formulaV.getX()?
				label.getBottomLinePoints() : label.getCenterLinePoints();
	
			// A line is marked dirty only if routing succeeds, the label does not overlap its bar,
			// and the label has a nonzero offset. Otherwise it is cleared.
			if ( element.tryRoute(label.getBounds().copy(), new PointD[] { formulaV }, target) && !label.getBounds().intersects(series.getBounds().copy()) &&
					(label.getOffsetX2() != 0 || label.getOffsetY2() != 0))
				element.setDirty(true);
			else
				element.setDirty(false);
			
			// Every line is marked updated, whatever the dirty result.
			element.markUpdated();
		}		
	}
	
	protected final float getGapRatio() {
		// Turns the gap width percentage into a ratio, so 150 gives 1.5.
		return getChartGroup().getSeries().getGapWidth() / 100f;
	}
	
	protected final float getOverlapRatio() {
		// Turns the overlap percentage into a signed ratio, so -25 gives -0.25.
		return getChartGroup().getSeries().getOverlap() / 100f;
	}
}
