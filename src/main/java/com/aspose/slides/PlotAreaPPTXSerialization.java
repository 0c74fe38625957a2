/*
 * Transfers a plot area's shape format, layout and extension list between an IChartPlotArea and
 * plot area element data. writePlotArea reads the format and layout in and sets manual layout only
 * when all four layout values are numbers. readPlotArea writes the format, layout and extension
 * list back out.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

class PlotAreaPPTXSerialization {
	public static void writePlotArea(IChartPlotArea plotArea,
			com.aspose.slides.internal.odf.PlotAreaElementData plotAreaElementData,
			PresentationLoadState loadState) {
		// A null element throws a plain Exception before the plot area is touched.
		if (plotAreaElementData == null)
			throw new com.aspose.slides.exceptions.Exception("plotAreaElementData must not be null.");


		FormatApplier.readFormat(plotArea.getFormat(), plotAreaElementData.getSpPr(),
				loadState);
		ChartLayoutTarget plot = ((ChartPlotArea) plotArea)
				.getLayoutTarget();
		// The layout is applied to the target before the NaN check below reads its x, y, width and
		// height.
		LayoutUtils.applyLayoutFrom(plot, plotAreaElementData.getLayout());

		// hasManualLayout is set only when x, y, width and height are all numbers. Any NaN
		// leaves the flag unchanged.
		if (!(FloatHelper.isNaN(plot.getWidth()) || FloatHelper.isNaN(plot.getHeight()) ||
				FloatHelper.isNaN(plot.getX()) || FloatHelper.isNaN(plot.getY()))) {
			((ChartPlotArea)plotArea).hasManualLayout = true;
		}

		// The extension list is stored on the layout target, which readPlotArea reads back.
		plot.setExtLst(plotAreaElementData.getExtLst());
	}

	public static void readPlotArea(IChartPlotArea plotArea,
			com.aspose.slides.internal.odf.PlotAreaElementData plotAreaElementData,
			PptxMediaExporter exporter) {
		// Neither argument is null-checked here, unlike in writePlotArea.
		FormatApplier.writeFormat(plotArea.getFormat(), plotAreaElementData
				.getSpPrFactory(), exporter, null, false);
		ChartLayoutTarget plot = ((ChartPlotArea) plotArea)
				.getLayoutTarget();

		// The same layout target that writePlotArea filled is the source for the layout written
		// here.
		LayoutUtils.writeLayoutTo(plot, plotAreaElementData
				.getLayoutFactory());

		plotAreaElementData.getExtLstSetter().set(plot.getExtLst());
	}
}
