/*
 * Wraps one chart series and the axis model it is drawn in, and prepares the series for rendering.
 * The constructor builds a marker renderer, one label per trendline, a placeholder empty point and
 * a filtered list of DataPoint wrappers. Which points are kept depends on the series type and on
 * whether the chart's workbook binding has source type 2. The draw methods all forward to
 * LineFormatRenderer with the series' line, fill or effect format. They pass a color from the
 * chart's color scheme (getColor), a theme color picked from the chart style number, or
 * ArgbColor.EMPTY.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class ChartSeriesWrapper
{
	/**
	 * Filled only by the constructor; getPoints hands out this same list, so changes a caller
	 * makes to it change this wrapper's points.
	 */
	private List<DataPoint> points = new List<DataPoint>();
	private ChartSeries series;
	private com.aspose.slides.ChartAxisModel chartGroup;
	private MarkerShapeRenderer marker;
	/**
	 * Built with a null ChartDataPoint and returned as-is by getEmptyPoint, so every call gets the
	 * same placeholder object.
	 */
	private DataPoint emptyPoint;
	private List<TrendlineLabel2> trendlines = new List<TrendlineLabel2>();

	final boolean getVisible()
	{
		return visible;
	}

	/**
	 * Acts only when the value changes, then copies it to the chart group's enabled flag if that
	 * differs, so hiding this series sets the whole ChartAxisModel to disabled; a null chartGroup
	 * is tolerated here.
	 */
	final void setVisible(boolean value)
	{
		if (visible != value)
		{
			visible = value;
			if (chartGroup != null && chartGroup.isEnabled() != value)
			{
				chartGroup.setEnabled(value);
			}
		}
	}

	/**
	 * Starts true, so a new wrapper counts as visible without touching the chart group's flag.
	 */
	private boolean visible = true;

	/// Initializes a new instance of the class.
	/// The series.
	/// The chart group.
	ChartSeriesWrapper(ChartSeries series, ChartAxisModel chartGroup)
	{
		// The adjustment runs before any other step reads the series, so the marker, trendline
		// labels and points below are all built from the adjusted series.
		if (ChartTypeCharacterizer.requiresSeriesAdjustment(series.getType()))
		{
			series.adjustForChartType();
		}

		this.series = series;
		this.chartGroup = chartGroup;

		// The marker renderer is given this wrapper before the points list has been filled.
		marker = new MarkerShapeRenderer(chartGroup, series.getMarker(), this);

		// One TrendlineLabel2 per trendline, in collection order; each entry is cast to Trendline,
		// and a null collection just leaves the list empty.
		if (series.getTrendLines() != null)
		{
			for (int i = 0;i < series.getTrendLines().getCount();i++)
			{
				trendlines.addItem(new TrendlineLabel2((Trendline)series.getTrendLines().get_Item(i), this));
			}
		}

		int size = series.getDataPoints().size();

		emptyPoint = new DataPoint(null, this);

		// True for every binding source type except 2; this flag chooses between the two
		// point-filtering rules below, and getName recomputes it the same way.
		boolean isDefaultChartData = ((ChartData)chartGroup.getChart().getChartData()).getWorkbookBinding().getSourceType() != 2;
		// The three type checks are separate ifs, so a type matching several of them can add the
		// same data point more than once, while a continue in an earlier check skips the later
		// checks for that index; a type matching none adds no point.
		for (int idx = 0;idx < size;idx++)
		{
			ChartDataPoint chdp = (ChartDataPoint)series.getDataPoints().get_Item(idx);
			if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(series.getType()))
			{
				// With a source-type-2 binding, points are dropped only for a missing cell; with
				// any other binding, only auto-created points are dropped.
				if (!isDefaultChartData)
				{
					// Skip points of source type 0 that have no backing cell
					IDoubleChartValue idcv = series.getDataPoints().get_Item(idx).getValue();
					if (idcv.getDataSourceType() == 0 && idcv.getAsCell() == null)
					{
						continue;
					}
					points.addItem(new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this));
				}
				else
				{
					if (chdp.isAutoCreated())
					{
						continue;
					}
					points.addItem(new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this));

					// A kept point whose value has source type 0 and whose value data is null is
					// set visible, e.g. a literal point with no number still gets a wrapper with
					// setVisible(true).
					if (series.getDataPoints().get_Item(idx).getValue().getDataSourceType() == 0 && chdp.getValueData().getValue() == null)
					{
						points.get_Item(points.size() - 1).setVisible(true);
					}
				}

			}
			// This check looks at the Y value's source type; Y values of any type other than 0 are
			// added with no filtering and no visibility change.
			if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getType()))
			{
				IDoubleChartValue idcv = series.getDataPoints().get_Item(idx).getYValue();
				if (idcv.getDataSourceType() == 0)
				{
					if (!isDefaultChartData)
					{
						// Skip points of source type 0 that have no backing cell
						if (idcv.getDataSourceType() == 0 && idcv.getAsCell() == null)
						{
							continue;
						}
						points.addItem(new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this));
					}
					else
					{
						points.addItem(new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this));
						// Worked case: a Y value stored as Double.NaN passes isInstance2, and
						// isNaN is true, so the point is set visible; a null value matches the
						// first test and skips the NaN test.
						if (chdp.getYValueData().getValue() == null || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(chdp.getYValueData().getValue(), Double.class) && com.aspose.slides.ms.System.DoubleHelper.isNaN(com.aspose.slides.internal.xmlnames.TypeCasts.<Double>checkNotNull(chdp.getYValueData().getValue(), double.class).doubleValue()))
						{
							points.get_Item(points.size() - 1).setVisible(true);
						}
						// A Y value bound to a cell whose cached value is null is also set
						// visible.
						if (chdp.getYValue().getAsCell() != null && ((DoubleChartValue)chdp.getYValue()).getValue() == null)
						{
							points.get_Item(points.size() - 1).setVisible(true);
						}

						// The "#N/A" test compares the value's toString text, so any stored object
						// whose text is exactly "#N/A" matches, as does a NaN Double.
						if ((((DoubleChartValue)chdp.getYValue()).getValue() != null && "#N/A".equals(((DoubleChartValue)chdp.getYValue()).getValue().toString())) || com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(((DoubleChartValue)chdp.getYValue()).getValue(), Double.class) && com.aspose.slides.ms.System.DoubleHelper.isNaN(com.aspose.slides.internal.xmlnames.TypeCasts.<Double>checkNotNull(((DoubleChartValue)chdp.getYValue()).getValue(), double.class).doubleValue()))
						{
							points.get_Item(points.size() - 1).setVisible(true);
						}

					}
				}
				else
				{
					points.addItem(new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this));
				}
			}
			// Series of type 74 or 75 get a wrapper for every data point, with no filtering and no
			// visibility change.
			if (series.getType() == 74 || series.getType() == 75)
			{
				DataPoint point = new DataPoint((ChartDataPoint)series.getDataPoints().get_Item(idx), this);
				points.addItem(point);
			}

		}
	}

	/**
	 * This is the position in the chart group's list of all series, and getName adds one to it.
	 */
	public final int getIndex()
	{
		return chartGroup.getAllSeries().indexOf(this);
	}

	/// Sets the width of the gap.
	/// The width of the gap.
	public final void setGapWidth(double value)
	{
		gapWidth = value;
	}
	private double gapWidth;

	/**
	 * Linear scan that stops at the first type equal to the series type; an empty array gives
	 * false and duplicate entries change nothing.
	 */
	final boolean hasAnyType(int[] values)
	{
		boolean rv = false;
		for (int seriesType : values)
		{
			if (series.getType() == seriesType)
			{
				rv = true;
				break;
			}
		}

		return rv;
	}

	/**
	 * With a name of source type 0 and a binding other than 2: use the name text if non-empty;
	 * otherwise return "" when a name formula exists, else the default. Example: the third series
	 * in the group with no text or formula has index 2 and gets "Series3".
	 */
	public final String getName()
	{
		boolean isDefaultChartData = ((ChartData)chartGroup.getChart().getChartData()).getWorkbookBinding().getSourceType() != 2;
		if (series.getName().getDataSourceType() == 0 && isDefaultChartData)
		{
			if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(series.getNameText()))
			{
				if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(series.getNameFormula()))
				{
					return com.aspose.slides.ms.System.StringHelper.concat4("Series", com.aspose.slides.ms.System.Int32Helper.toString(getIndex() + 1));
				}
				else
				{
					return "";
				}
			}
			else
			{
				return series.getNameText();
			}
		}
		else
		{
			// The cast result is null-checked below, so a name whose data is not a
			// ChartCellCollection leaves strCache null.
			com.aspose.slides.ChartCellCollection strCache = com.aspose.slides.internal.xmlnames.TypeCasts.cast(series.getName().getData(), com.aspose.slides.ChartCellCollection.class);

			// The default name is used only when the name string is empty and a string cache
			// exists with zero cells; with no cache, or with cells, the name's toString is
			// returned even if it is empty.
			if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(series.getName().toString()) && (strCache != null && strCache.getCount() == 0))
			{
				return com.aspose.slides.ms.System.StringHelper.concat4("Series", com.aspose.slides.ms.System.Int32Helper.toString(getIndex() + 1));
			}
			else
			{
				return series.getName().toString();
			}
		}
	}

	public final boolean isValid()
	{
		return true;
	}

	public final List<TrendlineLabel2> getTrendlines()
	{
		return trendlines;
	}

	public final ChartSeries getSeries()
	{
		return series;
	}

	/**
	 * The series state index is cast to int and used directly as an array index, so it must lie
	 * within the chart's color scheme array or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public final ArgbColor getColor()
	{
		int idx = (int)series.getSeriesState().getIndex();
		return chartGroup.getChart().getColorSchemes()[idx];
	}

	public final List<DataPoint> getPoints()
	{
		return points;
	}

	public final ChartAxisModel getChartGroup()
	{
		return chartGroup;
	}

	/** The chart layout this series is drawn in (the same object as getChartGroup). */
	public final ChartAxisModel getChartLayout()
	{
		return chartGroup;
	}

	/** The chart this series belongs to. */
	public final Chart getChart()
	{
		return chartGroup.getChart();
	}

	public final MarkerShapeRenderer getMarker()
	{
		return marker;
	}

	public final DataPoint getEmptyPoint()
	{
		return emptyPoint;
	}

	/// Draws the line.
	/// The start chart point.
	/// The ed chart point.
	public final void drawLine(PointD st, PointD ed)
	{
		// The scheme color from getColor goes in as the line's color, together with the series'
		// own line format.
		LineFormatRenderer.renderLineFill(st.toPointF(), ed.toPointF(), getColor().copy(), (LineFormatImpl)series.getFormat().getLine(), getChartGroup());
	}

	public final void drawBorder(FloatRectangle rc)
	{
		// Passes ArgbColor.EMPTY rather than the series color, together with the series line and
		// effect formats.
		LineFormatRenderer.renderLineEffects(ArgbColor.EMPTY.copy(), getChartGroup(), rc.toRectangleF(), (LineFormatImpl)series.getFormat().getLine(), series.getFormat().getEffect());
	}

	/// Fills the area.
	/// The this shape.
	public final void fillArea(CompositeShape thisShape)
	{
		// Same call as drawSeriesFill except that both colors are EMPTY here, while drawSeriesFill
		// passes getColor as the second color.
		LineFormatRenderer.renderFormatInto(ArgbColor.EMPTY.copy(), ArgbColor.EMPTY.copy(), getChartGroup(), thisShape, (ShapeFormat)series.getFormat());
	}

	/// Draws the leader lines.
	/// The r.
	public final void drawLeaderLines(FloatRectangle r)
	{
		LineFormatRenderer.renderLineFormat(ArgbColor.EMPTY.copy(), getColor().copy(), getChartGroup(), r.toRectangleF(), (ShapeFormat)series.getFormat());
	}

	/// Draws the series fill.
	/// The this shape.
	public final void drawSeriesFill(CompositeShape thisShape)
	{
		LineFormatRenderer.renderFormatInto(ArgbColor.EMPTY.copy(), getColor().copy(), getChartGroup(), thisShape, (ShapeFormat)series.getFormat());
	}

	/// Draws the series group line.
	/// The st.
	/// The ed.
	public final void drawSeriesGroupLine(PointD st, PointD ed)
	{
		// Theme color 1 is used when style + 1 exceeds 40, otherwise theme color 0; e.g. style 42
		// gives 43 > 40, so 1, and style 10 gives 0. drawDropLines and drawHiLowLines pick their
		// color the same way.
		ArgbColor darkerColor = chartGroup.getChart().resolveThemeColor((byte)((chartGroup.getChart().getStyle() + 1 > 40) ? 1 : 0)).copy();

		LineFormatRenderer.renderLineFill(st.toPointF(), ed.toPointF(), darkerColor.copy(), (LineFormatImpl)com.aspose.slides.internal.xmlnames.TypeCasts.cast(series.getParentSeriesGroup(), ChartSeriesGroup.class).getSeriesLinesFormat().getLine(), getChartGroup());
	}

	/// Draws the line.
	/// The series border color.
	/// The shape.
	/// The shadow line of series.
	/// The doubleAngel.
	public final void drawShadowLine(ArgbColor seriesBorderColor, CompositeShape shape, com.aspose.slides.LineFormatImpl shadowLine, float a)
	{
		// The float argument is forwarded unchanged as the scale for the line effects.
		LineFormatRenderer.renderLineEffectsScaled(seriesBorderColor.copy(), ArgbColor.EMPTY.copy(), getChartGroup(), shape, shadowLine, series.getFormat().getEffect(), a);
	}

	/// Draws the area styled.
	/// The series border color.
	/// The shape.
	/// The line format to draw.
	/// Not used.
	public final void drawAreaStyled(ArgbColor seriesBorderColor, CompositeShape shape, com.aspose.slides.LineFormatImpl shadowLine, float a)
	{
		// Passes a null fill and a fixed scale of 1.0, whatever value a holds.
		LineFormatRenderer.renderLineAndFillScaledWithEffects(seriesBorderColor.copy(), ArgbColor.EMPTY.copy(), getChartGroup(), shape, shadowLine, null, series.getFormat().getEffect(), 1.0F);
	}

	public final void drawDropLines(PointD pt1, PointD pt2)
	{
		ArgbColor darkerColor;

		darkerColor = chartGroup.getChart().resolveThemeColor((byte)((chartGroup.getChart().getStyle() + 1 > 40) ? 1 : 0)).copy();
		// Same color rule as drawSeriesGroupLine, but the line format comes from the parent
		// group's drop-lines format.
		LineFormatRenderer.renderLineFill(pt1.toPointF(), pt2.toPointF(), darkerColor.copy(), (LineFormatImpl)com.aspose.slides.internal.xmlnames.TypeCasts.cast(series.getParentSeriesGroup(), ChartSeriesGroup.class).getDropLinesFormat().getLine(), getChartGroup());
	}

	public final void drawHiLowLines(PointD pt1, PointD pt2)
	{
		ArgbColor darkerColor;
		darkerColor = chartGroup.getChart().resolveThemeColor((byte)((chartGroup.getChart().getStyle() + 1 > 40) ? 1 : 0)).copy();

		// Same color rule again, with the parent group's high-low lines format.
		LineFormatRenderer.renderLineFill(pt1.toPointF(), pt2.toPointF(), darkerColor.copy(), (LineFormatImpl)com.aspose.slides.internal.xmlnames.TypeCasts.cast(series.getParentSeriesGroup(), ChartSeriesGroup.class).getHiLowLinesFormat().getLine(), getChartGroup());
	}

	/**
	 * The rectangle passed in is changed in place, so the caller sees the narrowed width and the
	 * minimum height afterwards. The fill pass at the end runs whether or not the outline pass
	 * does.
	 */
	public final void drawUpDownBars(FloatRectangle currentRect, boolean up)
	{
		ArgbColor foregroundLineColor = ArgbColor.EMPTY.copy();
		ArgbColor upDownColor = ArgbColor.EMPTY.copy();
		int seriesIndex = chartGroup.getChart().getStyle() + 1;
		// The up flag picks between the parent group's up-bar and down-bar formats; both the
		// outline and the fill below use that one format.
		ShapeFormat upDownBarFormat = (up) ? (ShapeFormat)series.getParentSeriesGroup().getUpDownBars().getUpBarsFormat() : (ShapeFormat)series.getParentSeriesGroup().getUpDownBars().getDownBarsFormat();

		// An outline is drawn only when the bar line's fill type is not 0.
		if (upDownBarFormat.getLine().getFillFormat().getFillType() != 0)
		{
			// Narrows by half the line width only when the bar is wider than that; e.g. width 10
			// with a 2-point line gives 10 > 1, so the width becomes 9.
			if (currentRect.getWidth() > upDownBarFormat.getLine().getWidth() / 2)
			{
				currentRect.setWidth(currentRect.getWidth() - (float)upDownBarFormat.getLine().getWidth() / 2);
			}
			// Height is raised to at least 1 so a flat bar still has a rectangle to draw.
			if (currentRect.getHeight() < 1)
			{
				currentRect.setHeight(1);
			}

			// seriesIndex is style + 1. Up to 16 uses theme color 0; 17 to 32 uses EMPTY; 33 and
			// 34 use theme color 0; 35 to 40 use a darkened theme color; above 40 uses EMPTY.
			if (seriesIndex <= 16)
			{
				chartGroup.getChart().resolveThemeColor((byte)0).copyTo(foregroundLineColor);
			}
			else if (seriesIndex <= 32)
			{
				ArgbColor.EMPTY.copyTo(foregroundLineColor);
			}
			else if (seriesIndex <= 34)
			{
				chartGroup.getChart().resolveThemeColor((byte)0).copyTo(foregroundLineColor);
			}
			else if (seriesIndex <= 40)
			{
				// cidx equals seriesIndex minus 31, so it runs from 4 to 9; e.g. style 36 gives
				// seriesIndex 37 and theme color 6, darkened by 0.25 and made fully opaque.
				int cidx = chartGroup.getChart().getStyle() - 30;
				ArgbColor clr = chartGroup.getChart().resolveThemeColor((byte)cidx).copy();
				ChartColorPalette.darkenColor(clr.copy(), 0.25).copyTo(clr);
				ArgbColor tempC = ArgbColor.fromArgb(255, clr.copy());
				tempC.copyTo(foregroundLineColor);
			}
			else
			{
				ArgbColor.EMPTY.copyTo(foregroundLineColor);
			}
			LineFormatRenderer.renderLineFormat(foregroundLineColor.copy(), ArgbColor.EMPTY.copy(), getChartGroup(), currentRect.toRectangleF(), upDownBarFormat);
		}
		buildGradientFill(up).copyTo(upDownColor);
		LineFormatRenderer.renderLineFormat(ArgbColor.EMPTY.copy(), upDownColor.copy(), getChartGroup(), currentRect.toRectangleF(), upDownBarFormat);
	}

	public final void drawAreaOutline(CompositeShape thisShape, float doubleAngle)
	{
		LineFormatRenderer.renderLineAndFillScaled(ArgbColor.EMPTY.copy(), getColor().copy(), chartGroup, thisShape, (LineFormatImpl)series.getFormat().getLine(), (FillFormat)series.getFormat().getFill(), series.getFormat().getEffect(), 1);
	}

	public final void drawAreaOutlineUncolored(CompositeShape thisShape, float doubleAngle)
	{
		LineFormatRenderer.renderLineAndFillScaled(ArgbColor.EMPTY.copy(), ArgbColor.EMPTY.copy(), chartGroup, thisShape, (LineFormatImpl)series.getFormat().getLine(), (FillFormat)series.getFormat().getFill(), series.getFormat().getEffect(), 1);
	}

	/**
	 * The result is the chosen color with alpha forced to 255. The index is style + 1, and each
	 * block of eight indexes works alike: the first two positions use theme color 0 lightened, and
	 * the other six use a theme color offset by the block start. Up bars lighten that color by
	 * 0.25; down bars darken it by 0.25 or lighten color 0 by 0.85 or 0.95. Example: up bars with
	 * style 12 give index 13, theme color 6 lightened by 0.25.
	 */
	private ArgbColor buildGradientFill(boolean up)
	{
		ArgbColor rv = ArgbColor.EMPTY.copy();
		// Stays EMPTY when the index falls outside 1 to 48, since no branch matches, and that
		// EMPTY is returned.
		ArgbColor orig = ArgbColor.EMPTY;
		int index = chartGroup.getChart().getStyle() + 1;
		ArgbColor start = chartGroup.getChart().resolveThemeColor((byte)0).copy();
		if (up)
		{
			if (index == 1)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 2)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.05).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 8)
			{
				// Indexes 3 to 8 map straight to theme colors 3 to 8.
				chartGroup.getChart().resolveThemeColor((byte)index).copyTo(rv);
				ChartColorPalette.lightenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 9)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 10)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.05).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 16)
			{
				// Indexes 11 to 16 map to theme colors 4 to 9 through the offset of 7; the later
				// blocks use offsets 15, 23 and 39 to reach the same range.
				chartGroup.getChart().resolveThemeColor((byte)(index - 7)).copyTo(rv);
				ChartColorPalette.lightenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 17)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 18)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.05).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 24)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 15)).copyTo(rv);
				ChartColorPalette.lightenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 25)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 26)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.05).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 32)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 23)).copyTo(rv);
				ChartColorPalette.lightenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 40)
			{
				// Up bars for indexes 33 to 40 use theme color 1 as it is, with no lightening.
				chartGroup.getChart().resolveThemeColor((byte)1).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 41)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 42)
			{
				chartGroup.getChart().resolveThemeColor((byte)1).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 48)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 39)).copyTo(rv);
				ChartColorPalette.lightenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
		}
		else
		{
			if (index == 1)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 2)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.95).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 8)
			{
				chartGroup.getChart().resolveThemeColor((byte)index).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 9)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 10)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.95).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 16)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 7)).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 17)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 18)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.95).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 24)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 15)).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 25)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 26)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.95).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 32)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 23)).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 33)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 34)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.95).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 40)
			{
				// Down bars for indexes 35 to 40 map to theme colors 4 to 9 through the offset of
				// 31.
				chartGroup.getChart().resolveThemeColor((byte)(index - 31)).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 41)
			{
				ChartColorPalette.lightenColor(start.copy(), 0.85).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index == 42)
			{
				// Down bars at index 42 use theme color 0 as it is, with no lightening.
				start.copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
			else if (index <= 48)
			{
				chartGroup.getChart().resolveThemeColor((byte)(index - 39)).copyTo(rv);
				ChartColorPalette.darkenColor(rv.copy(), 0.25).copyTo(rv);
				orig = ArgbColor.fromArgb(255, rv.copy());
			}
		}
		return orig;
	}
}
