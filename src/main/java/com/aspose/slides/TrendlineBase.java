/*
 * Base node for a chart trendline. fit reads the visible data points into X and Y arrays and runs
 * a least-squares solve, which stores the coefficients and R squared. When the trendline defines a
 * non-NaN intercept, the fit is forced through it. At layout time, onApply sizes the label and the
 * points in `points`, onApplyStyle turns their values into axis positions and anchors the label
 * next to one of them, and layoutSelf draws the points as a polyline or a curve.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.odf.LayoutElement;
import com.aspose.slides.ms.System.ComparisonFunction;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.DoubleHelper;

import java.util.Iterator;

abstract class TrendlineBase extends SceneNode {
	List<TrendPoint> points = new List<TrendPoint>();
	private double rSquared;
	private double[] coefficients;
	private TrendlineLabel equationLabel;
	private TrendlineLabel2 trendline;
	private SeriesElementGroup chartModel;
	private double intercept;

	/**
	 * The label child exists only when the equation or R squared is shown; without a defined
	 * intercept, the intercept field keeps its default of 0.
	 */
	TrendlineBase(TrendlineLabel2 trendLine, SeriesElementGroup chartModel) {
		this.trendline = trendLine;
		this.chartModel = chartModel;

		if (trendLine.getTrendline().getDisplayEquation() || trendLine.getTrendline().getDisplayRSquaredValue()) {
			equationLabel = new TrendlineLabel(this);
			addChild(equationLabel);
		}

		if (hasIntercept()) {
			setIntercept(trendLine.getTrendline().getIntercept());
		}
	}

	/**
	 * The one-element arrays act as output parameters, and collectValidPoints replaces their null
	 * contents.
	 */
	protected final void fit() {
		double[] x = null;
		double[] y = null;
		double[][] xHolder = { x };
		double[][] yHolder = { y };

		collectValidPoints(xHolder, yHolder);
		solve(xHolder[0], yHolder[0]);
	}

	@Override
	protected void onApply(PointF size) {
		if (equationLabel != null) {
			equationLabel.applyState(size);
		}

		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().applyState(size);
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
	}

	@Override
	protected void onApplyStyle(PointF size) {
		// Reads the first element, so at least one point must be present. That point is the
		// starting choice for the label anchor.
		TrendPoint last_yPoint = points.get_Item(0);

		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				TrendPoint point = iterator.next();
				// For bar charts the point's X value goes through the secondary axis and its Y
				// value through the primary axis, and the anchor is the point with the smallest Y
				// position. Other charts map the two values the other way round, and the anchor is
				// the point with the largest X position.
				if (ChartTypeCharacterizer.isChartTypeBar(
						this.getChart().getChartGroup().getChart().getType())) {
					point.setPositionX(getChart().getAxisGroup().secondaryAxis.valueToPosition(point.getX()));
					point.setPositionY(getChart().getAxisGroup().primaryAxis.valueToPosition(point.getY()));

					if (point.getPositionY() < last_yPoint.getPositionY()) {
						last_yPoint = point;
					}
				} else {
					point.setPositionY(getChart().getAxisGroup().primaryAxis.valueToPosition(point.getX()));
					point.setPositionX(getChart().getAxisGroup().secondaryAxis.valueToPosition(point.getY()));

					// Moves the point half of one scaled unit to the right so it lines up with
					// category centres when the axis is between categories or a data table is
					// shown.
					if (TypeCasts.isInstance2(getChart().getAxisGroup().secondaryAxis, ValueAxisLayout.class)
							&& (getChart().getAxisGroup().secondaryAxis.getAxisRenderer().isBetweenCategories()
									|| getChart().getChartGroup().getChart().hasDataTable())) {
						point.setPositionX(point.getPositionX()
								+ TypeCasts.cast(getChart().getAxisGroup().secondaryAxis, ValueAxisLayout.class).getScaledUnit() / 2);
					}

					if (point.getPositionX() > last_yPoint.getPositionX()) {
						last_yPoint = point;
					}
				}
				point.update();
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		if (equationLabel != null) {
			// Puts the label's right edge 4 units left of the anchor and centres it vertically on
			// it.
			equationLabel.setOffsetX(last_yPoint.getPositionX() - equationLabel.getWidth2() - 4);
			equationLabel.setOffsetY(last_yPoint.getPositionY() - equationLabel.getHeight2() / 2);

			LayoutElement layout = collectTree().getTrendline().getEffects().getShapeFormat();
			if (layout != null && layout.getManualLayout() != null
					&& layout.getManualLayout().getX() != null
					&& layout.getManualLayout().getY() != null) {
				// A manual layout adds fractions of the chart size. Example: relX 0.1 on a chart
				// 500 wide moves the label 50 units right.
				double relX = layout.getManualLayout().getX().getVal();
				double relY = layout.getManualLayout().getY().getVal();

				float chartWidth = collectTree().getOwner().getChartLayout().getChartWidth();
				float chartHeight = collectTree().getOwner().getChartLayout().getChartHeight();

				equationLabel.setOffsetX(
						equationLabel.getOffsetX() + (float)(chartWidth * relX));
				equationLabel.setOffsetY(
						equationLabel.getOffsetY() + (float)(chartHeight * relY));
			}

			equationLabel.markUpdated();
		}
	}

	@Override
	public int getPriority() {
		return 4;
	}

	final TrendlineLabel2 collectTree() {
		return trendline;
	}

	/**
	 * Widens the [x[0], y[0]] range to the smallest and largest non-NaN Y values of the points, so
	 * callers must seed both slots first. Bar charts use X values instead.
	 */
	final void setRSquaredFromLabel(double[] x, double[] y) {
		if (ChartTypeCharacterizer.isChartTypeBar(
				getChart().getChartGroup().getChart().getType())) {
			computeBarRange(x, y);
			return;
		}

		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				TrendPoint point = iterator.next();
				if (DoubleHelper.isNaN(point.getY())) continue;

				if (point.getY() > y[0]) {
					y[0] = point.getY();
				}

				if (point.getY() < x[0]) {
					x[0] = point.getY();
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
	}

	final void computeBarRange(double[] x, double[] y) {
		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				TrendPoint point = iterator.next();
				if (DoubleHelper.isNaN(point.getX())) continue;

				if (point.getX() > y[0]) {
					y[0] = point.getX();
				}

				if (point.getX() < x[0]) {
					x[0] = point.getX();
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Fits y against x with a one-column design matrix. Row 0 of the result supplies the
	 * coefficients and b[2][0] supplies R squared.
	 */
	protected void solve(double[] x, double[] y) {
		double[][] xMm = new double[y.length][];

		for (int i = 0; i < y.length; i++) {
			xMm[i] = new double[] { x[i] };
		}

		double[][] mm = null;
		double[][] b;

		// Subtracts the fixed intercept from the caller's y array in place before fitting.
		// Example: intercept 2 turns y [5, 7] into [3, 5].
		if (hasIntercept()) {
			for (int i2 = 0; i2 < y.length; i2++) {
				y[i2] -= getIntercept2();
			}

			b = LeastSquaresSolver.solveWithIntercept(y, xMm);
		} else {
			b = LeastSquaresSolver.solve(y, xMm);
		}

		double[] vector = new double[b[0].length];

		for (int i2 = 0; i2 < vector.length; i2++) {
			vector[i2] = b[0][i2];

			// When the intercept is fixed, the last coefficient is replaced with it.
			if (i2 == vector.length - 1 && hasIntercept()) {
				vector[i2] = getIntercept2();
			}
		}

		setRSquared(b[2][0]);
		setCoefficients(vector);
	}

	/**
	 * Hidden points are skipped, so the X and Y arrays stay the same length and keep the data
	 * point order.
	 */
	protected final void collectValidPoints(double[][] x, double[][] y) {
		List vx = new List();
		List vy = new List();

		Iterator iterator = getChart().dataPoints.iterator();
		try {
			while (iterator.hasNext()) {
				DataPoint chartPoint = ((ChartElementLayout2)iterator.next()).getContext();
				if (!chartPoint.isHidden()) {
					vx.addItem(chartPoint.getXValue());
					vy.addItem(chartPoint.getYValue());
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		x[0] = ExceptionLogger.toDoubleArray(vx);
		y[0] = ExceptionLogger.toDoubleArray(vy);
	}

	/**
	 * Stores a log-scale X for each point when the primary axis is logarithmic and a log-scale Y
	 * when the secondary axis is logarithmic.
	 */
	final void isEffectivelyVisible() {
		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				TrendPoint point = iterator.next();
				if (getChart().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isLogarithmic()) {
					point.setLogX(getChart().getAxisGroup().primaryAxis.getAxisRenderer().toLogScale(
							point.getX()));
				}

				if (getChart().getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isLogarithmic()) {
					point.setLogY(getChart().getAxisGroup().secondaryAxis.getAxisRenderer().toLogScale(
							point.getY()));
				}
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
	}

	final double[] getCoefficients() {
		return coefficients;
	}

	final void setCoefficients(double[] value) {
		coefficients = value;
	}

	final double getRSquared() {
		return rSquared;
	}

	final void setRSquared(double value) {
		rSquared = value;
	}

	protected final SeriesElementGroup getChart() {
		return chartModel;
	}

	/**
	 * The intercept counts as fixed only when the trendline model's intercept is not NaN.
	 */
	protected final boolean hasIntercept() {
		return !DoubleHelper.isNaN(collectTree().getTrendline().getIntercept());
	}

	final double getIntercept2() {
		return intercept;
	}

	final void setIntercept(double value) {
		intercept = value;
	}

	@Override
	protected void layoutSelf() {
		List<PointD> list = new List<PointD>();

		Iterator<TrendPoint> iterator = points.iterator();
		try {
			while (iterator.hasNext()) {
				list.addItem(iterator.next().getPoint().toPointD());
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		// Sorts positions by X so the drawn line runs from left to right.
		list.sort(new ComparisonFunction<PointD>() {
			@Override
			public int compare(PointD x, PointD y) {
				return DoubleHelper.compare(x.getX(), y.getX());
			}
		});

		FloatRectangle bounds = new FloatRectangle(
				getParent().getAbsoluteX(), getParent().getAbsoluteY(),
				getParent().getWidth2(), getParent().getHeight2());

		// Relinks the chart layout to the parent's absolute rectangle for the draw, and the
		// finally block unlinks it even if drawing throws.
		ShapeChainLinker linker = new ShapeChainLinker(collectTree().getOwner().getChartLayout());
		linker.relinkShape(bounds.copy());

		try {
			// Trendline type 3 is drawn as a smooth curve, and every other type as straight
			// segments.
			drawTrendline(list, collectTree(),
					collectTree().getTrendline().getTrendlineType() != 3,
					collectTree().getOwner().getChartLayout());
		} finally {
			linker.unlinkShape();
		}
	}

	private void drawTrendline(List<PointD> points, TrendlineLabel2 model, boolean linear,
			ChartAxisModel layout) {
		PointD[] trendPoints = points.toArray(new PointD[0]);

		// Fewer than two points draw nothing.
		if (trendPoints.length > 1) {
			CompositeShape shape = new CompositeShape();

			if (linear) {
				shape.addLines(trendPoints);
			} else {
				shape.addCurve(trendPoints);
			}

			LineFormatRenderer.renderFormatInto(model.getFormat(),
					ArgbColor.DEFAULT_FILL, layout, shape,
					(ShapeFormat)model.getTrendline().getFormat());
		}
	}
}
