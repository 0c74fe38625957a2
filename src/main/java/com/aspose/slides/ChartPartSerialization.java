/*
 * Moves a classic chart between its c:chartSpace element tree and the chart model, in both
 * directions, through static methods only; all state travels in the series data, load state, save
 * context and exporter passed in. Reading derives a chart type code for each chart group from its
 * element name and settings (getGroupChartType), turns each group into one series group, then
 * fills the axes, title, 3-D view, walls, legend, data table and chart-wide formats, and embeds
 * the workbook last. Writing goes the other way: the first series of each series group picks the
 * group element (getGroupElementName) and its settings, the series and axis ids follow, and the
 * workbook and user shapes become parts related to the chart part being written. The constants
 * translate between the element codes and the model's codes, and each pair of read and write
 * helpers is kept as inverses so a chart can round-trip.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Bar3DChartElement;
import com.aspose.slides.internal.odf.BarChartElementParser;
import com.aspose.slides.internal.odf.BarGroupingElementData;
import com.aspose.slides.internal.odf.BooleanElementData;
import com.aspose.slides.internal.odf.BubbleChart;
import com.aspose.slides.internal.odf.BubbleSer;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.ChartElementDataParser;
import com.aspose.slides.internal.odf.ChartLinesElementDataParser;
import com.aspose.slides.internal.odf.ChartSpaceParser;
import com.aspose.slides.internal.odf.ChildElementSet;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.IntParser;
import com.aspose.slides.internal.odf.IntValueParser;
import com.aspose.slides.internal.odf.LineChartElement;
import com.aspose.slides.internal.odf.Line3DChartDataParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OfPieChartElementData;
import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.internal.odf.SerElement;
import com.aspose.slides.internal.odf.StyleElement3;
import com.aspose.slides.internal.odf.UnsignedIntParser;
import com.aspose.slides.internal.odf.UpDownBarsElementData;
import com.aspose.slides.internal.odf.View3DElementData;

/**
 * Moves a classic chart (the c:chartSpace part) between the chart and its elements: the chart
 * groups of the plot area with their series, the axes, the title, the walls, the legend, the data
 * table, the plot area format and the chart-wide settings and text properties.
 * <p>
 * A chart group element and its grouping, direction, shape or style give the chart type code of
 * its series (the code ranges of ChartTypeCharacterizer); writing maps a series group's type back
 * to the element and its settings.
 */
class ChartPartSerialization
{
	// ST_BarGrouping codes (GroupingConverter) and ST_Grouping codes (StyleConverter).
	private static final int BAR_PERCENT_STACKED = 1;
	private static final int BAR_CLUSTERED = 2;
	private static final int BAR_STANDARD = 3;
	private static final int BAR_STACKED = 4;
	private static final int PERCENT_STACKED = 1;
	private static final int STANDARD = 2;
	private static final int STACKED = 3;
	// ST_BarDir codes (BarDirConverter).
	private static final int BAR_DIR_BAR = 1;
	private static final int BAR_DIR_COL = 2;
	// ST_Shape codes (BoxTypeCodec).
	private static final int SHAPE_CONE = 1;
	private static final int SHAPE_CONE_TO_MAX = 2;
	private static final int SHAPE_BOX = 3;
	private static final int SHAPE_CYLINDER = 4;
	private static final int SHAPE_PYRAMID = 5;
	private static final int SHAPE_PYRAMID_TO_MAX = 6;
	// ST_ScatterStyle codes (ValueNames).
	private static final int SCATTER_LINE = 2;
	private static final int SCATTER_LINE_MARKER = 3;
	private static final int SCATTER_MARKER = 4;
	private static final int SCATTER_SMOOTH = 5;
	private static final int SCATTER_SMOOTH_MARKER = 6;
	// ST_RadarStyle codes (IntConverter3).
	private static final int RADAR_STANDARD = 1;
	private static final int RADAR_MARKER = 2;
	private static final int RADAR_FILLED = 3;
	// ST_OfPieType codes (StringEnumConverter).
	private static final int OF_PIE_PIE = 1;
	private static final int OF_PIE_BAR = 2;
	// ST_DispBlanksAs codes (ValueEnum) and the chart's codes for the same choices.
	private static final int BLANKS_SPAN = 1;
	private static final int BLANKS_GAP = 2;
	private static final int BLANKS_ZERO = 3;
	/**
	 * The chart's codes list gap, span, zero, while the element's codes list span, gap, zero.
	 * Reading and writing therefore translate through switches instead of copying the value
	 * across.
	 */
	private static final int CHART_BLANKS_GAP = 0;
	private static final int CHART_BLANKS_SPAN = 1;
	private static final int CHART_BLANKS_ZERO = 2;
	/** The marker symbol "none" (AxisMetrics order). */
	private static final int MARKER_NONE = 4;

	/**
	 * The chart type of the series of the chart group at the index among the plot area's chart
	 * groups; a plot area without that group gives the clustered column type 0.
	 */
	static int getChartType(PlotAreaElementData plotArea, int index)
	{
		NamedValue[] groups = plotArea.getChartItems();
		// A negative index gives 0 the same way as an index past the end; for example, index 2 on
		// a plot area with two chart groups gives 0.
		if (index < 0 || index >= groups.length)
		{
			return 0;
		}
		return getGroupChartType(plotArea, groups[index]);
	}

