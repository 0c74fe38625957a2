/*
 * Lays out and draws the up/down bars of a chart series group as one rectangle spanning the first
 * and last visible points. onApply sizes the node and picks the reference points, onApplyStyle
 * positions the child TrendPoint from those points, and layoutSelf hands the resulting rectangle
 * to the series wrapper to draw. The later steps read the points that onApply stores, so it has to
 * run first; hasBothEnds keeps each step from running when no visible end point exists.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class UpDownBarsLayout extends SceneNode {
	
	@Override
	public int getPriority() {
		return 4;
	}
	
	private boolean hasBothEnds() {
		return firstPoint != null && lastPoint != null;
	}
	
	public UpDownBarsLayout(ChartSeriesWrapper chartGroup, ChartElementLayout2[] points, AxisElementBase axis) {
		this.points = points;
		this.chartGroup = chartGroup;
		this.axis = axis;
		// The helper is a child node, so its offsets carry the bar's top-left corner from
		// onApplyStyle into layoutSelf.
		barsHelper = new TrendPoint();
		addChild(barsHelper);
	}
	
	@Override
  protected void onApply(PointF point) {
		// Counts the chart group entries whose isHidden() is true and leaves them out of the
		// per-point share of the axis.
		int hiddenPointCount = 0;
		for(int i=0; i<chartGroup.getPoints().size(); i++) {
			if(chartGroup.getPoints().get_Item(i).isHidden()) {
				hiddenPointCount++;
			}
		}
		// bar width: axis size per visible point, reduced by the gap width
		setWidth(TypeCasts.toFloat((double) (axis.getWidth() / (chartGroup.getPoints().size() - hiddenPointCount)) / (1.0F + chartGroup.getSeries().getParentSeriesGroup().getGapWidth() / 100.0F), 14));
		minPoint = collectTree();
		firstPoint = findFirstVisiblePoint();
		lastPoint = findLastVisiblePoint();
		if(hasBothEnds()) {
			// The height is the vertical distance between the first and last visible points,
			// whichever of the two is lower.
			setHeight(com.aspose.slides.ms.System.SystemMath.abs(lastPoint.getOffsetY() - firstPoint.getOffsetY()));
		}
		barsHelper.applyState(point);
  }
	
	@Override
  protected void applySize(PointF point) {
  }
	
	@Override
  protected void onApplyStyle(PointF point) {
		if(hasBothEnds()) {
			// Centres the bar horizontally on the point with the smallest Y offset.
			barsHelper.setOffsetX(minPoint.getOffsetX() - getWidth() / 2.0F);
			// The top edge is the smaller Y offset of the two ends, matching the absolute height
			// set in onApply.
			barsHelper.setOffsetY((firstPoint.getOffsetY() <= lastPoint.getOffsetY()) ? firstPoint.getOffsetY() : lastPoint.getOffsetY());
		}
		for(SceneNode child : getChildrenArray()) {
			child.markUpdated();
		}
  }
	
	/**
	 * Returns the non-null point with the smallest getOffsetY(), skipping points whose
	 * getContext().isHidden() is true. Ties keep the earlier point.
	 */
	private ChartElementLayout2 collectTree() {
		ChartElementLayout2 result = null;
		for(ChartElementLayout2 point : points) {
			if((point != null) && !point.getContext().isHidden()) {
				if(result == null) {
					result = point;
				} else {
					if(point.getOffsetY() < result.getOffsetY()) {
						result = point;
					}
				}
			}
		}
		return result;
	}
	
	private ChartElementLayout2 findFirstVisiblePoint() {
		// Like collectTree, this skips null entries.
		for(int i = 0; i < points.length; i++) {
			if(points[i] != null && points[i].isVisible()) {
				return points[i];
			}
		}
		return null;
  }
	
	private ChartElementLayout2 findLastVisiblePoint() {
		for(int i = points.length - 1; i >= 0; i--) {
			if(points[i] != null && points[i].isVisible()) {
				return points[i];
			}
		}
		return null;
	}
	
	@Override
  protected void layoutSelf() {
		if(hasBothEnds()) {
			FloatRectangle _borderRectangle = new FloatRectangle(barsHelper.getOffsetX(), barsHelper.getOffsetY(), getWidth(), getHeight());
			// The flag is true when the first point's Y offset is larger than the last one's, and
			// it lets the wrapper tell the two bar directions apart.
			chartGroup.drawUpDownBars(_borderRectangle.cloneValue(), firstPoint.getOffsetY() > lastPoint.getOffsetY());
	  }
	}
	
	private ChartElementLayout2 minPoint;
	private ChartElementLayout2 firstPoint;
	private ChartElementLayout2 lastPoint;
	private ChartElementLayout2[] points;
	private ChartSeriesWrapper chartGroup;
	AxisElementBase axis;
	private TrendPoint barsHelper;
}
