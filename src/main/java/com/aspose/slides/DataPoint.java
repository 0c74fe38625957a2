package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * One chart data point as the renderer sees it: the model point (null for the series' empty
 * point), its series wrapper, its X and Y values (which the axis scaling may rewrite) and the
 * shapes drawn for it.
 */
class DataPoint
{
	private final ChartDataPoint point;
	private final ChartSeriesWrapper seriesWrapper;
	private double xValue;
	private double yValue;
	private boolean visible;
	private boolean invalid;
	private CompositeShape baseShape;
	private DataLabelLayout3 dataLabelLayout;
	private MarkerShapeRenderer markerRenderer;

	/**
	 * The values are read once here. A series that uses Y value coordinates takes its value from
	 * the Y value, any other series from the value (the bound cell, else the cached or literal
	 * number); a missing value reads as 0.
	 */
	DataPoint(ChartDataPoint point, ChartSeriesWrapper seriesWrapper)
	{
		this.point = point;
		this.seriesWrapper = seriesWrapper;
		if (point != null)
		{
			if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType()))
			{
				yValue = toDouble(((DoubleChartValue) point.getYValue()).getValue());
			}
			else
			{
				yValue = toDouble(((DoubleChartValue) point.getValue()).getValue());
			}
			if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType()))
			{
				xValue = toDouble(((StringOrDoubleChartValue) point.getXValue()).getValue());
			}
		}
	}

	private static double toDouble(Object value)
	{
		if (value == null)
		{
			return 0.0D;
		}
		if (value instanceof Number)
		{
			return ((Number) value).doubleValue();
		}
		try
		{
			return Double.parseDouble(value.toString().trim());
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}

	/** The model point, or null for the series' empty point. */
	final ChartDataPoint getPoint()
	{
		return point;
	}

	/** The model point, whose own settings (legend entry, total flag) the layouts read. */
	final ChartDataPoint getProperties()
	{
		return point;
	}

	/** The model point, as getProperties. */
	final ChartDataPoint getSetting()
	{
		return point;
	}

	/** The model point, as getPoint. */
	final ChartDataPoint getDataPoint()
	{
		return point;
	}

	final ChartSeriesWrapper getSeriesWrapper()
	{
		return seriesWrapper;
	}

	final ChartSeriesWrapper getChartSeries()
	{
		return seriesWrapper;
	}

	final ChartSeriesWrapper getSeriesData()
	{
		return seriesWrapper;
	}

	final ChartSeriesWrapper getSeriesInfo()
	{
		return seriesWrapper;
	}

	/** The data label of the model point; null for the empty point. */
	final DataLabel getLabel()
	{
		if (point == null)
		{
			return null;
		}
		return (DataLabel)point.getLabel();
	}

	/** The value drawn on the value axis; the same as the Y value. */
	final double getValue()
	{
		return yValue;
	}

	final double getXValue()
	{
		return xValue;
	}

	final void setXValue(double value)
	{
		xValue = value;
	}

	final double getYValue()
	{
		return yValue;
	}

	final void setYValue(double value)
	{
		yValue = value;
	}

	/** True for the series' empty point, which has no model point behind it. */
	final boolean isEmptyPoint()
	{
		return point == null;
	}

	/**
	 * The position of the model point in its series' data points; -1 for the empty point or a
	 * point the series no longer holds.
	 */
	final int getCategoryIndex()
	{
		if (point == null)
		{
			return -1;
		}
		IChartDataPointCollection points = seriesWrapper.getSeries().getDataPoints();
		for (int i = 0; i < points.size(); i++)
		{
			if (points.get_Item(i) == point)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * The format code the drawn value was cached with: that of the Y value for series that use Y
	 * value coordinates, otherwise that of the value; null for the empty point.
	 */
	final String getFormatCode()
	{
		if (point == null)
		{
			return null;
		}
		DataPointValue data = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType())
				? point.getYValueData() : point.getValueData();
		return data.getFormatCode();
	}

	/**
	 * True when there is nothing to draw for the point: it is the series' empty point, or its
	 * drawn value (the Y value or the value, as for getFormatCode) is missing.
	 */
	final boolean isHidden()
	{
		if (point == null)
		{
			return true;
		}
		IDoubleChartValue data = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType())
				? point.getYValue() : point.getValue();
		return data == null || ((DoubleChartValue) data).getValue() == null;
	}

	/** The position of the point in its series, as getCategoryIndex. */
	final int getPointIndex()
	{
		return getCategoryIndex();
	}

	/** The data label of the model point, as getLabel. */
	final DataLabel getDataLabel()
	{
		return getLabel();
	}

	/** The line format the point is drawn with: its own, or the series' for the empty point. */
	final LineFormatImpl getLineFormat()
	{
		return (LineFormatImpl)getDrawFormat().getLine();
	}

	final boolean getVisible()
	{
		return visible;
	}

	final void setVisible(boolean value)
	{
		visible = value;
	}

	/** A point whose value the axis scale cannot show (for example a non-positive value on a log axis). */
	final boolean isInvalid()
	{
		return invalid;
	}

	final void setInvalid(boolean value)
	{
		invalid = value;
	}

	final CompositeShape getBaseShape()
	{
		return baseShape;
	}

	final void setBaseShape(CompositeShape value)
	{
		baseShape = value;
	}

	/**
	 * The point's own format when it carries formatting or its series varies colours by point,
	 * otherwise (and for the empty point) the series format.
	 */
	final ShapeFormat getDrawFormat()
	{
		if (point != null && (point.isCustomFormat() || seriesWrapper.getSeries().isColorVaried()))
		{
			return (ShapeFormat)point.getFormat();
		}
		return (ShapeFormat)seriesWrapper.getSeries().getFormat();
	}

	/** Fills and outlines a shape of this point in its format, with the series color as the automatic color. */
	final void addShape(CompositeShape shape)
	{
		LineFormatRenderer.renderFormatInto(ArgbColor.EMPTY.copy(), getColor().copy(), seriesWrapper.getChartGroup(), shape, getDrawFormat());
	}

	/**
	 * Like addShape, with the automatic color scaled by the luminance factor (1 keeps it, smaller
	 * values darken it), as for the shaded faces of 3-D bars.
	 */
	final void addShadedShape(CompositeShape shape, float luminance)
	{
		ArgbColor shaded = ChartColorPalette.darkenColor(getColor().copy(), luminance);
		LineFormatRenderer.renderFormatInto(ArgbColor.EMPTY.copy(), shaded.copy(), seriesWrapper.getChartGroup(), shape, getDrawFormat());
	}

	/** Draws one edge of the point with its line format in the series color. */
	final void addLine(PointD start, PointD end)
	{
		LineFormatRenderer.renderLineFill(start, end, seriesWrapper.getColor().copy(), (LineFormatImpl)getDrawFormat().getLine(), seriesWrapper.getChartGroup());
	}

	/** The layout of the point's data label, made on first use in the series' chart layout. */
	final DataLabelLayout3 getDataLabelLayout()
	{
		if (dataLabelLayout == null)
		{
			dataLabelLayout = new DataLabelLayout3(getLabel(), seriesWrapper.getChartGroup());
		}
		return dataLabelLayout;
	}

	/** The draw of the point's own marker, made on first use. */
	final MarkerShapeRenderer getMarkerRenderer()
	{
		if (markerRenderer == null)
		{
			markerRenderer = new MarkerShapeRenderer(seriesWrapper.getChartGroup(), point.getMarker(), seriesWrapper);
		}
		return markerRenderer;
	}

	private static String formatCodeOf(DataPointValue data)
	{
		return data == null ? null : data.getFormatCode();
	}

	/** The format code the X value was cached with; null for the empty point. */
	final String getXFormat()
	{
		return point == null ? null : formatCodeOf(point.getXValueData());
	}

	/** The format code the drawn (Y) value was cached with, as getFormatCode. */
	final String getYFormat()
	{
		return getFormatCode();
	}

	/**
	 * The number format of the worksheet cell the drawn value is linked to (the Y value for series
	 * that use Y value coordinates, otherwise the value); the cached format code when the value is
	 * no cell.
	 */
	final String getSourceFormat()
	{
		if (point == null)
		{
			return null;
		}
		IDoubleChartValue value = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType())
				? point.getYValue() : point.getValue();
		IChartDataCell cell = value.getAsCell();
		if (cell != null)
		{
			return cell.getFormatString(false);
		}
		return getFormatCode();
	}

	/**
	 * The number format of the series values, used by label text when the linked source format is
	 * empty or general.
	 */
	final String getFallbackFormat()
	{
		return seriesWrapper.getSeries().getNumberFormatOfValues();
	}

	/**
	 * Draws the point as a 3-D bar body in the chart's 3-D renderer. The bounds of shape give the
	 * body across and along the value direction; depth is its extent in depth. With right-angle
	 * axes z is the distance of its far face behind the plot front, otherwise the depth of its
	 * front face (0 is the plot front, negative values lie behind it). Bodies other than the box
	 * (bar shape 0) and the cylinder (3) narrow along the value direction: the context's factor
	 * scales the width and depth at the base, its ratio at the tip; round bodies are drawn with
	 * flat faces.
	 */
	final void draw(CompositeShape shape, float depth, float z, LayoutContext context)
	{
		ChartAxisModel layout = seriesWrapper.getChartGroup();
		ShapeFormat format = getDrawFormat();
		ShapeFillParams fill = LineFormatRenderer.createFillBrush(getColor().copy(), (FillFormat)format.getFill(), layout, 1f, shape);
		if (fill.getFillType() == 0)
		{
			fill = null;
		}
		LineStyler pen = LineFormatRenderer.createStrokePen(ArgbColor.EMPTY.copy(), (LineFormatImpl)format.getLine(), layout, 1f);
		if (!pen.isVisible())
		{
			pen = null;
		}
		if (fill == null && pen == null)
		{
			return;
		}

		FloatRectangle r = shape.getBounds();
		double front = layout.getChart().getRotation3D().getRightAngleAxes() ? depth - z : z;
		double zc = front - depth / 2.0;
		int barShape = seriesWrapper.getSeries().getBar3DShape();
		double baseScale = 1.0;
		double tipScale = 1.0;
		if (barShape != 0 && barShape != 3)
		{
			baseScale = context.getFactor();
			tipScale = context.getRatio();
		}
		boolean horizontal = ChartTypeCharacterizer.isChartTypeBar(seriesWrapper.getSeries().getType());
		// the base sits at the value-axis side the value grows from
		boolean growsForward = getValue() >= 0;
		if (layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			growsForward = !growsForward;
		}
		double[][] base;
		double[][] tip;
		if (horizontal)
		{
			double centre = r.getTop() + r.getHeight() / 2.0;
			base = bodySection(growsForward ? r.getLeft() : r.getRight(), centre, r.getHeight() * baseScale, zc, depth * baseScale, true);
			tip = bodySection(growsForward ? r.getRight() : r.getLeft(), centre, r.getHeight() * tipScale, zc, depth * tipScale, true);
		}
		else
		{
			double centre = r.getLeft() + r.getWidth() / 2.0;
			base = bodySection(growsForward ? r.getBottom() : r.getTop(), centre, r.getWidth() * baseScale, zc, depth * baseScale, false);
			tip = bodySection(growsForward ? r.getTop() : r.getBottom(), centre, r.getWidth() * tipScale, zc, depth * tipScale, false);
		}

		ChartRenderer3D renderer = layout.getRenderer3D();
		renderer.renderFace(base, fill, pen);
		for (int i = 0; i < 4; i++)
		{
			int j = (i + 1) % 4;
			renderer.renderFace(new double[][] { base[i], base[j], tip[j], tip[i] }, fill, pen);
		}
		renderer.renderFace(tip, fill, pen);
	}

	/**
	 * The four corners {x, y, z} of a cross-section of a bar body at position v along the value
	 * direction, centred on centre across it and on zc in depth.
	 */
	private static double[][] bodySection(double v, double centre, double width, double zc, double depth, boolean horizontal)
	{
		double[][] across = { { -1, -1 }, { 1, -1 }, { 1, 1 }, { -1, 1 } };
		double[][] corners = new double[4][];
		for (int i = 0; i < 4; i++)
		{
			double a = centre + across[i][0] * width / 2.0;
			double d = zc + across[i][1] * depth / 2.0;
			corners[i] = horizontal ? new double[] { v, a, d } : new double[] { a, v, d };
		}
		return corners;
	}

	/** The cached bubble size; 0 when missing or for the empty point. */
	final double getBubbleSize()
	{
		if (point == null || point.getBubbleSizeData() == null)
		{
			return 0.0D;
		}
		return toDouble(point.getBubbleSizeData().getValue());
	}

	/** The format code the bubble size was cached with; null for the empty point. */
	final String getBubbleSizeFormat()
	{
		return point == null ? null : formatCodeOf(point.getBubbleSizeData());
	}

	/** Fills and outlines a rectangle in the point's format with the series render color, as for a legend key. */
	final void drawRectangle(FloatRectangle r)
	{
		LineFormatRenderer.renderLineFormat(ArgbColor.EMPTY.copy(), getColor().copy(), seriesWrapper.getChartGroup(), r.toRectangleF(), getDrawFormat());
	}

	/** Paints only the shadow of a rectangle of the point, drawn before the rectangle itself. */
	final void drawShadow(FloatRectangle r)
	{
		LineFormatRenderer.renderLineFormatWithEffects(ArgbColor.EMPTY.copy(), getColor().copy(), seriesWrapper.getChartGroup(), r.toRectangleF(), getDrawFormat());
	}

	/** The effects of the point's format, or of the series format when the point has none. */
	final IEffectFormat getEffectFormat()
	{
		return getDrawFormat().getEffect();
	}

	/** Draws the line effects of the point's format around a rectangle. */
	final void drawBorder(FloatRectangle r)
	{
		LineFormatRenderer.renderLineEffects(ArgbColor.EMPTY.copy(), seriesWrapper.getChartGroup(), r.toRectangleF(), (LineFormatImpl)getDrawFormat().getLine(), getDrawFormat().getEffect());
	}

	/** Fills and outlines a shape in the point's format with no automatic color. */
	final void fillArea(CompositeShape shape)
	{
		LineFormatRenderer.renderFormatInto(ArgbColor.EMPTY.copy(), ArgbColor.EMPTY.copy(), seriesWrapper.getChartGroup(), shape, getDrawFormat());
	}

	/** The Y (value) error bars of the point, drawn with the series' Y error bars format; null when the series shows none. */
	final ErrorBarsSeries getErrorBarsSeries()
	{
		ErrorBarsFormat format = seriesWrapper.getSeries().getErrorBarsYFormat();
		return format.isVisible() ? new ErrorBarsSeries(this, format) : null;
	}

	/** The X error bars of the point, drawn with the series' X error bars format; null when the series shows none. */
	final ErrorBarsSeries getXErrorBarsSeries()
	{
		ErrorBarsFormat format = seriesWrapper.getSeries().getErrorBarsXFormat();
		return format.isVisible() ? new ErrorBarsSeries(this, format) : null;
	}

	/**
	 * The point's place along the category or X axis: the X value for series that use X value
	 * coordinates (NaN when it is missing or no number), otherwise its 1-based position in the
	 * series.
	 */
	final double getOffset()
	{
		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType()))
		{
			if (point == null || !(((StringOrDoubleChartValue)point.getXValue()).getValue() instanceof Number))
			{
				return Double.NaN;
			}
			return ((Number)((StringOrDoubleChartValue)point.getXValue()).getValue()).doubleValue();
		}
		return getCategoryIndex() + 1;
	}

	/**
	 * Set while the point's own drawing is held back, as a legend key drawn in the point's format
	 * does around its own styling calls.
	 */
	private boolean suppressed;

	final void setSuppressed(boolean value)
	{
		suppressed = value;
	}

	/**
	 * Fills a shape of the point (as a pie slice) in its format: the shadow of its effects, then
	 * the fill, with the point's automatic fill color (its own palette color in a series with
	 * varied colors).
	 */
	final void applyTo(CompositeShape shape)
	{
		ArgbColor auto = point != null ? point.getAutomaticFillColor() : seriesWrapper.getColor();
		ShapeFormat format = getDrawFormat();
		LineFormatRenderer.renderFillEffects(auto.copy(), seriesWrapper.getChartGroup(), shape, (FillFormat)format.getFill(), format.getEffect());
		LineFormatRenderer.renderFillScaled(auto.copy(), seriesWrapper.getChartGroup(), shape, (FillFormat)format.getFill(), 1.0f, format.getEffect());
	}

	/**
	 * The point's automatic fill color: its own palette color in a series with varied colors,
	 * otherwise the series color.
	 */
	final ArgbColor getColor()
	{
		return point != null ? point.getAutomaticFillColor() : seriesWrapper.getColor();
	}

	/** The explosion of the point in percent of the pie radius; 0 for the empty point. */
	final int getExplosion()
	{
		return point != null ? point.getExplosion() : 0;
	}

	/**
	 * Fills a shape of the point in its fill, each color channel scaled by shade (0.5 halves
	 * them), as for the outer wall of a 3-D pie slice.
	 */
	final void fillWithShade(CompositeShape shape, float shade)
	{
		ShapeFormat format = getDrawFormat();
		LineFormatRenderer.renderFillScaled(getColor().copy(), seriesWrapper.getChartGroup(), shape, (FillFormat)format.getFill(), shade, format.getEffect());
	}

	/**
	 * As fillWithShade, with the brush laid out over the bounds of layoutShape (the wall of the
	 * whole slice a split piece belongs to), so the pieces of one wall join seamlessly.
	 */
	final void fillWithShadeClipped(CompositeShape shape, CompositeShape layoutShape, float shade)
	{
		LineFormatRenderer.renderFillShadow(getColor().copy(), seriesWrapper.getChartGroup(), shape, layoutShape, (FillFormat)getDrawFormat().getFill(), shade);
	}

	/** Strokes the outline of a shape of the point with its line format and line effects. */
	final void applyLabel(CompositeShape shape)
	{
		ShapeFormat format = getDrawFormat();
		LineFormatRenderer.renderLineEffectsOnly(ArgbColor.EMPTY.copy(), seriesWrapper.getChartGroup(), shape, (LineFormatImpl)format.getLine(), format.getEffect());
	}
}