	private static int getGroupChartType(PlotAreaElementData plotArea, NamedValue item)
	{
		ChildElementSet group = (ChildElementSet) item.getElement();
		// An empty group gives a null first series. The helpers accept null: hasMarkers counts it
		// as showing markers and isExploded counts it as not exploded.
		ChartElementBase first = group.getChildren().length > 0 ? group.getChildren()[0] : null;
		switch (item.getName())
		{
			case "barChart":
			{
				// The bars beside the prices of a stock chart are its volume.
				int stock = getStockChartType(plotArea);
				// Any barChart in a plot area that also holds a stockChart takes the stock type,
				// so the volume bars land in the same type as the prices.
				if (stock != -1)
				{
					return stock;
				}
				BarChartElementParser bar = (BarChartElementParser) group;
				// A missing grouping defaults to clustered (offset 0). Standard (offset 3) has no
				// 2-D type of its own and maps to the same code as clustered in both arrays.
				int offset = getBarGroupingOffset(bar.getGrouping());
				if (bar.getBarDir() != null && bar.getBarDir().getValue() == BAR_DIR_BAR)
				{
					// Trace for a bar chart with barDir bar and stacked grouping (4): offset 1, so
					// the code is 32. A column chart with the same grouping gives 1.
					return new int[] { 34, 32, 35, 34 }[offset];
				}
				return new int[] { 0, 1, 2, 0 }[offset];
			}
			case "bar3DChart":
			{
				Bar3DChartElement bar = (Bar3DChartElement) group;
				int offset = getBarGroupingOffset(bar.getGrouping());
				// A missing c:shape counts as box, the index 0 shape.
				int shape = getShapeIndex(bar.getShape() != null ? bar.getShape().getValue() : SHAPE_BOX);
				// For this element getExtension carries the bar direction; writeGroupSettings
				// stores the direction in the same place.
				if (bar.getExtension() != null && bar.getExtension().getValue() == BAR_DIR_BAR)
				{
					if (shape == 0)
					{
						return new int[] { 33, 36, 37, 33 }[offset];
					}
					// cylinder, cone and pyramid bars: clustered, stacked and 100% stacked in turn
					return 38 + (shape - 1) * 3 + (offset == 3 ? 0 : offset);
				}
				// Columns come in four per shape. Trace for a pyramid, 100% stacked: 3 + 3 * 4 + 2
				// = 17. A box with standard grouping gives 3 + 0 + 3 = 6, which is one of the
				// codes getBarGrouping maps back to standard.
				return 3 + shape * 4 + offset;
			}
			case "lineChart":
			{
				int offset = getGroupingOffset(((LineChartElement) group).getGrouping());
				// A missing c:marker element counts as markers on. Markers still drop out when the
				// first series' symbol is none. Trace for stacked with markers: 19 + 1 + 3 = 23.
				boolean markers = group.getMarker() == null || group.getMarker().getValue();
				return 19 + offset + (markers && hasMarkers(first) ? 3 : 0);
			}
			case "line3DChart":
				return 25;
			case "areaChart":
				return 47 + getGroupingOffset(((LineChartElement) group).getGrouping());
			case "area3DChart":
				return 50 + getGroupingOffset(((Line3DChartDataParser) group).getGrouping());
			case "stockChart":
				return getStockChartType(plotArea);
			case "radarChart":
			{
				// A missing radar style counts as standard. A marker style whose first series has
				// symbol none reads as 70, the same as standard.
				int style = group.getRadarStyle() != null ? group.getRadarStyle().getValue() : RADAR_STANDARD;
				if (style == RADAR_FILLED)
				{
					return 72;
				}
				return style == RADAR_MARKER && hasMarkers(first) ? 71 : 70;
			}
			case "scatterChart":
			{
				IntValueParser style = group.getIntValue();
				// Smoothing is taken from the first series only. The other series of the group do
				// not affect the type.
				boolean smooth = first != null && first.getSmooth() != null && first.getSmooth().getValue();
				// A missing scatter style defaults to marker, which gives 53. Trace for lineMarker
				// with a smooth first series that shows markers: 54.
				switch (style != null ? style.getValue() : SCATTER_MARKER)
				{
					case SCATTER_LINE_MARKER:
						if (smooth)
						{
							return hasMarkers(first) ? 54 : 55;
						}
						return hasMarkers(first) ? 56 : 57;
					case SCATTER_SMOOTH_MARKER:
						return hasMarkers(first) ? 54 : 55;
					case SCATTER_LINE:
						return smooth ? 55 : 57;
					case SCATTER_SMOOTH:
						return 55;
					default:
						return 53;
				}
			}
			case "pieChart":
				// Only the first series' explosion decides between the plain code and the exploded
				// code.
				return isExploded(first) ? 29 : 26;
			case "pie3DChart":
				return isExploded(first) ? 30 : 27;
			case "ofPieChart":
			{
				OfPieChartElementData ofPie = (OfPieChartElementData) group;
				// A missing ofPieType counts as pie-of-pie (28). Only the bar value gives 31.
				return ofPie.getPieType() != null && ofPie.getPieType().getVal() == OF_PIE_BAR ? 31 : 28;
			}
			case "doughnutChart":
				return isExploded(first) ? 67 : 66;
			case "surfaceChart":
				return isWireframe(group) ? 65 : 64;
			case "surface3DChart":
				return isWireframe(group) ? 63 : 62;
			case "bubbleChart":
			{
				BooleanElementData bubble3D = ((BubbleChart) group).getBubble3D();
				// A bubble3D flag on the group wins. The first series' own flag is used only when
				// the group has none.
				if (bubble3D == null && first instanceof BubbleSer)
				{
					bubble3D = ((BubbleSer) first).getBubble3D();
				}
				return bubble3D != null && bubble3D.getValue() ? 69 : 68;
			}
			default:
				// Any element name not listed here throws, which stops reading the chart part.
				throw new com.aspose.slides.exceptions.Exception("Unknown chart group " + item.getName());
		}
	}

	/**
	 * The stock type of the plot area's stock chart group (-1 without one): high-low-close with
	 * three series, open-high-low-close with four, each with volume when a bar chart group is
	 * beside it.
	 */
	private static int getStockChartType(PlotAreaElementData plotArea)
	{
		ChildElementSet stock = null;
		boolean volume = false;
		// When several stockChart groups exist, the last one found decides the series count.
		for (NamedValue item : plotArea.getChartItems())
		{
			if ("stockChart".equals(item.getName()))
			{
				stock = (ChildElementSet) item.getElement();
			}
			else if ("barChart".equals(item.getName()))
			{
				volume = true;
			}
		}
		if (stock == null)
		{
			return -1;
		}
		// Four or more series give 59, fewer give 58, and a bar group adds 2. For example, three
		// price series beside a barChart give 60.
		int type = stock.getChildren().length >= 4 ? 59 : 58;
		return volume ? type + 2 : type;
	}

	/** 0 clustered, 1 stacked, 2 100% stacked, 3 standard (the 3-D column of each shape). */
	private static int getBarGroupingOffset(BarGroupingElementData grouping)
	{
		// A missing grouping counts as clustered. Any code not listed, including clustered itself,
		// gives 0.
		switch (grouping != null ? grouping.getValue() : BAR_CLUSTERED)
		{
			case BAR_STACKED:
				return 1;
			case BAR_PERCENT_STACKED:
				return 2;
			case BAR_STANDARD:
				return 3;
			default:
				return 0;
		}
	}

	/** 0 standard, 1 stacked, 2 100% stacked. */
	private static int getGroupingOffset(StyleElement3 grouping)
	{
		// A missing grouping counts as standard.
		switch (grouping != null ? grouping.getValue() : STANDARD)
		{
			case STACKED:
				return 1;
			case PERCENT_STACKED:
				return 2;
			default:
				return 0;
		}
	}

	/** 0 box, 1 cylinder, 2 cone, 3 pyramid: the order of the 3-D column types. */
	private static int getShapeIndex(int shape)
	{
		// Cone and coneToMax share index 2, and pyramid and pyramidToMax share index 3.
		// getBar3DShape writes back SHAPE_CONE or SHAPE_PYRAMID, so the to-max forms are written
		// as the plain forms.
		switch (shape)
		{
			case SHAPE_CYLINDER:
				return 1;
			case SHAPE_CONE:
			case SHAPE_CONE_TO_MAX:
				return 2;
			case SHAPE_PYRAMID:
			case SHAPE_PYRAMID_TO_MAX:
				return 3;
			default:
				return 0;
		}
	}

