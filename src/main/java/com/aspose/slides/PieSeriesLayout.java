/*
 * Lays out one pie or doughnut series. It turns the values into angular slice segments with
 * explosion offsets, cycling colors and a draw order, then fits them into the target rectangle and
 * draws their faces. It can also place each data label and draw a leader line from a custom-placed
 * label back to its slice. The slices array is the shared state. layoutSlices (run through
 * applyChartLayout) must fill it before getBounds, fitToBounds, updateLayout, layoutLabels or the
 * leader-line routing read it, and dispose releases the segments it holds. Geometry comes from
 * originX/originY/width/height, holeRatio, startAngle and the explosion fractions, and the slice
 * and label code both read these fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.Colors;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class PieSeriesLayout implements IDisposable {
	protected float originX;
	protected float originY;
	protected float width;
	protected float height;
	/**
	 * Fraction of the scaled height given to the inner radius. When it is above zero, updateLayout
	 * also runs the wrap-and-reorder pass.
	 */
	protected float holeRatio = 0;
	/**
	 * Segments in drawing order, not value order. layoutSlices moves the slice that crosses 270
	 * degrees, and every slice after it, to the front.
	 */
	protected ArcSegment slices[];
	/**
	 * Parallel to slices: entry i holds the index into values of the slice at position i in the
	 * drawing order.
	 */
	protected List<Integer> sliceIndices = new List<Integer>();
	protected double values[]  = new double[] { };
	protected ArgbColor sliceColors[];
	protected String sliceNames[];
	protected ManagedFont chartStyle;
	protected ArgbColor defaultFill = Colors.getInk().copy();
	/**
	 * Explosion per value, as a fraction of the pie size (percent / 100). A shorter array repeats
	 * its last entry for the remaining values, and the default single 0 means no slice is offset.
	 */
	protected float explosions[] = new float[] { 0.0f };
	/**
	 * sliceStyle, sliceScale and shapeType are not interpreted here; they are passed unchanged to
	 * every segment this layout creates.
	 */
	protected int sliceStyle = 1;
	protected float sliceScale = 1;
	protected int shapeType = 0;
	/**
	 * When true, applyChartLayout rescales the freshly built slices so their union fills width by
	 * height.
	 */
	protected boolean autoFit = true;
	/**
	 * Value index whose slice is created with darkened color. The default -1 never matches a value
	 * index, so no slice is darkened.
	 */
	protected int pivotSliceIndex = -1;
	/**
	 * Set on the first disposeSlices call so that later calls do nothing, even if slices was still
	 * null then.
	 */
	private boolean disposed = false;

	protected PieSeriesLayout() {
	}

	/**
	 * Only stores the geometry and data; no slice exists until layoutSlices runs, normally through
	 * applyChartLayout.
	 */
	public PieSeriesLayout(float originX, float originY, float width, float height,
						   double values[], ArgbColor sliceColors[], float holeRatio, String sliceNames[],
						   List<DataPoint> dataPoints) {
		initialize(originX, originY, width, height, values, sliceColors,
				holeRatio, sliceNames, dataPoints);
	}

	private void initialize(float originX, float originY, float width, float height, double values[], ArgbColor sliceColors[],
							float holeRatio, String sliceNames[], List<DataPoint> dataPoints) {
		this.originX = originX;
		this.originY = originY;
		this.width = width;
		this.height = height;
		this.values = values;
		this.sliceColors = sliceColors;
		this.holeRatio = holeRatio;
		this.sliceNames = sliceNames;
		this.dataPoints = dataPoints;
	}

	@Override
	public final void dispose() {
		disposeSlices(true);
		GarbageCollector.suppressFinalize(this);
	}

	/**
	 * Disposes each segment only when called with disposing true. The flag is set either way, so
	 * segments survive a call made with false.
	 */
	protected void disposeSlices(boolean disposing) {
		if (!this.disposed) {
			if (disposing && this.slices != null) {
				for (ArcSegment slice : this.slices) {
					slice.dispose();
				}
			}
			this.disposed = true;
		}
	}

	public final void setChartStyle(ManagedFont chartStyle) {
		this.chartStyle = chartStyle;
	}

	/**
	 * Copies this layout's default fill into the given color object; the layout's own state is not
	 * changed.
	 */
	public final void applyDefaultFill(ArgbColor fill) {
		fill.assignFrom(defaultFill);
	}

	public final void setExplosions(float explosions[]) {
		this.explosions = explosions;
	}

	/**
	 * Data points aligned by index with values. Either null or a list shorter than values is
	 * allowed; such values get no data point in their slice.
	 */
	protected List<DataPoint> dataPoints = null;

	/**
	 * Wraps into [0, 360): 370 becomes 10, and -90 gives -90 % 360 = -90, then +360 = 270.
	 */
	public final void setStartAngle(float startAngle) {
		this.startAngle = startAngle % 360;
		if (this.startAngle < 0)
			this.startAngle += 360;
	}

	/**
	 * Pulls rotation, explosions and label style from the series, builds the slices and then
	 * optionally fits them. The order matters because fitToBounds and getBounds read the slices
	 * that layoutSlices creates.
	 */
	final void applyChartLayout(ChartSeriesWrapper series) {
		List<DataPoint> dpC = series.getPoints();
		// Keeps the low 16 bits of the Y rotation and shifts by -90. A rotation of 30 gives -60,
		// which setStartAngle turns into 300; a rotation of 0 gives 270.
		float startAngle = ((series.getChartGroup().getChart().getRotation3D().getRotationY()) & (0xFFFF)) - 90.0f;
		setStartAngle(startAngle);
		// Explosions are stored as percent / 100, so a data point exploded by 25 stores 0.25.
		float explosion[] = new float[dpC.size()];
		for (int iDp = 0; iDp < dpC.size(); iDp++) {
			DataPoint dp = dpC.get_Item(iDp);
			explosion[iDp] = dp.getExplosion() / 100f;
		}
		setExplosions(explosion);

		// Label font and fill come from the first data point only, so the series must have at
		// least one point.
		DataPoint dp = series.getPoints().get_Item(0);
		DataLabelLayout3 labelLayout = dp.getDataLabelLayout();
		setChartStyle(labelLayout.getFont());
		applyDefaultFill(labelLayout.getColorBuffer().copy());

		// Slice positions depend on the explosions and start angle set above, so this call must
		// come after them.
		layoutSlices();

		// getBounds unions every slice's bounds. fitToBounds then moves and stretches the slices
		// so that union matches originX, originY, width and height.
		if (autoFit) {
			FloatRectangle bounds = getBounds().copy();
			fitToBounds(bounds.copy());
		}
	}

	/**
	 * Draws the top faces, then, for doughnuts only, draws in depth order through
	 * resolveSliceWrap, then draws the top overlays; each pass covers the whole slices array.
	 */
	public final void updateLayout() {
		updateSlices();
		if (holeRatio > 0) {
			resolveSliceWrap();
		}
		finalizeSlices();
	}

	/**
	 * For each named slice with a visible or non-empty label, this measures the label, picks a
	 * position from the label's position code and clamps it to the chart. It then lays the label
	 * out, and for custom-placed labels it routes a leader line.
	 */
	public void layoutLabels(ChartAxisModel context) {
		// Centered text format for the labels
		StringFormat stringFormat = new StringFormat();
		stringFormat.setAlignment(1);
		stringFormat.setLineAlignment(1);

		// Plain sum of the values, so negative values reduce it; the percentage below uses the
		// absolute value of the point.
		double dataTotal = 0;
		for (double value : this.values) {
			dataTotal += value;
		}

		for (ArcSegment slice : this.slices) {
			// Slices are visited in drawing order; unnamed slices get no label.
			if (slice != null && slice.getName().length() >= 1) {
				DataPoint dp = slice.getShape();
				ChartSeriesWrapper series = dp.getSeriesWrapper();
				int iDataPoint = series.getPoints().indexOf(dp);

				// The label layout is read from the first series in the context at this point's
				// index, so that series needs at least as many points as this one.
				DataLabelLayout3 layout = context.getAllSeries().get_Item(0)
						.getPoints().get_Item(iDataPoint).getDataLabelLayout();

				// A label is laid out when it is marked visible or when its built text is
				// non-empty.
				if (layout.getLabel().isVisible() || !"".equals(layout.buildTextFrame().getText())) {
					double percent;
					// With a zero total the percentage is fixed at 0.01 instead of dividing by
					// zero. Otherwise, values 30 and 70 give 0.3 and 0.7.
					if (dataTotal == 0)
						percent = 0.01;
					else
						percent = SystemMath.abs(dp.getValue()) / dataTotal;

					float width;
					// Fill type 0 or -1 of the label's line allows up to 20% of the chart width;
					// any other fill type allows 17.5%. On a 400-wide chart that is 80 or 70.
					if (layout.getLabel().getDataLabelFormat().getFormat().getLine().getFillFormat().getFillType() == 0
							|| layout.getLabel().getDataLabelFormat().getFormat().getLine().getFillFormat().getFillType() == -1)
						width = context.getChartWidth() * 0.2f; // max width 20% of chart width
					else
						width = context.getChartWidth() * 0.175f; // max width 17.5% of chart width

					float height = context.getChartHeight();

					// Measures the label within the width chosen above and the full chart height;
					// the result size drives every positioning branch below.
					SizeF labelSize = DataLabelLayout2.measureDataLabel(context.getAllSeries(),
							series.getIndex(), dp.getCategoryIndex(), percent, width, height,
							0.0, context).copy();
					FloatRectangle.empty.copy();

					float tangentAngle = 0;
					PointD base = PointD.empty.copy();
					int position = layout.getPosition5();
					boolean isFound = false;

					// Runs once per label in most cases. The default branch may switch position to
					// 6 and go round a second time, and case 6 always sets isFound.
					while (!isFound) {
						switch (position) {
							// getLabelPoint returns the point at the given proportion and writes
							// the tangent angle into angle[0]. The horizontal offset then moves
							// the label relative to that point by angle.
							case 1: {
								float[] angle = {tangentAngle};
								slice.getLabelPoint(0.5f, angle).copyTo(base);
								tangentAngle = angle[0];
								PointD[] basePoint = {base};
								offsetLabelHorizontal(slice, basePoint, tangentAngle, labelSize.copy());
								basePoint[0].copyTo(base);

								FloatRectangle rCandidate = new FloatRectangle(ChartMath.roundHalfEven(base.getX()),
										ChartMath.roundHalfEven(base.getY()), ChartMath.roundHalfEven(labelSize.getWidth()),
										ChartMath.roundHalfEven(labelSize.getHeight()));
								FloatRectangle[] candidates = {rCandidate};
								context.clampToChartBounds(candidates);
								candidates[0].copyTo(rCandidate);
								// The rounded, clamped rectangle is written into the label
								// formatter's bounds before any manual offset is applied.
								IntRectangle.round(rCandidate.copy())
										.copyTo(layout.labelFormatter.bounds);

								// A non-NaN manual X or Y is a fraction of the chart size added to
								// the base point. For example, X = 0.1 on a 500-wide chart moves
								// it 50 to the right; otherwise the clamped position is kept.
								float labelX = !FloatHelper.isNaN(layout.getLabel().getX())
										? layout.getLabel().getX() * context.getChartWidth() + base.getX() : rCandidate.getX();
								float labelY = !FloatHelper.isNaN(layout.getLabel().getY())
										? layout.getLabel().getY() * context.getChartHeight() + base.getY() : rCandidate.getY();
								base = new PointD(labelX, labelY);
								isFound = true;
								break;
							}
							// Proportion 0.25 with the label centered on the point: both
							// coordinates move back by half the label size.
							case 2: {
								float[] angle = {tangentAngle};
								slice.getLabelPoint(0.25f, angle).copyTo(base);
								tangentAngle = angle[0];
								base.setX(base.getX() - labelSize.getWidth() / 2);
								base.setY(base.getY() - labelSize.getHeight() / 2);
								isFound = true;
								break;
							}
							// Proportion 0.485 with the vertical offset rules.
							case 4: {
								float[] angle = {tangentAngle};
								slice.getLabelPoint(0.485f, angle).copyTo(base);
								tangentAngle = angle[0];
								PointD[] basePoint = {base};
								offsetLabelVertical(slice, basePoint, tangentAngle, labelSize.copy());
								basePoint[0].copyTo(base);
								isFound = true;
								break;
							}
							case 6: {
								float[] angle = {tangentAngle};
								slice.getLabelPoint(0.5f, angle).copyTo(base);
								tangentAngle = angle[0];
								PointD[] basePoint = {base};
								offsetLabelHorizontal(slice, basePoint, tangentAngle, labelSize.copy());
								basePoint[0].copyTo(base);
								isFound = true;
								break;
							}
							// Every other position code: try proportion 0.47 with vertical
							// offsets, keep it if the collision test passes, otherwise search
							// nearby rotations.
							default: {
								float[] angle = {tangentAngle};
								slice.getLabelPoint(0.47f, angle).copyTo(base);
								tangentAngle = angle[0];
								PointD[] basePoint = {base};
								offsetLabelVertical(slice, basePoint, tangentAngle, labelSize.copy());
								basePoint[0].copyTo(base);

								// A true result from the collision test accepts this first
								// candidate as it is.
								if (collidesWithBounds(slice, new FloatRectangle(base.copy(), labelSize.copy()))) {
									isFound = true;
									break;
								}

								// Searches rotated copies of the slice for a candidate whose test
								// passes; an empty point means none passed.
								PointD corner = findFreePosition(context.getChartStyle(), slice, labelSize.copy(), tangentAngle).copy();
								if (corner.isEmpty()) {
									// No free position found: fall back to position 6
									position = 6;
									// This break leaves only the switch; isFound is still false,
									// so the loop runs again with position 6.
									break;
								}
								corner.copyTo(base);
								isFound = true;
								break;
							}
						}
					}

					// Every branch ends here: the rectangle at base with the measured size is
					// clamped to the chart again before layout.
					FloatRectangle bounds = new FloatRectangle(base.copy(), labelSize.copy());

					FloatRectangle[] b = {bounds};
					context.clampToChartBounds(b);
					b[0].copyTo(bounds);

					// Hands the final rectangle to the shared label layout, which uses the same
					// percentage that was used for measuring.
					DataLabelLayout2.layoutDataLabel(series.getIndex(), dp.getCategoryIndex(), percent,
							bounds.copy(), 0.0, context);

					// Leader line between label and slice, only for custom positioned labels
					if (dp.getSeriesWrapper().isValid() && !layout.hasDefaultPosition()) {
						float[] angle = {tangentAngle};
						PointD pointDTemp = slice.getLabelPoint(0.5f, angle).copy();
						float tangent = angle[0];
						// For tangent angles from 5 to 175 the anchor moves down by the slice
						// thickness. The line then meets the lower face instead of the top face.
						if (tangent >= 5 && tangent <= 175) {
							pointDTemp.setY(pointDTemp.getY() + slice.getThickness());
						}
						routeLeaderLines(slice, dp.getSeriesWrapper(), bounds.copy(), pointDTemp.copy());
					}
				}
			}
		}
	}

	/**
	 * Shifts the point in p[0] so the label sits beside the anchor. The left shift grows with the
	 * tangent angle: 0 up to 67.5, half the width at 90, the full width from 112.5 to 247.5, half
	 * again at 270, and 0 at 292.5 and beyond.
	 */
	private void offsetLabelHorizontal(ArcSegment slice, PointD[] p, float tangentAngle, SizeF size) {
		if (tangentAngle > 67.5 && tangentAngle < 112.5) {
			p[0].setX((float) (p[0].getX() -
					(tangentAngle - 67.5) * size.getWidth() / (112.5 - 67.5)));
		} else if (tangentAngle >= 112.5 && tangentAngle <= 247.5) {
			p[0].setX((p[0].getX() - size.getWidth()));
		} else if (tangentAngle > 247.5 && tangentAngle < 270.0) {
			p[0].setX((float) (p[0].getX() - size.getWidth() +
					(tangentAngle - 247.5) * size.getWidth() / (292.5 - 247.5)));
		} else if (tangentAngle >= 270.0 && tangentAngle < 292.5) {
			p[0].setX((float) (p[0].getX() - size.getWidth() +
					(tangentAngle - 247.5) * size.getWidth() / (292.5 - 247.5)));
		}

		// Vertical part: from 0 to 180 it adds up to one slice thickness, the full amount at 90.
		// Between 180 and 225 it subtracts from half to the full label height. From 225 to 315 it
		// subtracts the full height. From 315 to 360 the subtraction shrinks back to half the
		// height.
		if ((tangentAngle >= 0) && (tangentAngle <= 90)) {
			p[0].setY((p[0].getY() + slice.getThickness() * (tangentAngle / 90)));
		} else if (tangentAngle > 90 && tangentAngle < 180) {
			p[0].setY(p[0].getY() + slice.getThickness() * ((tangentAngle - 180) * -1 / 90));
		} else if (tangentAngle < 225 && tangentAngle > 180) {
			p[0].setY(p[0].getY() - (tangentAngle - 135) * size.getHeight() / (225 - 135));
		} else if (tangentAngle >= 225 && tangentAngle <= 315) {
			p[0].setY(p[0].getY() - size.getHeight());
		} else if (tangentAngle > 315 && tangentAngle <= 360) {
			p[0].setY(p[0].getY() - size.getHeight() +
					(tangentAngle - 315) * size.getHeight() / (405 - 315));
		}
	}

	/**
	 * Shifts the point in p[0] for labels placed above or below the anchor, with linear blends
	 * between angle bands.
	 */
	private void offsetLabelVertical(ArcSegment slice, PointD[] p, float tangentAngle, SizeF size) {
		// Left shift: the full width at 67.5 or less and at 292.5 or more, fading to 0 at 112.5
		// and growing again from 247.5. For example, 90 gives half the width. From 112.5 to 247.5
		// there is no shift.
		if (tangentAngle > 67.5 && tangentAngle < 112.5) {
			p[0].setX((float) (p[0].getX() -
					(112.5 - tangentAngle) * size.getWidth() / (112.5 - 67.5)));
		} else if (tangentAngle > 247.5 && tangentAngle < 292.5) {
			p[0].setX((float) (p[0].getX() -
					(tangentAngle - 247.5) * size.getWidth() / (292.5 - 247.5)));
		} else if ((tangentAngle <= 67.5) || (tangentAngle >= 292.5)) {
			p[0].setX((p[0].getX() - size.getWidth()));
		}
		// Upward shift: half the height at 0 or 360, the full height from 22.5 to 157.5, half at
		// 180 and 0 at 202.5. There is none between 202.5 and 337.5, and it falls to 0 approaching
		// 337.5 from above.
		if (tangentAngle < 22.5) {
			p[0].setY(p[0].getY() -
					size.getHeight() / 2 - (tangentAngle) * size.getHeight() / (45f));
		} else if (tangentAngle > 337.5) {
			p[0].setY(
					p[0].getY() - size.getHeight() / 2 + (360f - tangentAngle) * size.getHeight() / (45f));
		} else if (tangentAngle > 157.5 && tangentAngle < 202.5) {
			p[0].setY((float) (p[0].getY() -
					(202.5 - tangentAngle) * size.getHeight() / (202.5 - 157.5)));
		} else if ((tangentAngle <= 157.5) && (tangentAngle >= 22.5)) {
			p[0].setY((p[0].getY() - size.getHeight()));
		}
	}

	/**
	 * Draws a leader line from an edge of the label rectangle to point p on the slice. The route
	 * depends on where the label lies, and each route is first tested against the combined
	 * outlines of all slices.
	 */
	private void routeLeaderLines(ArcSegment slice, ChartSeriesWrapper series,
								  FloatRectangle bounds, PointD p)
	{
		int quadrant;

		// Each slice adds its top outline and its outline shifted down by the thickness, so the
		// tests see both faces.
		CompositeShape sliceBounds = collectSliceBounds();
		// The bend leaves the label by 5% of the slice's half-width; a slice 200 wide gives 5.
		float borderWidth = (slice.getBounds().getWidth() / 2) * 0.05f;
		FloatRectangle pieBounds = sliceBounds.getBounds().copy();
		PointD ptPieCenter = new PointD(pieBounds.getX() + pieBounds.getWidth() / 2,
				pieBounds.getY() + pieBounds.getHeight() / 2);

		// The test path ends one unit past p, away from the pie center on both axes, so it reaches
		// into the slice. The drawn line still ends exactly at p.
		PointD ptArrowPoint = p.copy();
		if (p.getX() < ptPieCenter.getX()) {
			ptArrowPoint.setX(ptArrowPoint.getX() - 1);
		} else
			ptArrowPoint.setX(ptArrowPoint.getX() + 1);
		if (p.getY() < ptPieCenter.getY())
			ptArrowPoint.setY(ptArrowPoint.getY() - 1);
		else
			ptArrowPoint.setY(ptArrowPoint.getY() + 1);

		// Anchor points on the label: the left and right edges one third down, and the top and
		// bottom edges one third across.
		PointD ptReference1 = new PointD(bounds.getLeft(), bounds.getTop() + bounds.getHeight() / 3);
		PointD ptReference2 = new PointD(bounds.getLeft() + bounds.getWidth() / 3, bounds.getTop());
		PointD ptReference3 = new PointD(bounds.getRight(), bounds.getTop() + bounds.getHeight() / 3);
		PointD ptReference4 = new PointD(bounds.getLeft() + bounds.getWidth() / 3, bounds.getBottom());

		// Point inside the label gives 0, which falls through to the default case, so no line is
		// drawn.
		quadrant = getQuadrant(p.copy(), bounds.copy());

		CompositeShape grfPath = new CompositeShape();
		CompositeShape outerShape;

		PointD pEmpty = PointD.empty.copy();
		LineFormatImpl line = (LineFormatImpl) TypeCasts.cast(series.getSeries().getLabels(), DataLabelCollection.class).getFormat().getLine();
		// The line color is a theme color whose argument is 1 when the chart style plus one
		// exceeds 40 and 0 otherwise. Line formatting comes from the series' label collection.
		ArgbColor clr = series.getChartGroup().getChart().resolveThemeColor(series.getChartGroup().getChart().getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copy();
		// One 1x1 canvas is reused for every intersection test in this method.
		Canvas canvas = Canvas.create(new ArcPath(1, 1));
		PathSegmentList pathList;
		PointD bend;
		PointD bend2;
		// A leader line is drawn only where its test path meets the pie slices.
		switch (quadrant) {
			// Label entirely at smaller x than p and overlapping it vertically: the line goes out
			// from the right edge by borderWidth, then to p. It is drawn only if the test meets
			// the slices and the bend does not pass p.
			case 1:
				bend = new PointD(ptReference3.getX() + borderWidth, ptReference3.getY());
				grfPath.addLine(ptReference3.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				// The drawn shape ends at p itself; only the test path uses the nudged arrow
				// point.
				if (pathList.intersects(canvas) && bend.getX() <= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference3.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
				break;
			// Label at smaller x and smaller y than p: try the right-edge route first; if it is
			// not drawn, try the bottom-edge route.
			case 2:
			{
				bend = new PointD(ptReference3.getX() + borderWidth, ptReference3.getY());
				grfPath.addLine(ptReference3.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getX() <= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference3.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
					break;
				}

				// Second attempt starts from a fresh path so the rejected route is not tested
				// again.
				grfPath = new CompositeShape();
				bend2 = new PointD(ptReference4.getX(), ptReference4.getY() + borderWidth);
				grfPath.addLine(ptReference4.copy(), bend2.copy());
				grfPath.addLine(bend2.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend2.getY() <= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference4.copy(), bend2.copy());
					outerShape.addLine(bend2.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			}
			break;
			// Label overlapping p horizontally at smaller y: a single vertical segment from the
			// arrow point down to the label's bottom-edge y.
			case 3: {
				grfPath.addLine(ptArrowPoint.copy(), new PointD(ptArrowPoint.getX(), ptReference4.getY()));
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && pEmpty.getY() <= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptArrowPoint.copy(), new PointD(ptArrowPoint.getX(), ptReference4.getY()));
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			}
			break;
			// Label at larger x and smaller y than p: left-edge route first, then the bottom-edge
			// route. The left route requires the bend to be at or beyond p on the larger-x side.
			case 4:
				bend = new PointD(ptReference1.getX() - borderWidth, ptReference1.getY());
				grfPath.addLine(ptReference1.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getX() >= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference1.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
					break;
				}

				grfPath = new CompositeShape();
				bend2 = new PointD(ptReference4.getX(), ptReference4.getY() + borderWidth);
				grfPath.addLine(ptReference4.copy(), bend2.copy());
				grfPath.addLine(bend2.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend2.getY() <= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference4.copy(), bend2.copy());
					outerShape.addLine(bend2.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
				break;
			// Label at larger x and level with p: left-edge route only.
			case 5:
				bend = new PointD(ptReference1.getX() - borderWidth, ptReference1.getY());
				grfPath.addLine(ptReference1.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getX() >= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference1.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			break;
			// Label at larger x and larger y than p: left-edge route first, then the top-edge
			// route. The top route requires the bend to be at or past p in y.
			case 6:
				bend = new PointD(ptReference1.getX() - borderWidth, ptReference1.getY());
				grfPath.addLine(ptReference1.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getX() >= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference1.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
					break;
				}

				grfPath = new CompositeShape();
				bend2 = new PointD(ptReference2.getX(), ptReference2.getY() - borderWidth);
				grfPath.addLine(ptReference2.copy(), bend2.copy());
				grfPath.addLine(bend2.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend2.getY() >= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference2.copy(), bend2.copy());
					outerShape.addLine(bend2.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			break;
			// Label overlapping p horizontally at larger y: a vertical segment from the arrow
			// point to the label's top-edge y. It is drawn only when the bend point sits at or
			// past p in y.
			case 7:
				bend = new PointD(ptReference2.getX(), ptReference2.getY() - borderWidth);
				grfPath.addLine(ptArrowPoint.copy(), new PointD(ptArrowPoint.getX(), ptReference2.getY()));
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getY() >= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptArrowPoint.copy(), new PointD(ptArrowPoint.getX(), ptReference2.getY()));
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			break;
			// Label at smaller x and larger y than p: right-edge route first, then the top-edge
			// route.
			case 8:
				bend = new PointD(ptReference3.getX() + borderWidth, ptReference3.getY());
				grfPath.addLine(ptReference3.copy(), bend.copy());
				grfPath.addLine(bend.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend.getX() <= p.getX()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference3.copy(), bend.copy());
					outerShape.addLine(bend.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
					break;
				}

				grfPath = new CompositeShape();
				bend2 = new PointD(ptReference2.getX(), ptReference2.getY() - borderWidth);
				grfPath.addLine(ptReference2.copy(), bend2.copy());
				grfPath.addLine(bend2.copy(), ptArrowPoint.copy());
				grfPath.addStroke(LineFormatRenderer.createStrokeStyle(clr.copy(), line, series.getChartGroup(), 1f));

				pathList = new PathSegmentList(grfPath);
				pathList.setShapes(sliceBounds);
				if (pathList.intersects(canvas) && bend2.getY() >= p.getY()) {
					outerShape = new CompositeShape();
					outerShape.addLine(ptReference2.copy(), bend2.copy());
					outerShape.addLine(bend2.copy(), p.copy());
					LineFormatRenderer.renderLineAndFillInto(clr.copy(), ArgbColor.emptyColor.copy(), series.getChartGroup(), outerShape, line, null, null);
				}
			break;
			default:
				break;
		}
	}

	// Classifies where the label rectangle lies relative to the point (0 when the point is inside it).
	private int getQuadrant(PointD p, FloatRectangle r) {
		int quadrant = 0;

		// Codes 1, 2 and 8 put the label at smaller x than the point; 4, 5 and 6 at larger x; 3
		// and 7 overlap it horizontally. Within each group, smaller y, level and larger y pick the
		// code.
		if (r.getRight() < p.getX()) {
			if (r.getBottom() < p.getY()) {
				quadrant = 2;
			} else if (r.getTop() > p.getY()) {
				quadrant = 8;
			} else
				quadrant = 1;
		} else if (r.getLeft() > p.getX()) {
			if (r.getBottom() < p.getY()) {
				quadrant = 4;
			} else if (r.getTop() > p.getY()) {
				quadrant = 6;
			} else
				quadrant = 5;
		} else {
			if (r.getBottom() < p.getY()) {
				quadrant = 3;
			} else if (r.getTop() > p.getY()) {
				quadrant = 7;
			}
		}

		return quadrant;
	}

	/**
	 * Builds the combined outline used by the leader-line tests; it reads every entry of slices,
	 * so layoutSlices must have run.
	 */
	private CompositeShape collectSliceBounds() {
		CompositeShape sliceBounds = new CompositeShape();
		for (ArcSegment slice : slices) {
			sliceBounds.addSlice(
					slice.getBounds().getX(), slice.getBounds().getY(),
					slice.getBounds().getWidth(), slice.getBounds().getHeight(),
					slice.getStartAngle(), slice.getSweepAngle()
			);
			// Same slice moved down by its thickness, covering the lower face.
			sliceBounds.addSlice(
					slice.getBounds().getX(), slice.getBounds().getY() + slice.getThickness(),
					slice.getBounds().getWidth(), slice.getBounds().getHeight(),
					slice.getStartAngle(), slice.getSweepAngle()
			);
		}

		return sliceBounds;
	}

	/**
	 * Builds a path from the layout rectangle plus the slice's pie outline, restricts it to the
	 * candidate rectangle and returns the intersection test on a 1x1 canvas. Callers accept a
	 * candidate when this returns true.
	 */
	private boolean collidesWithBounds(ArcSegment slice, FloatRectangle bounds) {
		FloatRectangle rect = new FloatRectangle(bounds.getX(), bounds.getY(),
				bounds.getWidth(), bounds.getHeight());

		CompositeShape sheet = new CompositeShape();
		sheet.addBounds(new FloatRectangle(originX, originY, width, height));

		CompositeShape hole = new CompositeShape();
		hole.addSlice(slice.getBounds().getX(), slice.getBounds().getY(),
				slice.getBounds().getWidth(), slice.getBounds().getHeight(),
				slice.getStartAngle(), slice.getSweepAngle());

		PathSegmentList sl = new PathSegmentList(sheet);
		sl.addAll(hole);

		Canvas canvas = Canvas.create(new ArcPath(1, 1));
		sl.setBounds(rect.copy());
		if (sl.intersects(canvas)) {
			return true;
		}

		return false;
	}

	// Rotates a copy of the slice in half-degree steps looking for a label position;
	// returns PointD.empty when none is found.
	private PointD findFreePosition(BaseRenderer renderer, ArcSegment slice, SizeF size, float angle) {
		// p totals the rotation tried so far; q totals the part of it where the test passed. The
		// result is placed at rotation p - q / 2, the middle of the passing run.
		float p = 0;
		float q = 0;
		float extra = 0.5f;
		ArcSegment freeSlice;
		boolean dPassed = false;

		// The direction order depends on the tangent angle: below 90 or in [180, 270) searches
		// forward first, and any other angle searches backward first.
		if (angle < 90 || (angle >= 180 && angle < 270)) // Branch 1
		{
			freeSlice = shiftSlice(slice, 0);
			// Rotates in 0.5 degree steps until the copy's start has moved half the original
			// sweep. Each candidate is tested against the original slice.
			while (freeSlice.getBaseStartAngle() < slice.getBaseStartAngle() + slice.getBaseSweepAngle() / 2) {
				freeSlice = shiftSlice(freeSlice, extra);
				FloatRectangle rCandidate = computeLabelBounds(freeSlice, size.copy()).copy();
				p += extra;
				if (collidesWithBounds(slice, rCandidate.copy())) {
					q += extra;
					dPassed = true;
				} else if (dPassed) {
					computeLabelBounds(
							shiftSlice(shiftSlice(slice, 0), p - q / 2), size.copy()).copyTo(rCandidate);
					return rCandidate.getLocation();
				}
			}

			// Only the pass flag is reset before the opposite direction; p and q carry over from
			// the first loop.
			dPassed = false;
			freeSlice = shiftSlice(slice, 0);
			while (freeSlice.getBaseStartAngle() > slice.getBaseStartAngle() - slice.getBaseSweepAngle() / 2) {
				freeSlice = shiftSlice(freeSlice, -extra);
				FloatRectangle rCandidate = computeLabelBounds(freeSlice, size.copy()).copy();
				p -= extra;
				if (collidesWithBounds(slice, rCandidate.copy())) {
					q -= extra;
					dPassed = true;
				} else if (dPassed) {
					computeLabelBounds(
							shiftSlice(shiftSlice(slice, 0), p - q / 2), size.copy()).copyTo(rCandidate);
					return rCandidate.getLocation();
				}
			}
		}
		else // Branch 2
		{
			// Same two sweeps as the first branch, backward first.
			freeSlice = shiftSlice(slice, 0);
			while (freeSlice.getBaseStartAngle() >
					slice.getBaseStartAngle() - slice.getBaseSweepAngle() / 2) {
				freeSlice = shiftSlice(freeSlice, -extra);
				FloatRectangle rCandidate = computeLabelBounds(freeSlice, size.copy()).copy();
				p -= extra;
				if (collidesWithBounds(slice, rCandidate.copy())) {
					q -= extra;
					dPassed = true;
				} else if (dPassed) {
					computeLabelBounds(
							shiftSlice(shiftSlice(slice, 0), p - q / 2), size.copy()).copyTo(rCandidate);
					return rCandidate.getLocation();
				}
			}

			dPassed = false;
			freeSlice = shiftSlice(slice, 0);
			while (freeSlice.getBaseStartAngle() < slice.getBaseStartAngle() + slice.getBaseSweepAngle() / 2) {
				freeSlice = shiftSlice(freeSlice, extra);
				FloatRectangle rCandidate = computeLabelBounds(freeSlice, size.copy()).copy();
				p += extra;
				if (collidesWithBounds(slice, rCandidate.copy())) {
					q += extra;
					dPassed = true;
				} else if (dPassed) {
					computeLabelBounds(
							shiftSlice(shiftSlice(slice, 0), p - q / 2), size.copy()).copyTo(rCandidate);
					return rCandidate.getLocation();
				}
			}
		} // End of Branch 2

		// Returned when no run of passing candidates ended inside either sweep; layoutLabels then
		// falls back to position 6.
		return PointD.empty;
	}

	/**
	 * Returns a rotated copy of the slice, so the slice passed in is never changed.
	 */
	private ArcSegment shiftSlice(ArcSegment slice, float d) {
		return slice.copyRotated(d);
	}

	/**
	 * Candidate rectangle at proportion 0.485 of the slice. The tangent angle decides which side
	 * of the point the label sits on.
	 */
	private FloatRectangle computeLabelBounds(ArcSegment slice, SizeF size) {
		float radialProportion = 0.485f;
		float[] angle = {0.0f};
		PointD basePoint = slice.getLabelPoint(radialProportion, angle).copy();
		float tangentAngle = angle[0];

		// Move the label off the tangent point depending on the side of the pie.
		if (tangentAngle <= 90 || tangentAngle >= 270) {
			basePoint.setX(basePoint.getX() - size.getWidth());
		}

		// Tangent angles from 0 to 180 move the label up by its full height; with the shift above,
		// 45 gives a rectangle ending at the point on both axes.
		if (tangentAngle >= 0 && tangentAngle <= 180) {
			basePoint.setY(basePoint.getY() - size.getHeight());
		}

		FloatRectangle rCandidate = new FloatRectangle(basePoint.copy(), size.copy());
		return rCandidate;
	}

	/**
	 * Union of every slice's computed bounds; it reads slices[0], so at least one slice must
	 * exist.
	 */
	protected final FloatRectangle getBounds() {
		FloatRectangle rect = slices[0].computeBounds().copy();
		for (int iSlice = 1; iSlice < slices.length; iSlice++) {
			FloatRectangle.union(rect.copy(), slices[iSlice].computeBounds().copy()).copyTo(rect);
		}

		return rect;
	}

	/**
	 * Moves every slice by the gap between the bounds corner and the origin, and scales its size
	 * and thickness by the ratio of target size to bounds size. For example, width 200 over bounds
	 * width 250 gives 0.8. A zero bounds size gives an infinite float ratio.
	 */
	protected final void fitToBounds(FloatRectangle bounds) {
		float widthRatio = this.width / bounds.getWidth();
		float heightRatio = this.height / bounds.getHeight();
		float deltaX = bounds.getX() - this.originX;
		float deltaY = bounds.getY() - this.originY;
		for (ArcSegment slice : this.slices) {
			slice.updateBounds(
					slice.getBounds().getX() - deltaX,
					slice.getBounds().getY() - deltaY,
					slice.getBounds().getWidth() * widthRatio,
					slice.getBounds().getHeight() * heightRatio,
					slice.getThickness() * heightRatio
			);
		}
	}

	/**
	 * Looks only at entries that also have a value; the result is never below 0, so negative
	 * explosions are ignored.
	 */
	protected final float getMaxExplosion() {
		float maxExplosion = 0;
		for (int iVal = 0; iVal < this.explosions.length && iVal < this.values.length; iVal++) {
			if (this.explosions[iVal] > maxExplosion) {
				maxExplosion = this.explosions[iVal];
			}
		}

		return maxExplosion;
	}

	/**
	 * Divides out the largest explosion so exploded slices still fit, and leaves the hole out of
	 * the height. For example, 300 by 300 with max explosion 0.5 and hole ratio 0.5 gives 200 by
	 * 100.
	 */
	protected final SizeF getPieSize() {
		float factor = 1 + getMaxExplosion();
		float pieWidth = this.width / factor;
		float pieHeight = this.height / factor * (1 - this.holeRatio);
		return new SizeF(pieWidth, pieHeight);
	}

	/**
	 * Space taken by the largest explosion; with the pie size 200 by 100 and max explosion 0.5
	 * this is 100 by 50. Half of it is added to the origin of every slice.
	 */
	protected final SizeF getOuterSize() {
		float maxExplosion = getMaxExplosion();
		float outerWidth = getPieSize().getWidth() * maxExplosion;
		float outerHeight = getPieSize().getHeight() * maxExplosion;
		return new SizeF(outerWidth, outerHeight);
	}

	/**
	 * Hole radius from the same scaled height: 300 / 1.5 * 0.5 = 100.
	 */
	protected final float getRadius() {
		return (this.height / (1 + getMaxExplosion()) * this.holeRatio);
	}

	/**
	 * Creates one segment per value, placed one after another from startAngle, and rebuilds both
	 * slices and sliceIndices in drawing order.
	 */
	protected void layoutSlices() {
		double totalValue = 0;
		for (double value : this.values) {
			totalValue += value;
		}

		SizeF pieSize = getPieSize().copy();
		SizeF outerSize = getOuterSize().copy();
		float radius = getRadius();
		// Index of the last explosion entry; once reached, the explosion index stops there and
		// that value repeats.
		int explosionCount = this.explosions.length - 1;
		List<ArcSegment> slices = new List<ArcSegment>();
		List<Integer> indices = this.sliceIndices;
		indices.clear();

		int style = this.sliceStyle;
		float scale = this.sliceScale;
		int shape = this.shapeType;
		int wrapIndex = -1;
		// Running start angle, kept below or equal to 360 by the subtraction at the end of each
		// pass.
		double currentStartAngle = this.startAngle;
		for (int valueIndex = 0,
			 explosionIndex = 0,
			 colorIndex = 0;
			 valueIndex < this.values.length;
			 valueIndex++) {
			// Share of the total times 360: values 1, 1 and 2 give sweeps of 90, 90 and 180. A
			// zero total makes every sweep NaN or infinite.
			double sweepAngle = (this.values[valueIndex] / totalValue) * 360;
			// With a positive explosion the shift becomes a polar offset along the slice's middle
			// angle; otherwise the raw entry is used, which is 0 for an unexploded slice.
			float shiftX = this.explosions[explosionIndex];
			float shiftY = this.explosions[explosionIndex];
			if (shiftX > 0) {
				SizeF polarOffset = getPolarOffset((float) (currentStartAngle + sweepAngle / 2), this.explosions[explosionIndex]).copy();
				shiftX = polarOffset.getWidth();
				shiftY = polarOffset.getHeight();
			}

			ArcSegment slice = null;
			// Only the pivot value gets the darkened segment, and that segment receives no data
			// point.
			if (valueIndex == this.pivotSliceIndex) {
				slice = createDarkenedSlice(
						this.originX + outerSize.getWidth() / 2 + shiftX,
						this.originY + outerSize.getHeight() / 2 + shiftY,
						pieSize.getWidth(), pieSize.getHeight(), radius,
						(float) (currentStartAngle % 360), (float) sweepAngle,
						this.sliceColors[colorIndex].copy(), shape, style, scale);
			} else {
				DataPoint dp = null;
				// A data point is attached only when the list exists and has an entry at this
				// value index.
				if (this.dataPoints != null && valueIndex < this.dataPoints.size()) {
					dp = this.dataPoints.get_Item(valueIndex);
				}

				slice = createSlice(
						this.originX + outerSize.getWidth() / 2 + shiftX,
						this.originY + outerSize.getHeight() / 2 + shiftY,
						pieSize.getWidth(), pieSize.getHeight(), radius,
						(float) (currentStartAngle % 360), (float) sweepAngle,
						this.sliceColors[colorIndex].copy(), shape, style, scale, dp);
			}

			slice.setName(this.sliceNames[valueIndex]);
			// Once a slice crosses 270 (or starts at or past 270 and runs beyond 630), it and
			// every later slice are inserted at the front, in order. For example, four equal
			// values from 0 give slice order 3, 0, 1, 2.
			if (wrapIndex > -1 ||
					(currentStartAngle <= 270 && currentStartAngle + sweepAngle > 270) ||
					(currentStartAngle >= 270 && currentStartAngle + sweepAngle > 630)) {
				wrapIndex++;
				slices.insertItem(wrapIndex, slice);
				indices.insertItem(wrapIndex, valueIndex);
			} else {
				slices.addItem(slice);
				indices.addItem(valueIndex);
			}

			// The explosion index advances but stops at the last entry.
			if (explosionIndex < explosionCount) {
				explosionIndex++;
			}

			// Colors cycle: with 2 colors and 5 values the color indices are 0, 1, 0, 1, 0.
			colorIndex++;
			if (colorIndex >= this.sliceColors.length) {
				colorIndex = 0;
			}

			// The start angle wraps only when it exceeds 360, so exactly 360 stays as it is here;
			// createSlice reduces it with % 360.
			currentStartAngle += sweepAngle;
			if (currentStartAngle > 360) {
				currentStartAngle -= 360;
			}
		}
		// Replaces the previous array without disposing the old segments.
		this.slices = slices.toArray(new ArcSegment[]{});
	}

	/**
	 * Reduces the start angle modulo 360 once more and passes a copy of the color, so the caller's
	 * color is not shared.
	 */
	protected ArcSegment createSlice(float originX, float originY, float width, float height,
									 float radius, float startAngle, float sweepAngle,
									 ArgbColor arColor, int shapeType, int sliceStyle, float expScaleFactor, DataPoint dp) {
		ArcSegment slice = new ArcSegment(originX, originY, width, height,
				radius, startAngle % 360, sweepAngle, arColor.copy(), shapeType, sliceStyle, expScaleFactor, dp);

		return slice;
	}

	/**
	 * Color for the pivot slice: a copy of the color with brightness adjusted by 0.3; no data
	 * point is attached.
	 */
	protected ArcSegment createDarkenedSlice(float originX, float originY, float width, float height,
											 float radius, float startAngle, float sweepAngle,
											 ArgbColor arColor, int shapeType, int sliceStyle, float expScaleFactor) {
		ArgbColor color = ColorBrightnessEffect.adjustBrightness(
				arColor.copy(), 0.3f).copy();
		ArcSegment slice = new ArcSegment(originX, originY, width, height,
				radius, startAngle % 360, sweepAngle, color.copy(), shapeType, sliceStyle, expScaleFactor);

		return slice;
	}

	/**
	 * Kept in [0, 360) by setStartAngle; read as the angle of the first value's slice.
	 */
	protected float startAngle = 0;

	/**
	 * Offset along the given angle in degrees, half the pie size times the explosion on each axis.
	 * For example, pie width 200, explosion 0.5 and angle 0 give (50, 0). A zero explosion returns
	 * SizeF.empty.
	 */
	protected final SizeF getPolarOffset(float angle, float explosion) {
		if (explosion == 0.0f)
			return SizeF.empty;

		float offsetX = (float) (((getPieSize().getWidth() * explosion) / 2) *
				SystemMath.cos((angle * 3.141592653589793) / 180));
		float offsetY = (float) (((getPieSize().getHeight() * explosion) / 2) *
				SystemMath.sin((angle * 3.141592653589793) / 180));
		return new SizeF(offsetX, offsetY);
	}

	/**
	 * Splits a wide first slice that wraps past the reference angles, then draws the slices from
	 * both ends of the list. At each step it picks whichever side's angle test puts first, so the
	 * faces overlap in depth order.
	 */
	protected final void resolveSliceWrap() {
		List<ArcSegment> slices = new List<ArcSegment>();
		slices.addRange(SystemArray2.asList(this.slices));
		ArcSegment slice;
		// A first slice starting in (90, 270] and ending past 450 is split with splitAt(0). The
		// first part stays in place, and the second part follows it if it has any sweep.
		if (this.slices[0].getStartAngle() > 90 && this.slices[0].getStartAngle() <= 270 &&
				this.slices[0].getStartAngle() + this.slices[0].getSweepAngle() > 450) {

			ArcSegment[] splitSlices = slices.get_Item(0).splitAt(0.0f);
			slices.set_Item(0, splitSlices[0]);
			if (splitSlices[1].getSweepAngle() > 0.0f) {
				slices.insertItem(1, splitSlices[1]);
			}

		} else if ((this.slices[0].getStartAngle() > 270 && this.slices[0].getStartAngle() +
				this.slices[0].getSweepAngle() > 450) ||
				(this.slices[0].getStartAngle() < 90 && this.slices[0].getStartAngle() +
						this.slices[0].getSweepAngle() > 270)) {

			// Otherwise, a slice ending past 450 from beyond 270, or past 270 from below 90, is
			// split with splitAt(180). The second part moves to the front, and the first part, if
			// it has any sweep, goes to the end.
			ArcSegment[] splitSlices = slices.get_Item(0).splitAt(180.0f);
			slices.set_Item(0, splitSlices[1]);
			if (splitSlices[0].getSweepAngle() > 0.0f) {
				slices.addItem(splitSlices[0]);
			}
		}

		// The first entry is always drawn first; the two indices then close in from both ends.
		slices.get_Item(0).draw();
		int startIndex = 1;
		int endIndex = slices.size() - 1;
		float startAngle = 0;
		float endAngle = 0;

		// Each pass draws exactly one slice and moves one index, so the loop ends after the list
		// size minus two passes.
		while (startIndex < endIndex) {
			slice = slices.get_Item(endIndex);
			endAngle = slice.getStartAngle() - 90;
			if (endAngle > 180 || endAngle < 0) {
				endAngle = 0;
			}

			slice = slices.get_Item(startIndex);
			// Both angles are clamped to 0 when they fall outside [0, 180]. For example, a back
			// slice starting at 200 gives 110, and a front slice ending at 300 gives 150, so the
			// front slice is drawn.
			startAngle = (450 - slice.getEndAngle()) % 360;
			if (startAngle > 180 || startAngle < 0) {
				startAngle = 0;
			}

			if (startAngle >= endAngle) {
				slice.draw();
				startIndex++;
				continue;
			}

			if (startAngle < endAngle) {
				slice = slices.get_Item(endIndex);
				slice.draw();
				endIndex--;
				continue;
			}
		}

		// The slice where the indices met is drawn last.
		slices.get_Item(endIndex).draw();
	}

	/**
	 * Draws the top face of every slice in the current drawing order.
	 */
	protected final void updateSlices() {
		for (ArcSegment slice : this.slices) {
			slice.drawTop();
		}
	}

	/**
	 * Final overlay pass over every slice, run after the depth-ordered drawing.
	 */
	protected final void finalizeSlices() {
		for (ArcSegment slice : this.slices) {
			slice.drawTopOverlay();
		}
	}
}
