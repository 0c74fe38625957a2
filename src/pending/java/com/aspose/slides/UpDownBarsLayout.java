package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Lays out the up/down bars across the series points. A bar is drawn only when both a first and a
 * last visible point exist.
 */
class UpDownBarsLayout extends lx {
	
	@Override
	public int aa_() {
		return 4;
	}
	
	private boolean hasBothEnds() {
		return firstPoint != null && lastPoint != null;
	}
	
	public UpDownBarsLayout(fz chartGroup, ka[] points, AxisElementBase axis) {
		this.points = points;
		this.chartGroup = chartGroup;
		this.axis = axis;
		barsHelper = new avu();
		do__4(barsHelper);
	}
	
	@Override
  protected void do__13(t point) {
		// Counts the chart group entries whose case__2() is true and leaves them out of the
		// per-point share of the axis.
		int hiddenPointCount = 0;
		for(int i=0; i<chartGroup.case__2().size(); i++) {
			if(((kf) chartGroup.case__2().get_Item(i)).case__2()) {
				hiddenPointCount++;
			}
		}
		// bar width: axis size per visible point, reduced by the gap width
		for__3(TypeCasts.toFloat((double) (axis.switch__2() / (chartGroup.case__2().size() - hiddenPointCount)) / (1.0F + chartGroup.try__2().getGapWidth() / 100.0F), 14));
		// With no visible point, firstPoint and lastPoint stay null, and the height, position and
		// border steps are all skipped.
		minPoint = collectTree();
		firstPoint = findFirstVisiblePoint();
		lastPoint = findLastVisiblePoint();
		if(hasBothEnds()) {
			int__2(com.aspose.slides.ms.System.ah.do__5(lastPoint.default__2() - firstPoint.default__2()));
		}
		barsHelper.long__2(point);
  }
	
	@Override
  protected void int__5(t point) {
  }
	
	@Override
  protected void if__8(t point) {
		if(hasBothEnds()) {
			// Shifts left by half the bar width, centring the bar on minPoint's position.
			barsHelper.new__3(minPoint.boolean__2() - switch__2() / 2.0F);
			// The bar starts at the smaller of the first and last values, whichever order they
			// come in.
			barsHelper.try__2((firstPoint.default__2() <= lastPoint.default__2()) ? firstPoint.default__2() : lastPoint.default__2());
		}
		for(lx child : static__2()) {
			child.volatile__2();
		}
  }
	
	/**
	 * Returns the non-null point with the smallest default__2(), skipping points whose
	 * void__2().case__2() is true. Ties keep the earlier point.
	 */
	private ka collectTree() {
		ka result = null;
		for(ka point : points) {
			if((point != null) && !point.void__2().case__2()) {
				if(result == null) {
					result = point;
				} else {
					if(point.default__2() < result.default__2()) {
						result = point;
					}
				}
			}
		}
		return result;
	}
	
	private ka findFirstVisiblePoint() {
		// Unlike collectTree, this does not skip null entries.
		for(int i = 0; i < points.length; i++) {
			if(points[i].ai_()) {
				return points[i];
			}
		}
		return null;
  }
	
	private ka findLastVisiblePoint() {
		for(int i = points.length - 1; i >= 0; i--) {
			if(points[i].ai_()) {
				return points[i];
			}
		}
		return null;
	}
	
	@Override
  protected void if__4() {
		if(hasBothEnds()) {
			FloatRectangle _borderRectangle = new FloatRectangle(barsHelper.boolean__2(), barsHelper.default__2(), switch__2(), throws__2());
			// The flag is true when the first value exceeds the last.
			chartGroup.do__12(_borderRectangle.cloneValue(), firstPoint.default__2() > lastPoint.default__2());
	  }
	}
	
	private ka minPoint;
	private ka firstPoint;
	private ka lastPoint;
	private ka[] points;
	private fz chartGroup;
	AxisElementBase axis;
	private avu barsHelper;
}