	/** A series shows markers unless its marker symbol is none. */
	private static boolean hasMarkers(ChartElementBase series)
	{
		// A null series, a missing c:marker or a missing symbol all count as showing markers. Only
		// an explicit none turns them off.
		return series == null || series.getMarker() == null || series.getMarker().getSymbol() == null
				|| series.getMarker().getSymbol().getValue() != MARKER_NONE;
	}

	private static boolean isExploded(ChartElementBase series)
	{
		if (series instanceof SerElement)
		{
			UnsignedIntParser explosion = ((SerElement) series).getExplosion();
			// Any explosion above 0 counts. A series element that is not a SerElement is never
			// exploded.
			return explosion != null && explosion.getValue() > 0;
		}
		return false;
	}

	private static boolean isWireframe(ChildElementSet group)
	{
		return group.getWireframe() != null && group.getWireframe().getValue();
	}

	/**
	 * Reads the chart space into the chart. The plot area goes on the shared data first, since
	 * the series and the axes look up the axis ids there; the series come before the axes, and
	 * the embedded workbook is attached last.
	 */
	static void readChartPart(IChart chart, GraphicFrameParser graphicFrame, ChartSpaceParser chartSpace, ChartSeriesData seriesData)
	{
		// The owner load state is the one whose current relationships belong to this chart part
		// while it is read, so the helpers below resolve relationship ids against it.
		PresentationLoadState loadState = seriesData.getContext().getOwner();
		Chart c = (Chart) chart;
		ChartElementDataParser chartElement = chartSpace.getChart();
		PlotAreaElementData plotArea = chartElement.getPlotArea();
		seriesData.setPlotArea(plotArea);
		// the frame's position, size, name and locks
		GraphicalObjectTransformer.applyShapeProperties(chart, graphicFrame, seriesData.getContext());

		if (chartSpace.getRoundedCorners() != null)
		{
			chart.setRoundedCorners(chartSpace.getRoundedCorners().getValue());
		}
		if (chartSpace.getStyle() != null)
		{
			ChartStyleMapper.setChartStyleFromOoxml(chart, chartSpace.getStyle());
		}

		readSeriesGroups(chart, plotArea, seriesData);
		// The axis writer reads the axis ids from the plot area that was put on seriesData above.
		ChartAxesWriter.writeAxisElements(chart.getAxes(), plotArea, seriesData);

		// The title flag comes from whether the element exists. The title's content is then read
		// from the same element, which may be null.
		chart.setTitle(chartElement.getTitle() != null);
		ChartTitleVersionedPPTXSerialization.writeTitleVersioned(chart.getChartTitle(), chartElement.getTitle(), loadState);

		readView3D((Rotation3D) chart.getRotation3D(), chartElement.getView3D());
		ChartWallSerializer.readWall(c.getFloor(), chartElement.getFloor(), loadState);
		ChartWallSerializer.readWall(c.getSideWall(), chartElement.getSideWall(), loadState);
		ChartWallSerializer.readWall(c.getBackWall(), chartElement.getBackWall(), loadState);

		LegendFormatter.applyLegend(chart, chartElement.getLegend(), loadState);
		DataTableHelper.applyDataTable(chart, plotArea.getDTable(), loadState);
		FormatApplier.readFormat(chart.getPlotArea().getFormat(), plotArea.getSpPr(), loadState);

		// Elements that are absent leave the chart's current values as they are.
		if (chartElement.getPlotVisOnly() != null)
		{
			chart.setPlotVisibleCellsOnly(chartElement.getPlotVisOnly().getValue());
		}
		if (chartElement.getDispBlanksAs() != null)
		{
			// Trace: span (1) becomes chart code 1 and gap (2) becomes 0. Zero and any other value
			// become 2.
			switch (chartElement.getDispBlanksAs().getValue())
			{
				case BLANKS_SPAN:
					chart.setDisplayBlanksAs(CHART_BLANKS_SPAN);
					break;
				case BLANKS_GAP:
					chart.setDisplayBlanksAs(CHART_BLANKS_GAP);
					break;
				default:
					chart.setDisplayBlanksAs(CHART_BLANKS_ZERO);
					break;
			}
		}
		if (chartElement.getShowDLblsOverMax() != null)
		{
			chart.setShowDataLabelsOverMaximum(chartElement.getShowDLblsOverMax().getValue());
		}

		if (chartSpace.getSpPr() != null)
		{
			// the chart area: the fill, line and effects of the chart shape
			FillFormatSerializer.readFillFormat(c.getFillFormat(), chartSpace.getSpPr().getFill(), loadState);
			LineFormatPPTXSerialization.readLineFormat(c.getLineFormat(), chartSpace.getSpPr().getLn());
			EffectFormatPPTXSerialization.readEffectFormat(c.getEffectFormat(), chartSpace.getSpPr().getEffect(), loadState);
		}
		if (chartSpace.getTxPr() != null)
		{
			ChartTextSerializer.applyTextBody(c.getTextFormat(), chartSpace.getTxPr(), loadState);
		}

		// The relId is looked up among the relationships current in the load state, which
		// beginRead set to this chart part's. Without relationships the user shapes are not read.
		if (chartSpace.getUserShapes() != null && loadState.getRelationships() != null)
		{
			com.aspose.slides.internal.opc.PackageItem part = loadState.getRelationships()
					.getById(chartSpace.getUserShapes().getRelId()).getTargetPart();
			new UserShapesLoader(part, loadState).loadUserShapes(chart, seriesData.getContext());
		}

		// This runs after the series and axes have been read, as the class comment requires.
		ChartDataWriter.embedWorkbookFromLayout(chart, loadState, plotArea);
	}

	private static void readView3D(Rotation3D rotation, View3DElementData view3D)
	{
		if (view3D == null)
		{
			return;
		}
		if (view3D.getRotX() != null)
		{
			rotation.setRotationX(view3D.getRotX().getVal());
		}
		if (view3D.getRotY() != null)
		{
			rotation.setRotationY(view3D.getRotY().getValue());
		}
		if (view3D.getDepthPercent() != null)
		{
			rotation.setDepthPercents(view3D.getDepthPercent().getValue());
		}
		if (view3D.getRAngAx() != null)
		{
			rotation.setRightAngleAxes(view3D.getRAngAx().getValue());
		}
		if (view3D.getPerspective() != null)
		{
			// an unsigned byte (0 to 240)
			rotation.setPerspective(view3D.getPerspective().getValue() & 0xff);
		}
	}

