/*
 * Moves plot-area layout data between a plot area's ChartLayoutTarget and a plot area element.
 * writeLayout marks the plot area as manually laid out, stores the area, region and surface
 * extension lists and the area's shape properties, and reads the surface format. readLayout writes
 * those stored values back and makes sure a plot surface exists first.
 */
package com.aspose.slides;

class PlotAreaLayoutPPTXSerialization {
	public static void writeLayout(IChartPlotArea plotArea,
			com.aspose.slides.internal.odf.PlotAreaElement plotAreaLayout,
			PresentationLoadState loadState) {

		((ChartPlotArea) plotArea).hasManualLayout = true;
		// The manual-layout flag above is set on every call, whatever the element holds.
		ChartLayoutTarget target = ((ChartPlotArea) plotArea)
				.getLayoutTarget();

		target.setAreaExtLst(plotAreaLayout.getExtLst());
		// getPlotRegion is used without a null check, so the element must have a plot region.
		target.setRegionExtLst(plotAreaLayout.getPlotRegion().getExtLst());
		target.setAreaSpPr(plotAreaLayout.getSpPr());

		// The surface is optional; without it, the surface extension list and the plot area format
		// are left unchanged.
		if (plotAreaLayout.getPlotRegion().getPlotSurface() != null) {
			target.setSurfaceExtLst(plotAreaLayout.getPlotRegion().getPlotSurface()
					.getExtLst());
			FormatApplier.readFormat(plotArea.getFormat(), plotAreaLayout
					.getPlotRegion().getPlotSurface().getSpPr(),
					loadState);
		}
	}

	public static void readLayout(IChartPlotArea plotArea,
			com.aspose.slides.internal.odf.ChartSpaceElementData chartSpace, SaveContext context) {
		com.aspose.slides.internal.odf.PlotAreaElement plotAreaLayout = chartSpace.getChart()
				.getPlotArea();
		ChartLayoutTarget target = ((ChartPlotArea) plotArea)
				.getLayoutTarget();

		plotAreaLayout.getExtLstSetter().apply(target.getAreaExtLst());
		plotAreaLayout.getSpPrSetter().apply(target.getAreaSpPr());
		plotAreaLayout.getPlotRegion().getExtLstSetter()
				.apply(target.getRegionExtLst());

		// Calling get on the adder makes sure a plot surface exists before the getPlotSurface
		// calls below.
		plotAreaLayout.getPlotRegion().getPlotSurfaceAdder()
				.get();
		plotAreaLayout.getPlotRegion().getPlotSurface().getExtLstSetter()
				.apply(target.getSurfaceExtLst());
		// The plot area's format is written into the surface's shape properties, matching where
		// writeLayout read it from.
		FormatApplier.writeFormat(plotArea.getFormat(), plotAreaLayout
				.getPlotRegion().getPlotSurface().getSpPrAdder(),
				context.getWriterContext().getHandler(), null, false);
	}
}
