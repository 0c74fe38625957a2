/*
 * Copies chart legend settings between parsed legend element data and the chart model, in both
 * directions. applyLegend switches the legend on or off. When the legend is on, it fills in
 * layout, extension list, overlay, position, shape and text formatting, and per-entry settings
 * from the element data. readLegend builds new element data from the chart's legend when the chart
 * has one. Both directions use the layout-holder helpers for layout and extension list, and both
 * address legend entries by their position in the chart's entry list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.odf.BooleanElementData;
import com.aspose.slides.internal.odf.LegendElementData;
import com.aspose.slides.internal.odf.LegendEntryElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class LegendFormatter {

	/**
	 * Positions 0 and 1 of this table are the two child element names that the per-entry switch
	 * handles.
	 */
	private static final AttributeNameTable deleteTxPrKeys = new AttributeNameTable("delete", "txPr");

	/**
	 * A null legend element means no legend is stored, so the chart's legend is switched off and
	 * nothing else is read.
	 */
	public static void applyLegend(IChart chart, LegendElementData legend, PresentationLoadState colorScheme) {
		if (legend == null) {
			chart.setLegend(false);
			return;
		}

		chart.setLegend(true);
		ILegend legend2 = chart.getLegend();
		applyLegendFormat(legend2, legend);

		if (legend.getOverlay() != null) {
			legend2.setOverlay(legend.getOverlay().getValue());
		} else {
			// With no stored overlay, the default comes from the presentation's application
			// version: its first dot-separated token is parsed as an integer, and 12 or less gives
			// no overlay. For example "12.0000" gives 12, so overlay is false, and "16.0000" gives
			// overlay true. An empty or null version, an unparsable token, or a chart that is not
			// on a Slide leaves isSquared false, so overlay is true.
			boolean isSquared = false;
			Slide slide = com.aspose.slides.internal.xmlnames.TypeCasts.cast(chart.getSlide(), Slide.class);
			if (slide != null) {
				String appVersionStr = ((DocumentProperties) slide.getPresentation().getDocumentProperties()).getAppVersion();
				if (appVersionStr != null && !StringHelper.equals(appVersionStr, StringHelper.Empty)) {
					String[] tokens = StringHelper.split(appVersionStr, '.');

					if (tokens.length > 0) {
						try {
							int versionNumber = Int32Helper.parse(tokens[0]);
							isSquared = (versionNumber <= 12) ? true : false;
						} catch (FormatException e) {
						}
					}
				}
			}
			legend2.setOverlay(!isSquared);
		}

		if (legend.getLegendPos() != null)
			legend2.setPosition(legend.getLegendPos().getValue());

		// Shape properties and the text body are both read with the presentation load state passed
		// in as colorScheme.
		FormatApplier.readFormat(legend2.getFormat(), legend.getSpPr(), colorScheme);

		ChartTextSerializer.applyTextBody(legend2.getTextFormat(), legend.getTxPr(), colorScheme);

		// Entries are matched by their stored index; an index that is not below the current entry
		// count is skipped, so stored entries beyond the chart's own entries are dropped.
		for (LegendEntryElementData legendEntry : legend.getLegendEntries()) {
			if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(legendEntry.getIndexElement().getValue(), 10) < ((Legend) legend2).getEntries().getCount()) {
				ILegendEntryProperties legendEntryProperties = ((Legend) legend2).getEntries().get_Item(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(legendEntry.getIndexElement().getValue(), 10));

				NamedValue namedValue = legendEntry.getDeleteOrContent();
				if (namedValue != null) {
					// The child is either a hide flag or a text body; any other element name
					// aborts the load with an exception.
					switch (deleteTxPrKeys.getIndex(namedValue.getName())) {
						case 0:
							legendEntryProperties.setHide(((BooleanElementData) namedValue.getElement()).getValue());
							break;
						case 1:
							TextBody textBody = (TextBody) namedValue.getElement();

							ChartTextSerializer.applyTextBody(legendEntryProperties.getTextFormat(), textBody, colorScheme);
							break;
						default:
							throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element: ", namedValue.getName()));
					}
				}

				// The extension list is stored on every matched entry, whether or not it had a
				// delete or text child.
				LegendEntryProperties legendEntryProps2 = (LegendEntryProperties) legendEntryProperties;
				legendEntryProps2.getExtLstHolder().setValue(legendEntry.getExtLst());
			}
		}
	}

	/**
	 * Reads the stored layout into the legend's layout holder and keeps the legend-level extension
	 * list there, so readLegend can write both back through applyLegendSettings.
	 */
	private static void applyLegendFormat(ILegend iLegend, LegendElementData legend) {
		ElementLayoutHolder legend2 = ((Legend) iLegend).getLayoutHolder();
		LayoutUtils.applyLayoutFrom(legend2, legend.getLayout());
		legend2.setExtLst(legend.getExtLst());
	}

	/**
	 * Saves the legend.
	 */
	public static void readLegend(IChart chart, LegendElementData.LegendElementFactory legend, PptxMediaExporter exporter) {
		// Writes nothing when the chart has no legend; otherwise a new legend element is created
		// through the factory and filled from the chart's legend.
		if (!chart.hasLegend())
			return;

		ILegend legend2 = chart.getLegend();

		LegendElementData legendElementData = legend.create();

		legendElementData.getOverlayFactory().create().setValue(legend2.getOverlay());
		legendElementData.getLegendPosFactory().create().setValue(legend2.getPosition());

		FormatApplier.writeFormat(legend2.getFormat(), legendElementData.getSpPrFactory(), exporter, null, false);

		ChartTextSerializer.saveTextFormat(legend2.getTextFormat(), legendElementData.getTxPrFactory(), exporter);

		// Builds the entry list in the order the entries are numbered on load. A single series
		// with varied colours or a pie type gives one entry per data point. Otherwise every series
		// of every group is listed in order, followed by all trendline entries after all series.
		// Two series where the first has one trendline give [series 0, series 1, trendline 0], so
		// that trendline is written with index 2.
		List<LegendEntryProperties> entries = new List<LegendEntryProperties>();
		if (chart.getChartData().getSeries().size() == 1 && (ChartLegendLayouter.hasVariedSeriesColors(((Chart) chart)) || ChartTypeCharacterizer.isChartTypePie(chart.getChartData().getSeries().get_Item(0).getType()))) {
			for (IChartDataPoint point : chart.getChartData().getSeries().get_Item(0).getDataPoints())
				entries.addItem((LegendEntryProperties) point.getRelatedLegendEntry());
		} else {
			List<LegendEntryProperties> trendLineEntries = new List<LegendEntryProperties>();
			for (IChartSeriesGroup group : chart.getChartData().getSeriesGroups()) {
				for (IChartSeries series : group.getSeries()) {
					entries.addItem((LegendEntryProperties) series.getRelatedLegendEntry());

					if (series.getTrendLines() != null) {
						Iterator<ITrendline> iterator = series.getTrendLines().iterator();
						try {
							while (iterator.hasNext()) {
								ITrendline element = iterator.next();
								trendLineEntries.addItem((LegendEntryProperties) element.getRelatedLegendEntry());
							}
						} finally {
							if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
								((IDisposable) iterator).dispose();
							}
						}
					}
				}
			}
			entries.addRange(trendLineEntries);
		}

		Iterator<LegendEntryProperties> iEntries = entries.iterator();
		try {
			while (iEntries.hasNext()) {
				LegendEntryProperties e = iEntries.next();
				LegendEntryProperties entry = e;
				// Only entries that are hidden, carry text formatting or hold an extension list
				// are written; all others keep default settings and need no element.
				if (entry.getHide() || ChartTextSerializer.hasTextFormatting(entry.getTextFormat()) ||
						entry.getExtLstHolder().getValue() != null) {


					LegendEntryElementData entryElement = legendElementData.getLegendEntryFactory().create();

					// The written index is the entry's position in the combined list above, found
					// by indexOf, which returns the first match.
					entryElement.getIndexElement().setValue(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(entries.indexOf(entry), 9));

					// A hidden entry is written as a delete element only, so its text formatting
					// is not saved; otherwise the text format is written as a txPr child.
					if (entry.getHide())
						entryElement.getDeleteOrContentFactory().create("delete");

					else

						ChartTextSerializer.loadTextFormat(entry.getTextFormat(), entryElement.getDeleteOrContentFactory(),
								"txPr", exporter);

					entryElement.getExtLstSetter().set(entry.getExtLstHolder().getValue());

				}
			}
		} finally {
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iEntries, IDisposable.class)) {
				((IDisposable) iEntries).dispose();
			}
		}

		// The legend's layout and legend-level extension list are written last, after the entries.
		applyLegendSettings(legend2, legendElementData);
	}

	/**
	 * Reverse of applyLegendFormat: writes the legend's layout through the layout factory and
	 * copies its extension list into the element data.
	 */
	private static void applyLegendSettings(ILegend iLegend, LegendElementData legendElementData) {
		ElementLayoutHolder legend = ((Legend) iLegend).getLayoutHolder();
		LayoutUtils.writeLayoutTo(legend, legendElementData.getLayoutFactory());
		legendElementData.getExtLstSetter().set(legend.getExtLst());
	}

}