	private static void writeView3D(Rotation3D rotation, View3DElementData view3D)
	{
		// Each value is written through a fresh child element. RotX and perspective are narrowed
		// to byte, so a perspective of 240 is stored as -16 and the mask on reading restores 240.
		view3D.getAddRotXDelegate().create().setVal((byte) rotation.getRotationX());
		view3D.getAddRotYDelegate().create().setValue(rotation.getRotationY());
		view3D.getAddDepthPercentDelegate().create().setValue(rotation.getDepthPercents());
		view3D.getAddRAngAxDelegate().create().setValue(rotation.getRightAngleAxes());
		view3D.getAddPerspectiveDelegate().create().setValue((byte) rotation.getPerspective());
	}

	/** Whether a series of the chart is drawn in 3-D, which gives the chart its 3-D view. */
	private static boolean has3DSeries(IChart chart)
	{
		// Returns true as soon as one series has a 3-D type. With no 3-D series, or no series at
		// all, the chart's own type decides.
		for (int i = 0; i < chart.getChartData().getSeries().size(); i++)
		{
			if (ChartTypeCharacterizer.is3DChart(chart.getChartData().getSeries().get_Item(i).getType()))
			{
				return true;
			}
		}
		return ChartTypeCharacterizer.is3DChart(chart.getType());
	}

	/**
	 * Each chart group becomes one series group: its first series opens the group and the others
	 * join it. A group whose axis ids are among the secondary axes is plotted on them.
	 */
	private static void readSeriesGroups(IChart chart, PlotAreaElementData plotArea, ChartSeriesData seriesData)
	{
		ChartSeriesCollection seriesCollection = (ChartSeriesCollection) chart.getChartData().getSeries();
		NamedValue[] groups = plotArea.getChartItems();
		for (int g = 0; g < groups.length; g++)
		{
			ChildElementSet group = (ChildElementSet) groups[g].getElement();
			int type = getGroupChartType(plotArea, groups[g]);
			// The secondary flag is decided once per group, and every series of the group gets the
			// same value.
			boolean secondary = SeriesDataConverter.hasListedItems(group, seriesData);
			ChartSeriesGroup seriesGroup = null;
			for (ChartElementBase seriesElement : group.getChildren())
			{
				// Only the first series uses addSeries, which opens a new series group. Later
				// series are added to that group, so one chart group always maps to one series
				// group.
				ChartSeries series = (ChartSeries) (seriesGroup == null
						? seriesCollection.addSeries(type, true)
						: seriesCollection.addSeriesToGroup(type, seriesGroup, false));
				series.setPlotOnSecondAxis(secondary);
				// The group is taken from the first series, so later series join it. A group
				// element with no series leaves this null.
				seriesGroup = (ChartSeriesGroup) series.getParentSeriesGroup();
				readGroupSettings(series, group);
				SeriesDataConverter.loadSeries(series, seriesElement, group, seriesData);
				// the chart's categories, cached in each series' cat reference; later series only
				// add the categories beyond those already read
				if (seriesElement.getCat() != null && seriesElement.getCat().getDataSource() != null)
				{
					ChartCategoryCollection categories = (ChartCategoryCollection) chart.getChartData().getCategories();
					CellWriter.loadCategories(categories, seriesElement.getCat().getDataSource(), false);
					// A non-empty category formula switches the categories to cell use.
					if (categories.getFormula() != null && categories.getFormula().length() > 0)
					{
						categories.setUseCells(true);
					}
				}
			}
			// A chart group with no series creates no series group, so its gap width, gap depth,
			// bubble scale and lines are not read.
			if (seriesGroup != null)
			{
				if (group.getGapWidth() != null)
				{
					seriesGroup.setGapWidth(group.getGapWidth().getValue());
				}
				if (group.getGapDepth() != null)
				{
					seriesGroup.setGapDepth(group.getGapDepth().getValue());
				}
				if (group instanceof BubbleChart && ((BubbleChart) group).getBubbleScale() != null)
				{
					// The bubble scale is narrowed to int.
					seriesGroup.setBubbleSizeScale((int) ((BubbleChart) group).getBubbleScale().getValue());
				}
				readGroupLines(seriesGroup, group, seriesData.getContext().getOwner());
			}
		}
	}

	/**
	 * Drop lines, high-low lines and series lines are made on the group only when their element
	 * is present; so are the up and down bars.
	 */
	private static void readGroupLines(ChartSeriesGroup seriesGroup, ChildElementSet group, PresentationLoadState loadState)
	{
		if (group.getDropLines() != null)
		{
			ChartLinesFormatPPTXSerialization.writeLines(seriesGroup.getDropLinesFormat(), group.getDropLines(), loadState);
		}
		if (group.getHiLowLines() != null)
		{
			ChartLinesFormatPPTXSerialization.writeLines(seriesGroup.getHiLowLinesFormat(), group.getHiLowLines(), loadState);
		}
		// Only the first c:serLines element is read into the series lines format.
		if (group.getSerLines() != null && group.getSerLines().length > 0)
		{
			ChartLinesFormatPPTXSerialization.writeLines(seriesGroup.getSeriesLinesFormat(), group.getSerLines()[0], loadState);
		}
		UpDownBarsElementData upDownBars = group.getUpDownBars();
		if (upDownBars != null)
		{
			UpDownBarsManager manager = (UpDownBarsManager) seriesGroup.getUpDownBars();
			// The up and down bars are switched on before their gap width and formats are read.
			manager.setUpDownBars(true);
			if (upDownBars.getGapWidth() != null)
			{
				manager.setGapWidth(upDownBars.getGapWidth().getValue());
			}
			if (upDownBars.getUpBars() != null)
			{
				FormatApplier.readFormat(manager.getUpBarsFormat(), upDownBars.getUpBars().getSpPr(), loadState);
			}
			if (upDownBars.getDownBars() != null)
			{
				FormatApplier.readFormat(manager.getDownBarsFormat(), upDownBars.getDownBars().getSpPr(), loadState);
			}
		}
	}

