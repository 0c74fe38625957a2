/*
 * Base for scene nodes that draw a legend key: a horizontal line across the node's bounds with an
 * optional marker centred on it. Subclasses supply the line format, the drawing in
 * buildSeriesStyle and the visibility check. Layout runs in a fixed order. onApply takes the
 * target size and sizes the marker, then onApplyStyle centres it. layoutSelf draws, with the
 * owner's bounds linked for the duration of buildSeriesStyle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

abstract class SeriesLineFormatter extends SceneNode {
	protected abstract LineFormatImpl collectTree();
	protected final com.aspose.slides.internal.drawing2.FloatRectangle currentBounds() {
		return new com.aspose.slides.internal.drawing2.FloatRectangle(this.getAbsoluteX(), this.getAbsoluteY(), this.getWidth2(), this.getHeight2());
	}
	protected abstract void buildSeriesStyle(CompositeShape shape);
	protected abstract boolean isEffectivelyVisible();
	/**
	 * Holds the most recently attached marker, or null when no marker is shown.
	 */
	private MarkerData markerHolder;

	public abstract int getPointCount();

	/**
	 * Returns four fifths of the height; a height of 10 gives 8.
	 */
	protected final float getFourFifthsHeight() {
		return this.getHeight2() * 4.0f / 5.0f;
	}

	protected final void applyLineStyle(LineFormatImpl format, ChartAxisModel chartLayout, com.aspose.slides.internal.drawing2.ArgbColor defaultColor, float defaultWidth) {
		// Trendline keys use a width factor of 0.75 and all others 1.0; the pen is then capped at
		// defaultWidth.
		LineStyler pen = LineFormatRenderer.createStrokePen(defaultColor.copy(), format, chartLayout, com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(this, TrendlineLineFormatBinder.class) ? 0.75f :
				1.0f);

		if (pen.getWidth() > defaultWidth)
			pen.setWidth(defaultWidth);

		// The line runs from the left edge to the right edge at the y value given by the centre's
		// height component.
		PointD start = new PointD(this.getAbsoluteX(), this.getCenter().getHeight());
		PointD end = new PointD(this.getAbsoluteX() + this.getWidth2(), this.getCenter().getHeight());
		CompositeShape shape = new CompositeShape();
		shape.addLine(start.toPoint(), end.toPoint());

		pen.fillFormat = LineFormatRenderer.createLineFillBrush(defaultColor.copy(), (LineFillFormatData) format.getFillFormat(), chartLayout, 1.0f, shape);

		chartLayout.getChartStyle().renderSegment(shape, pen, null);
	}

	@Override
	protected void onApply(PointF targetSize) {
		this.setWidth(targetSize.getX());
		this.setHeight(targetSize.getY());

		this.beginApply(targetSize);
	}

	protected final void beginApply(PointF availableSize) {
		// Each marker side is capped by the marker size unless that size is unset: an available 20
		// by 10 with marker size 7 gives 7 by 7.
		if (markerHolder != null) {
			float w = availableSize.getX();
			float h = availableSize.getY();

			if (!markerHolder.isSizeUnset()) {
				w = SystemMath.min(w, markerHolder.getSize());
				h = SystemMath.min(h, markerHolder.getSize());
			}

			markerHolder.applyState(new PointF(w, h));
		}
	}

	@Override
	protected void applySize(PointF availableSize) {
	}

	@Override
	protected void onApplyStyle(PointF availableSize) {
		if (markerHolder != null) {
			// Centres the marker: a node width of 20 and a marker width of 7 give an x offset of
			// 6.5.
			markerHolder.setOffsetX((float) ((double) (this.getWidth2() - markerHolder.getWidth2()) / 2));
			markerHolder.setOffsetY((float) ((double) (this.getHeight2() - markerHolder.getHeight2()) / 2));
			markerHolder.markUpdated();
		}
	}

	@Override
	protected void layoutSelf() {
		com.aspose.slides.internal.drawing2.FloatRectangle bounds = new com.aspose.slides.internal.drawing2.FloatRectangle(getOwnerOfType().getAbsoluteX(), getOwnerOfType().getAbsoluteY(),
				getOwnerOfType().getWidth2(), getOwnerOfType().getHeight2());
		// The link is removed in finally, so a failing buildSeriesStyle does not leave it in
		// place.
		ShapeChainLinker linker = new ShapeChainLinker(getOwnerOfType().getChartAxisModel());
		linker.relinkShape(bounds.copy());
		try {
			buildSeriesStyle(new CompositeShape());
		} finally {
			linker.unlinkShape();
		}
	}

	protected final void attachMarker(IMarker marker, ChartSeriesWrapper series) {
		// A marker is added only when the key is visible and the marker symbol is not 4.
		if (isEffectivelyVisible() && marker.getSymbol() != 4) {
			MarkerData data = new MarkerData(marker, series);

			addChild(data);

			this.markerHolder = data;
		}
	}

	protected static boolean isLineVisible(ChartSeriesWrapper cs) {

		// For line chart types and the listed type codes, the line counts as visible only when its
		// fill type is 0; every other type returns true.
		boolean li = ChartTypeCharacterizer.isChartTypeLine(cs.getSeries().getType()) || cs.getSeries().getType() == 54 || cs.getSeries().getType() == 55
				|| cs.getSeries().getType() == 56 || cs.getSeries().getType() == 57 || cs.getSeries().getType() == 70 ||
						cs.getSeries().getType() == 71;
		if (li == true) {
			if (cs.getSeries().getFormat().getLine().getFillFormat().getFillType() == 0) {
				return true;
			}
			return false;
		}

		return true;
	}

	/**
	 * True when the dash style of the subclass's line format is neither -1 nor 0.
	 */
	protected final boolean hasDashStyle() {
		byte dashStyle = this.collectTree().getDashStyle();
		if (dashStyle != -1 && dashStyle != 0)
			return true;
		else
			return false;
	}
}
