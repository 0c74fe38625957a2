package com.aspose.slides;

import com.aspose.slides.internal.odf.AxisElementData;
import com.aspose.slides.internal.odf.ChartElementParser;
import com.aspose.slides.internal.odf.ChartSpaceElementData;
import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.PlotAreaElement;
import com.aspose.slides.internal.odf.SeriesElementData;

/**
 * Moves a chart-extension chart (the cx chartSpace part) between the chart and its elements: the
 * series with their data, the axes, the legend, the plot area layout and the text properties.
 * The axes of such a chart are told apart by their ids: 0 the category (horizontal) axis, 1 the
 * value (vertical) axis and 2 the secondary value axis of a Pareto line.
 */
class ChartElementHelper
{
	/**
	 * The chart type of a series from its layout id (1 boxWhisker ... 8 waterfall, in the order of
	 * LayoutIdConverter). A clustered column series is a histogram (76); the Pareto line that may
	 * follow it has its own type (77). Any other layout id throws.
	 */
	static int getChartType(PlotAreaElement plotArea, SeriesElementData series)
	{
		switch (series.getLayoutId())
		{
			case 1:
				return 78;
			case 2:
				return 76;
			case 3:
				return 80;
			case 4:
				return 77;
			case 5:
				return 81;
			case 6:
				return 75;
			case 7:
				return 74;
			case 8:
				return 79;
			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown series layout");
		}
	}

	/**
	 * Reads the chart space into the chart. The series come first, so the axes and the legend
	 * find the series they belong to; the embedded workbook is attached last.
	 */
	static void applyElements(IChart chart, GraphicFrameParser graphicFrame, ChartSpaceElementData chartSpace, ChartSeriesData seriesData)
	{
		PresentationLoadState loadState = seriesData.getContext().getOwner();
		ChartElementParser chartElement = chartSpace.getChart();
		// the frame's position, size, name and locks
		GraphicalObjectTransformer.applyShapeProperties(chart, graphicFrame, seriesData.getContext());

		SeriesBuilder.buildSeries(chart.getChartData(), chartSpace, seriesData);

		for (AxisElementData axisData : chartElement.getPlotArea().getAxes())
		{
			IAxis axis = getAxis(chart, axisData.getId());
			if (axis != null)
			{
				ChartAxisSerializer.loadAxis(axis, axisData, seriesData);
			}
		}

		LegendConverter.applyLegend(chart, chartElement.getLegend(), loadState);
		PlotAreaLayoutPPTXSerialization.writeLayout(chart.getPlotArea(), chartElement.getPlotArea(), loadState);

		if (chartSpace.getTextProperties() != null)
		{
			ChartTextSerializer.applyTextBody(((Chart)chart).getTextFormat(), chartSpace.getTextProperties(), loadState);
		}

		ChartDataWriter.embedWorkbook(chart, loadState, chartSpace);
	}

	/**
	 * Writes the chart into an empty chart space, in the same order as applyElements reads it. A
	 * chart without axes (treemap, sunburst, region map) writes none.
	 */
	static void writeChart(IChart chart, ChartSpaceElementData chartSpace, GraphicFrameParser graphicFrame, SaveContext saveContext)
	{
		PptxMediaExporter exporter = saveContext.getWriterContext().getHandler();
		PlotAreaElement plotArea = chartSpace.getChart().getPlotArea();
		GraphicalObjectTransformer.writeShapeProperties(chart, graphicFrame, exporter);

		SeriesBuilder.applyFormats(chart, chartSpace, saveContext);

		if (!ChartTypeCharacterizer.isAxisless(chart.getType()))
		{
			for (long id = 0; id < 3; id++)
			{
				IAxis axis = getAxis(chart, id);
				if (axis != null)
				{
					ChartAxisSerializer.saveAxis(axis, plotArea.getAxisAdder().create(), exporter, id);
				}
			}
		}

		LegendConverter.readLegend(chart, chartSpace.getChart().getLegendAdder(), exporter);
		PlotAreaLayoutPPTXSerialization.readLayout(chart.getPlotArea(), chartSpace, saveContext);
		ChartTextSerializer.saveTextFormat(((Chart)chart).getTextFormat(), chartSpace.getAddTextPropertiesHandler(), exporter);

		// the embedded workbook, related to the chart part being written
		String workbookId = ChartPartSerialization.writeWorkbookPart(chart, exporter);
		if (workbookId != null)
		{
			com.aspose.slides.internal.odf.ExternalData externalData = new com.aspose.slides.internal.odf.ExternalData();
			externalData.setRelationshipId(workbookId);
			externalData.setAutoUpdate((byte) 0);
			chartSpace.getChartData().getExternalDataSetter().handle(externalData);
		}
	}

	/**
	 * The axis of the given id; the secondary value axis (id 2) only for a chart with a Pareto
	 * line (axis group kind 8), null for any other id.
	 */
	private static IAxis getAxis(IChart chart, long id)
	{
		if (id == 0)
		{
			return chart.getAxes().getHorizontalAxis();
		}
		if (id == 1)
		{
			return chart.getAxes().getVerticalAxis();
		}
		if (id == 2 && hasParetoLine(chart))
		{
			return chart.getAxes().getSecondaryVerticalAxis();
		}
		return null;
	}

	private static boolean hasParetoLine(IChart chart)
	{
		for (int i = 0; i < chart.getChartData().getSeries().size(); i++)
		{
			if (ChartTypeCharacterizer.getAxisGroupKind(chart.getChartData().getSeries().get_Item(i).getType()) == 8)
			{
				return true;
			}
		}
		return false;
	}
}