	private static void writeGroupLines(ChartSeriesGroup seriesGroup, ChildElementSet group, PptxMediaExporter exporter)
	{
		// Prefers the group's drop lines factory and falls back to the other adder. Either may be
		// null for element kinds that have no drop lines.
		ChartLinesElementDataParser.ElementAdderDelegate dropLines = group.getDropLinesFactory() != null
				? group.getDropLinesFactory() : group.getAddDropLinesDelegate();
		// Drop lines are written only when the series group has them and the element can hold
		// them.
		if (seriesGroup.hasDropLines() && dropLines != null)
		{
			ChartLinesFormatPPTXSerialization.readLines(seriesGroup.getDropLinesFormat(), dropLines.createElement(), exporter);
		}
		if (seriesGroup.hasHiLowLines() && group.getAddHiLowLinesDelegate() != null)
		{
			ChartLinesFormatPPTXSerialization.readLines(seriesGroup.getHiLowLinesFormat(), group.getAddHiLowLinesDelegate().createElement(), exporter);
		}
		// For series lines the preference is the other way round: the delegate first, then the
		// factory.
		ChartLinesElementDataParser.ElementAdderDelegate serLines = group.getSerLinesDelegate() != null
				? group.getSerLinesDelegate() : group.getSerLinesFactory();
		if (serLines != null && hasSeriesLines(seriesGroup))
		{
			ChartLinesFormatPPTXSerialization.readLines(seriesGroup.getSeriesLinesFormat(), serLines.createElement(), exporter);
		}
		UpDownBarsManager manager = (UpDownBarsManager) seriesGroup.getUpDownBars();
		// Up and down bars are written with their gap width and both formats whenever the manager
		// has them switched on.
		if (manager.hasUpDownBars() && group.getAddUpDownBarsDelegate() != null)
		{
			UpDownBarsElementData upDownBars = group.getAddUpDownBarsDelegate().create();
			upDownBars.getGapWidthAdder().create().setValue(manager.getGapWidth());
			FormatApplier.writeFormat(manager.getUpBarsFormat(), upDownBars.getUpBarsAdder().create().getAddSpPrDelegate(), exporter, null, false);
			FormatApplier.writeFormat(manager.getDownBarsFormat(), upDownBars.getDownBarsAdder().create().getAddSpPrDelegate(), exporter, null, false);
		}
	}

	/** Series lines of a pie-of-pie are a flag of its series; other groups have them once read. */
	private static boolean hasSeriesLines(ChartSeriesGroup seriesGroup)
	{
		// Needs at least one series. writeSeriesGroups skips empty series groups before calling
		// writeGroupLines, which then calls this.
		ChartSeries first = (ChartSeries) seriesGroup.getSeries().get_Item(0);
		// The two codes that getGroupChartType gives an ofPieChart group.
		if (first.getType() == 28 || first.getType() == 31)
		{
			return first.hasSeriesLines();
		}
		return seriesGroup.hasSeriesLines();
	}

	/** The settings the model keeps on each series of the group. */
	private static void readGroupSettings(ChartSeries series, ChildElementSet group)
	{
		if (group.getVaryColors() != null)
		{
			// Each series of the group receives the same group-level values, and
			// writeGroupSettings later reads them back from the first series only.
			series.setColorVaried(group.getVaryColors().getValue());
		}
		if (group.getFirstSliceAng() != null)
		{
			series.setFirstSliceAngle(group.getFirstSliceAng().getValue());
		}
		if (group.getHoleSize() != null)
		{
			series.setDoughnutHoleSize(group.getHoleSize().getValue());
		}
		if (group instanceof OfPieChartElementData)
		{
			OfPieChartElementData ofPie = (OfPieChartElementData) group;
			// A missing ofPieType counts as pie.
			series.setOfPieType(ofPie.getPieType() != null && ofPie.getPieType().getVal() == OF_PIE_BAR
					? ChartSeries.OF_PIE_TYPE_BAR : ChartSeries.OF_PIE_TYPE_PIE);
			if (ofPie.getSplitType() != null)
			{
				// AutoTypeCodec counts from 1 in the same order as the SPLIT_BY_ codes.
				series.setSplitType(ofPie.getSplitType().getValue() - 1);
			}
			if (ofPie.getSplitPos() != null)
			{
				series.setSplitPos(ofPie.getSplitPos().getVal());
			}
			if (ofPie.getCustSplit() != null)
			{
				UnsignedIntParser[] points = ofPie.getCustSplit().getItems();
				int[] indices = new int[points.length];
				for (int i = 0; i < points.length; i++)
				{
					// Each custom split point is narrowed to int, and the original order of the
					// points is kept.
					indices[i] = (int) points[i].getValue();
				}
				series.setCustomSplitPoints(indices);
			}
			if (ofPie.getSecondPieSize() != null)
			{
				series.setSecondPieSize(ofPie.getSecondPieSize().getValue());
			}
			// Absent series lines, or an empty list of them, give false.
			series.setSeriesLines(ofPie.getSerLines() != null && ofPie.getSerLines().length > 0);
		}
	}

	/**
	 * Writes the chart into an empty chart space: every series group as a chart group with its
	 * series and axis ids, the axes, then the other parts of the chart.
	 */
	static void writeChart(IChart chart, ChartSpaceParser chartSpace, GraphicFrameParser graphicFrame, SaveContext saveContext)
	{
		PptxMediaExporter exporter = saveContext.getWriterContext().getHandler();
		Chart c = (Chart) chart;
		ChartElementDataParser chartElement = chartSpace.getChart();
		PlotAreaElementData plotArea = chartElement.getPlotArea();
		// The frame's position, size, name and locks are written first.
		GraphicalObjectTransformer.writeShapeProperties(chart, graphicFrame, exporter);

		// Rounded corners and the style are always written, even when the chart uses default
		// values.
		chartSpace.getAddRoundedCorners().create().setValue(chart.hasRoundedCorners());
		ChartStyleMapper.writeChartStyleToOoxml(chart, chartSpace.getAddStyle().create());

		if (chart.hasTitle())
		{
			ChartTitleVersionedPPTXSerialization.readTitleVersioned(chart.getChartTitle(), chartElement.getAddTitleDelegate(), exporter);
		}
		// autoTitleDeleted is always written, set to the opposite of the title flag.
		chartElement.getAddAutoTitleDeletedDelegate().create().setValue(!chart.hasTitle());

		// The 3-D view is written only when a series or the chart type is 3-D.
		if (has3DSeries(chart))
		{
			writeView3D((Rotation3D) chart.getRotation3D(), chartElement.getAddView3DDelegate().create());
		}
		ChartWallSerializer.writeWall(c.getFloor(), chartElement.getAddFloorDelegate(), exporter);
		ChartWallSerializer.writeWall(c.getSideWall(), chartElement.getAddSideWallDelegate(), exporter);
		ChartWallSerializer.writeWall(c.getBackWall(), chartElement.getAddBackWallDelegate(), exporter);

		// The series groups are written before the axis crossings. Axisless chart types get no
		// axis elements.
		writeSeriesGroups(chart, plotArea, saveContext);
		if (!ChartTypeCharacterizer.isAxisless(chart.getType()))
		{
			ChartAxesWriter.applyAxisCrossing(chart, plotArea, exporter);
		}
		DataTableHelper.readDataTable(chart, plotArea.getDTableFactory(), exporter);
		FormatApplier.writeFormat(chart.getPlotArea().getFormat(), plotArea.getSpPrFactory(), exporter, null, false);

		LegendFormatter.readLegend(chart, chartElement.getAddLegendDelegate(), exporter);
		chartElement.getAddPlotVisOnlyDelegate().create().setValue(chart.getPlotVisibleCellsOnly());
		// The reverse of the reading switch; for example, chart code 0 is written as BLANKS_GAP
		// (2), and anything outside 0 and 1 is written as zero.
		switch (chart.getDisplayBlanksAs())
		{
			case CHART_BLANKS_GAP:
				chartElement.getAddDispBlanksAsDelegate().create().setValue(BLANKS_GAP);
				break;
			case CHART_BLANKS_SPAN:
				chartElement.getAddDispBlanksAsDelegate().create().setValue(BLANKS_SPAN);
				break;
			default:
				chartElement.getAddDispBlanksAsDelegate().create().setValue(BLANKS_ZERO);
				break;
		}
		chartElement.getAddShowDLblsOverMaxDelegate().create().setValue(chart.getShowDataLabelsOverMaximum());

		// The chart area's spPr is always created. The fill, line and effect writers decide what
		// goes into it.
		com.aspose.slides.internal.odf.ShapePropertiesData spPr = chartSpace.getAddSpPr().create();
		FillFormatSerializer.writeFillFormat(c.getFillFormat(), spPr.getFillFactory(), exporter);
		LineFormatPPTXSerialization.writeDefinedLineFormat(c.getLineFormat(), spPr.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(c.getEffectFormat(), spPr.getEffectFactory(), exporter);
		ChartTextSerializer.saveTextFormat(c.getTextFormat(), chartSpace.getAddTxPr(), exporter);

		// While the chart part is written, the exporter's relationships are the chart part's
		// (ChartParserBase.beginWrite), so the workbook and the drawing are related to it.
		String workbookId = writeWorkbookPart(chart, exporter);
		// When there is no embedded workbook, or the data comes from outside, no c:externalData
		// element is written.
		if (workbookId != null)
		{
			com.aspose.slides.internal.odf.ExternalDataElement externalData = chartSpace.getAddExternalData().create();
			externalData.setRelId(workbookId);
			// autoUpdate is always written as false.
			externalData.getAutoUpdateCreator().create().setValue(false);
		}
		// A drawing part is created only when there is at least one user shape.
		if (chart.getUserShapes().getShapes().size() > 0)
		{
			writeUserShapes(chart, chartSpace, saveContext);
		}
	}

	/**
	 * Writes the embedded workbook as a package part related to the chart part being written
	 * (the target of c:externalData or cx:externalData) and returns the relationship id; null,
	 * writing nothing, for a chart whose data is in an external workbook or that has no workbook.
	 */
	static String writeWorkbookPart(IChart chart, final PptxMediaExporter exporter)
	{
		ChartData chartData = (ChartData) chart.getChartData();
		// Data source type 1 is returned as null at once, without building a workbook.
		if (chartData.getDataSourceType() == 1)
		{
			return null;
		}
		com.aspose.slides.internal.io2.MemoryStream packet = new com.aspose.slides.internal.io2.MemoryStream();
		// refreshChartData fills the stream. An empty stream means no workbook, so no part is
		// created and null is returned.
		ChartDataWriter.refreshChartData(chart, packet);
		if (packet.getLength() == 0)
		{
			return null;
		}
		String extension;
		String contentType;
		// Workbook type 1 gets the macro-enabled extension and content type, and type 4 gets the
		// binary ones. Every other type is written as a plain .xlsx.
		switch (chartData.getEmbeddedWorkbook().getWorkbookType())
		{
			case 1:
				extension = ".xlsm";
				contentType = "application/vnd.ms-excel.sheet.macroEnabled.12";
				break;
			case 4:
				extension = ".xlsb";
				contentType = "application/vnd.ms-excel.sheet.binary.macroEnabled.12";
				break;
			default:
				extension = ".xlsx";
				contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
				break;
		}
		// The name pattern carries {0}. The probe's detect draws the next number from
		// exporter.nextPackageId, and getDelegateId puts the exporter's identity hash in front of
		// its key.
		com.aspose.slides.internal.opc.PackageItem part = exporter.getContext().createPart(
				"/ppt/embeddings/Microsoft_Excel_Worksheet{0}" + extension,
				new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextEmbeddedWorkbookFileNumber()";
					}

					@Override
					public int detect()
					{
						return exporter.nextPackageId();
					}
				}, new com.aspose.slides.internal.opc.MediaType(contentType, null), packet.toArray());
		// The new part is marked as referenced.
		part.setReferenced(true);
		// The relationship goes into the exporter's current id map. While the chart part is being
		// written this map belongs to the chart part, so the relationship is the chart part's.
		return exporter.getIdMap().createRelationship(
				com.aspose.slides.internal.opc.PackagePart.packageRelationshipType.getValue(), part.getPartName()).getId();
	}

	/** The user shapes as a drawing part of the chart (c:userShapes). */
	private static void writeUserShapes(IChart chart, ChartSpaceParser chartSpace, SaveContext saveContext)
	{
		final PptxMediaExporter exporter = saveContext.getWriterContext().getHandler();
		com.aspose.slides.internal.opc.PackageItem part = exporter.getContext().createPart("/ppt/drawings/drawing{0}.xml",
				new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(exporter) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDrawingFileNumber()";
					}

					@Override
					public int detect()
					{
						// Drawings are numbered from nextFinalId, a counter separate from the one
						// the workbook parts use.
						return exporter.nextFinalId();
					}
				}, new com.aspose.slides.internal.opc.ChartShapesPart());
		new UserShapesLoader(part, exporter).saveUserShapes(chart, saveContext);
		// The user shapes are saved into the new part first. The c:userShapes element then carries
		// the id of the relationship that was added for it.
		chartSpace.getAddUserShapes().create().setRelId(exporter.getIdMap().addRelationship(part).getId());
	}

	private static void writeSeriesGroups(IChart chart, PlotAreaElementData plotArea, SaveContext saveContext)
	{
		ChartSeriesGroupCollectionImpl groups = (ChartSeriesGroupCollectionImpl) chart.getChartData().getSeriesGroups();
		for (int g = 0; g < groups.size(); g++)
		{
			ChartSeriesGroup seriesGroup = (ChartSeriesGroup) groups.get_Item(g);
			// Empty series groups are skipped, which keeps the first-series lookups below and in
			// hasSeriesLines valid.
			if (seriesGroup.getSeries().size() == 0)
			{
				continue;
			}
			ChartSeries first = (ChartSeries) seriesGroup.getSeries().get_Item(0);
			int type = first.getType();
			int from = 0;
			// Only when the chart's first series has a stock-with-volume type (60 or 61, as
			// getStockChartType produces) is that series split out. This matches reading, where
			// the barChart beside a stockChart holds the volume.
			if ((type == 60 || type == 61) && first == chart.getChartData().getSeries().get_Item(0))
			{
				// the volume of a stock chart (its first series) is a column group of its own, as read
				ChildElementSet bars = (ChildElementSet) plotArea.getChartFactory().create("barChart").getElement();
				// Passing type 0, the clustered column code, gives the volume group column
				// settings instead of stock ones.
				writeGroupSettings(bars, seriesGroup, first, 0);
				SeriesDataConverter.saveSeries(first, bars.getChildrenType().create(), bars, saveContext);
				writeAxisIds(chart, bars, seriesGroup, type);
				// When the volume series was the only series, the group is finished. Otherwise the
				// stock group starts from the second series.
				if (seriesGroup.getSeries().size() == ++from)
				{
					continue;
				}
			}
			// The first series' type picks the element for the whole group; for example, 61 goes
			// to stockChart through isChartTypeStock.
			ChildElementSet group = (ChildElementSet) plotArea.getChartFactory().create(getGroupElementName(type)).getElement();
			writeGroupSettings(group, seriesGroup, first, type);
			for (int i = from; i < seriesGroup.getSeries().size(); i++)
			{
				SeriesDataConverter.saveSeries(seriesGroup.getSeries().get_Item(i), group.getChildrenType().create(), group, saveContext);
			}
			// Group lines and up and down bars go on the main group element, never on the
			// split-out volume bars.
			writeGroupLines(seriesGroup, group, saveContext.getWriterContext().getHandler());
			if (!ChartTypeCharacterizer.isAxisless(type))
			{
				writeAxisIds(chart, group, seriesGroup, type);
			}
		}
	}

	/** The chart group element that holds series of the type. */
	private static String getGroupElementName(int type)
	{
		// Trace: type 32, a stacked bar, goes to barChart; 34 and 35 also stay in the 2-D element.
		if (type >= 0 && type <= 2 || type == 32 || type == 34 || type == 35)
		{
			return "barChart";
		}
		// 3 to 18 are the columns of the four shapes, and the other 3-D bar codes come from
		// isBar3DChart.
		if (type >= 3 && type <= 18 || ChartTypeCharacterizer.isBar3DChart(type))
		{
			return "bar3DChart";
		}
		if (type >= 19 && type <= 24)
		{
			return "lineChart";
		}
		if (type == 25)
		{
			return "line3DChart";
		}
		if (type == 26 || type == 29)
		{
			return "pieChart";
		}
		if (type == 27 || type == 30)
		{
			return "pie3DChart";
		}
		if (type == 28 || type == 31)
		{
			return "ofPieChart";
		}
		if (type >= 47 && type <= 49)
		{
			return "areaChart";
		}
		if (type >= 50 && type <= 52)
		{
			return "area3DChart";
		}
		if (ChartTypeCharacterizer.isChartTypeScatter(type))
		{
			return "scatterChart";
		}
		if (ChartTypeCharacterizer.isChartTypeStock(type))
		{
			return "stockChart";
		}
		if (type == 62 || type == 63)
		{
			return "surface3DChart";
		}
		if (type == 64 || type == 65)
		{
			return "surfaceChart";
		}
		if (ChartTypeCharacterizer.isChartTypeDoughnut(type))
		{
			return "doughnutChart";
		}
		if (ChartTypeCharacterizer.isChartTypeBubble(type))
		{
			return "bubbleChart";
		}
		if (ChartTypeCharacterizer.isChartTypeRadar(type))
		{
			return "radarChart";
		}
		// A type that matches none of the ranges throws, which stops the save of this chart part.
		throw new com.aspose.slides.exceptions.Exception("Chart type " + type + " has no chart group element");
	}

	private static void writeGroupSettings(ChildElementSet group, ChartSeriesGroup seriesGroup, ChartSeries first, int type)
	{
		BooleanElementData.VaryColorsFactory varyColors = getVaryColorsFactory(group);
		if (varyColors != null)
		{
			// varyColors is taken from the first series. It is written only when the element
			// offers one of the factories checked in getVaryColorsFactory.
			varyColors.create().setValue(first.isColorVaried());
		}

		if (group instanceof BarChartElementParser)
		{
			BarChartElementParser bar = (BarChartElementParser) group;
			// The direction comes from isChartTypeBar; everything else is written as a column.
			bar.getBarDir().setValue(ChartTypeCharacterizer.isChartTypeBar(type) ? BAR_DIR_BAR : BAR_DIR_COL);
			// An existing grouping element is reused. Otherwise one is obtained through the
			// delegate.
			BarGroupingElementData grouping = bar.getGrouping() != null ? bar.getGrouping() : bar.getGroupingDelegate().getGrouping();
			grouping.setValue(getBarGrouping(type));
			bar.getGapWidthDelegate().create().setValue(seriesGroup.getGapWidth());
			// An overlap of 0 writes no c:overlap element.
			if (seriesGroup.getOverlap() != 0)
			{
				// c:overlap is kept as raw XML; the declaration is dropped where c is in scope.
				bar.getOverlapDelegate().create().setPartName("<c:overlap xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" val=\""
						+ seriesGroup.getOverlap() + "\"/>");
			}
		}
		else if (group instanceof Bar3DChartElement)
		{
			Bar3DChartElement bar = (Bar3DChartElement) group;
			if (bar.getExtension() != null)
			{
				bar.getExtension().setValue(ChartTypeCharacterizer.isChartTypeBar(type) ? BAR_DIR_BAR : BAR_DIR_COL);
			}
			BarGroupingElementData grouping = bar.getGrouping() != null ? bar.getGrouping() : bar.getGroupingAdder().getGrouping();
			grouping.setValue(getBarGrouping(type));
			bar.getGapWidthAdder().create().setValue(seriesGroup.getGapWidth());
			bar.getGapDepthAdder().create().setValue(seriesGroup.getGapDepth());
			int shape = getBar3DShape(type);
			// Box is left out, because reading treats a missing shape as box.
			if (shape != SHAPE_BOX)
			{
				bar.getShapeAdder().create().setValue(shape);
			}
		}
		else if (group instanceof LineChartElement)
		{
			// lineChart and areaChart; a line chart shows the markers its series have
			((LineChartElement) group).getGrouping().setValue(getGrouping(type));
			// Only line types get c:marker set to true. The area types that share this element get
			// no marker element.
			if (ChartTypeCharacterizer.isChartTypeLine(type))
			{
				((LineChartElement) group).getAddMarkerDelegate().create().setValue(true);
			}
		}
		else if (group instanceof Line3DChartDataParser)
		{
			// line3DChart and area3DChart
			((Line3DChartDataParser) group).getGrouping().setValue(getGrouping(type));
			((Line3DChartDataParser) group).getGapDepthFactory().create().setValue(seriesGroup.getGapDepth());
		}
		else if (ChartTypeCharacterizer.isChartTypeRadar(type) && group.getRadarStyle() != null)
		{
			// The inverse of reading: 72 is written as filled, 71 as marker, and 70 or any other
			// radar code as standard.
			group.getRadarStyle().setValue(type == 72 ? RADAR_FILLED : type == 71 ? RADAR_MARKER : RADAR_STANDARD);
		}
		else if (ChartTypeCharacterizer.isChartTypeScatter(type) && group.getIntValue() != null)
		{
			group.getIntValue().setValue(getScatterStyle(type));
		}
		else if (group instanceof OfPieChartElementData)
		{
			OfPieChartElementData ofPie = (OfPieChartElementData) group;
			if (ofPie.getPieType() != null)
			{
				ofPie.getPieType().setVal(type == 31 ? OF_PIE_BAR : OF_PIE_PIE);
			}
			ofPie.getGapWidthFactory().create().setValue(seriesGroup.getGapWidth());
			// Adds back the 1 that reading subtracted.
			ofPie.getSplitTypeFactory().create().setValue(first.getSplitType() + 1);
			// A split position is written only for the split types that use one; auto and custom
			// splits have none.
			if (first.getSplitType() != ChartSeries.SPLIT_BY_AUTO && first.getSplitType() != ChartSeries.SPLIT_BY_CUSTOM)
			{
				ofPie.getSplitPosFactory().create().setVal(first.getSplitPos());
			}
			ofPie.getSecondPieSizeFactory().create().setValue(first.getSecondPieSize());
		}
		else if (type >= 62 && type <= 65 && group.getWireframeGetter() != null)
		{
			// 63 and 65 are the wireframe codes that reading produces.
			group.getWireframeGetter().create().setValue(type == 63 || type == 65);
		}

		// The first slice angle goes through whichever of the two factories the element offers, or
		// is not written at all.
		if (group.getFirstSliceAngAdder() != null)
		{
			group.getFirstSliceAngAdder().create().setValue(first.getFirstSliceAngle());
		}
		else if (group.getFirstSliceAngFactory() != null)
		{
			group.getFirstSliceAngFactory().create().setValue(first.getFirstSliceAngle());
		}
		if (group.getHoleSizeFactory() != null)
		{
			// The hole size is narrowed to byte.
			group.getHoleSizeFactory().create().setValue((byte) first.getDoughnutHoleSize());
		}
	}

	/** The varyColors factory under whichever name the group element gives it. */
	private static BooleanElementData.VaryColorsFactory getVaryColorsFactory(ChildElementSet group)
	{
		if (group.getVaryColorsFactory() != null)
		{
			return group.getVaryColorsFactory();
		}
		if (group.getVaryColorsAdder() != null)
		{
			return group.getVaryColorsAdder();
		}
		if (group.getVaryColorsDelegate() != null)
		{
			return group.getVaryColorsDelegate();
		}
		// The last fallback may also be null. writeGroupSettings checks for that and then writes
		// no varyColors.
		return group.getAddVaryColorsDelegate();
	}

	private static int getBarGrouping(int type)
	{
		// The stacked check runs before the percent-stacked check, so a type that passes both is
		// written as stacked.
		if (ChartTypeCharacterizer.isStacked(type))
		{
			return BAR_STACKED;
		}
		if (ChartTypeCharacterizer.isPercentStacked(type))
		{
			return BAR_PERCENT_STACKED;
		}
		// the 3-D columns of each shape
		if (type == 6 || type == 10 || type == 14 || type == 18)
		{
			// These are 3 + shape * 4 + 3, the standard codes that reading builds.
			return BAR_STANDARD;
		}
		return BAR_CLUSTERED;
	}

	private static int getGrouping(int type)
	{
		if (ChartTypeCharacterizer.isStacked(type))
		{
			return STACKED;
		}
		if (ChartTypeCharacterizer.isPercentStacked(type))
		{
			return PERCENT_STACKED;
		}
		return STANDARD;
	}

	static int getBar3DShape(int type)
	{
		int shape;
		if (type >= 3 && type <= 18)
		{
			// Trace: type 13 gives (13 - 3) / 4 = 2, a cone. Type 42 gives (42 - 38) / 3 + 1 = 2,
			// also a cone.
			shape = (type - 3) / 4;
		}
		else if (type >= 38 && type <= 46)
		{
			shape = (type - 38) / 3 + 1;
		}
		else
		{
			shape = 0;
		}
		switch (shape)
		{
			case 1:
				return SHAPE_CYLINDER;
			case 2:
				return SHAPE_CONE;
			case 3:
				return SHAPE_PYRAMID;
			default:
				return SHAPE_BOX;
		}
	}

	private static int getScatterStyle(int type)
	{
		// The inverse of reading. 53 and any other code are written as the marker style.
		switch (type)
		{
			case 54:
				return SCATTER_SMOOTH_MARKER;
			case 55:
				return SCATTER_SMOOTH;
			case 56:
				return SCATTER_LINE_MARKER;
			case 57:
				return SCATTER_LINE;
			default:
				return SCATTER_MARKER;
		}
	}

	/**
	 * The ids of the axes the group is plotted on: the category (or X) and value axes of its
	 * side, and for the types with a depth axis the series axis (0 when the chart has none).
	 */
	private static void writeAxisIds(IChart chart, ChildElementSet group, ChartSeriesGroup seriesGroup, int type)
	{
		IAxesManager axes = chart.getAxes();
		IAxis horizontal = seriesGroup.getPlotOnSecondAxis() ? axes.getSecondaryHorizontalAxis() : axes.getHorizontalAxis();
		IAxis vertical = seriesGroup.getPlotOnSecondAxis() ? axes.getSecondaryVerticalAxis() : axes.getVerticalAxis();
		// Types that need Z values get a third id, for the series axis.
		int count = ChartTypeCharacterizer.requiresZValues(type) ? 3 : 2;
		int[] ids = new int[count];
		// A missing axis gives id 0.
		ids[0] = getAxisId(horizontal);
		ids[1] = getAxisId(vertical);
		if (count == 3)
		{
			ids[2] = getAxisId(axes.getSeriesAxis());
		}

		// When the element offers a factory, new axId children are added in order. Otherwise the
		// existing children are overwritten, and ids with no child to hold them are dropped.
		IntParser.NodeFactory factory = group.getFirstChildType();
		if (factory != null)
		{
			for (int id : ids)
			{
				factory.create().setValue(id);
			}
			return;
		}
		IntParser[] existing = new IntParser[] { group.getFirstChild(), group.getSecondChild(), group.getThirdChild() };
		for (int i = 0; i < count; i++)
		{
			if (existing[i] != null)
			{
				existing[i].setValue(ids[i]);
			}
		}
	}

	private static int getAxisId(IAxis axis)
	{
		// The id comes from the axis's drawing state, read through getPointCount.
		return axis != null ? ((Axis) axis).getDrawingState().getPointCount() : 0;
	}
}
