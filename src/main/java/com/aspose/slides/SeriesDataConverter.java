/*
 * Moves a chart series between the in-memory model and its XML element data, in both directions.
 * loadSeries copies index, order, format, marker, flags, trendlines, values, error bars, number
 * formats, data points and labels from an element into a series; settings read from the series
 * element are applied after the chart-level child elements, so the series values win. saveSeries
 * writes the same parts back through the element's factories. Value arrays on both paths go
 * through the serializer that createDataSource picks from a data source type, with an integer slot
 * saying which array: 0 X values, 1 Y values, 2 bubble sizes, 3 values, 4 and 5 X error bar plus
 * and minus, 6 and 7 the Y ones.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.Bar3DChartElement;
import com.aspose.slides.internal.odf.BarSerElementData;
import com.aspose.slides.internal.odf.CatElement;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.ChartExtHelper;
import com.aspose.slides.internal.odf.ChildElementSet;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.DataLabelRangeExt;
import com.aspose.slides.internal.odf.DataPointParser;
import com.aspose.slides.internal.odf.ErrBarsElement;
import com.aspose.slides.internal.odf.IntParser;
import com.aspose.slides.internal.odf.BubbleSer;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.SerElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.TrendlineElementData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class SeriesDataConverter {
	/**
	 * Loads series. Parses all elements contained in {@code seriesElementData}
	 */
	public static void loadSeries(IChartSeries series, ChartElementBase seriesElementData,
			ChildElementSet childElements, ChartSeriesData context) {
		// Rejects a null element before any series state is touched.
		if (seriesElementData == null) {
			throw new com.aspose.slides.exceptions.Exception("seriesElementData must not be null.");
		}

		PresentationLoadState loadState = context.getContext().getOwner();
		SeriesState seriesState = ((ChartSeries) series).getSeriesState();
		// The idx value is kept in the series state so that saveSeries can write it back
		// unchanged, independent of the series' position.
		seriesState.setIndex(seriesElementData.getIdx().getValue());
		series.setOrder((int) seriesElementData.getOrder().getValue());
		CellWriter.loadSeriesData(series, seriesElementData);
		FormatApplier.readFormat(series.getFormat(), seriesElementData.getSpPr(), loadState);
		MarkerWriter.readMarker(series.getMarker(), seriesElementData.getMarker(), loadState);
		seriesState.setPreservedElement(seriesElementData.getPreservedElement());
		// An explicit invertIfNegative wins. When the element omits it and the file's app major
		// version is 12 or lower, false is set; otherwise the series keeps its current value.
		if (seriesElementData.getInvertIfNegative() != null) {
			series.setInvertIfNegative(seriesElementData.getInvertIfNegative().getValue());
		} else if (isLegacyAppVersion(loadState)) {
			series.setInvertIfNegative(false);
		}
		// The chart-level smooth value is applied first and the series-level one second, so when
		// both exist the series value is the one kept.
		if (childElements.getSmooth() != null) {
			series.setSmooth(childElements.getSmooth().getValue());
		}
		if (seriesElementData.getSmooth() != null) {
			series.setSmooth(seriesElementData.getSmooth().getValue());
		}
		if (seriesElementData.getTrendlines() != null) {
			// Each trendline is added with the type read from its element and then filled from
			// that same element.
			for (TrendlineElementData trendline : seriesElementData.getTrendlines()) {
				TrendlineConverter.readTrendline(series.getTrendLines().add(trendline.getTrendlineType().getValue()), trendline, loadState);
			}
		}

		// The 3D bar shape is set only when the chart-level set is a 3D bar chart. As with smooth,
		// the series element's shape overrides the chart-level one.
		if (TypeCasts.isInstance2(seriesElementData, BarSerElementData.class)) {
			BarSerElementData barElement = ((BarSerElementData) ((seriesElementData instanceof BarSerElementData) ? seriesElementData : null));
			if (TypeCasts.isInstance2(childElements, Bar3DChartElement.class)) {
				if (childElements.getShape() != null) {
					((ChartSeries) series).setBar3DShapeCode(childElements.getShape().getValue());
				}
				if (barElement.getShape() != null) {
					((ChartSeries) series).setBar3DShapeCode(barElement.getShape().getValue());
				}
			}
		}
		if (TypeCasts.isInstance2(seriesElementData, SerElement.class)) {
			SerElement serElement = ((SerElement) ((seriesElementData instanceof SerElement) ? seriesElementData : null));
			if (serElement.getExplosion() != null) {
				series.setExplosion((int) serElement.getExplosion().getValue());
			}
		}

		// True when any child id is one of the chart's axis ids. It is passed to every main value
		// load below, while error bar values always load with false.
		boolean autoUpdateReadingSeries = hasListedItems(childElements, context);
		ChartValueSerializer xValues = null;
		// Each present array is loaded through the serializer for its own data source type, so
		// different arrays of one series can use different serializers.
		if (seriesElementData.getXVal() != null) {
			createDataSource(series, seriesElementData.getXVal().getDataSourceType()).writeValues(series,
					seriesElementData.getXVal(), 0, loadState,
					autoUpdateReadingSeries);
		}
		if (seriesElementData.getYVal() != null) {
			createDataSource(series, seriesElementData.getYVal().getDataSourceType()).writeValues(series,
					seriesElementData.getYVal(), 1, loadState,
					autoUpdateReadingSeries);
		}
		if (seriesElementData.getBubbleSize() != null) {
			createDataSource(series, seriesElementData.getBubbleSize().getDataSourceType()).writeValues(series,
					seriesElementData.getBubbleSize(), 2, loadState, autoUpdateReadingSeries);
		}
		if (seriesElementData.getVal() != null) {
			createDataSource(series, seriesElementData.getVal().getDataSourceType()).writeValues(series,
					seriesElementData.getVal(), 3, loadState, autoUpdateReadingSeries);
		}
		loadErrorBars(series, seriesElementData, loadState);
		// A missing source yields an empty format string rather than null. The X format comes from
		// the category element's format code instead of the data text.
		series.setNumberFormatOfValues(getValueNumberFormat(seriesElementData.getVal()));
		series.setNumberFormatOfXValues(getXValueNumberFormat(seriesElementData.getXVal()));
		series.setNumberFormatOfYValues(getValueNumberFormat(seriesElementData.getYVal()));
		series.setNumberFormatOfBubbleSizes(getValueNumberFormat(seriesElementData.getBubbleSize()));
		// Snapshot of the point count taken before data points and labels are applied. Every point
		// added after it, whether by the dPt loop or by label loading, is flagged auto-created.
		// Example: with 5 points before and indices 5 and 6 created, two points are flagged.
		int dpCount = series.getDataPoints().size();
		if (seriesElementData.getDPts() != null) {
			for (DataPointParser dataPointData : seriesElementData.getDPts()) {
				// Points are fetched or created by the index stored in each dPt, not by their
				// order in the element.
				ChartDataPointHelper.applyDataPoint(
						series.getDataPoints().getOrCreateDataPointByIdx(dataPointData.getIndex().getValue()),
						dataPointData, loadState);
			}
		}
		// Chart-level labels are applied first and the series-level ones second.
		DataLabelCollectionHelper2.applyDataLabels(series.getLabels(), childElements.getDLbls(), loadState);
		DataLabelCollectionHelper2.applyDataLabels(series.getLabels(), seriesElementData.getDLbls(), loadState);
		if (dpCount < series.getDataPoints().size()) {
			for (int idx = dpCount; idx < series.getDataPoints().size(); idx++) {
				((ChartDataPoint) series.getDataPoints().get_Item(idx)).setAutoCreated(true);
			}
		}
		// The whole extension list is kept in the series state for saving. The inverted fill color
		// is also read from it when a solid fill entry is present.
		seriesState.setExtList(seriesElementData.getExtLst());
		ColorChoice colorChoice2 = ChartExtHelper.findSolidFill(seriesElementData.getExtLst());
		if (colorChoice2 != null) {
			ColorApplier.applyColorElement(series.getInvertedSolidFillColor(), colorChoice2.getColor());
		}

		// Runs last, after the label collection has been filled from both label sources.
		CellWriter.loadDataLabels(series, seriesElementData);
	}

	private static void loadErrorBars(IChartSeries series, ChartElementBase seriesElementData, PresentationLoadState loadState) {
		ErrBarsElement errorBarsXElement = null;
		// A list of error bar elements takes precedence over a single element. In the list, each
		// entry is routed by its direction, 1 to X and 2 to Y, and any other value is ignored.
		if (seriesElementData.getErrBarsList() != null) {
			for (ErrBarsElement errBars : seriesElementData.getErrBarsList()) {
				if (errBars.getErrDir().getValue() == 1) {
					loadErrorBarsX(series, errBars, loadState);
				} else if (errBars.getErrDir().getValue() == 2) {
					loadErrorBarsY(series, errBars, loadState);
				}
			}

		} else if (seriesElementData.getErrBars() != null) {
			ErrBarsElement errBars = seriesElementData.getErrBars();
			// With a direction present, the single element routes the same way. Without one, the
			// direction is inferred from which of X and Y the series type allows.
			if (errBars.getErrDir() != null) {
				if (errBars.getErrDir().getValue() == 1) {
					loadErrorBarsX(series, errBars, loadState);
				} else if (errBars.getErrDir().getValue() == 2) {
					loadErrorBarsY(series, errBars, loadState);
				}
			} else {
				// by default, if errorBarDir is missed
				if (ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
						&& !ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())) {
					loadErrorBarsX(series, errBars, loadState);
				} else if (!ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType())
						&& ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType())) {
					loadErrorBarsY(series, errBars, loadState);
				} else if (
				    (!ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType()) && !ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType()))
					||
					(ChartTypeCharacterizer.isErrorBarsXAllowed(series.getType()) && ChartTypeCharacterizer.isErrorBarsYAllowed(series.getType()))
				) {
					// The direction cannot be inferred when the type allows both or neither, so
					// loading fails here.
					throw new com.aspose.slides.exceptions.Exception("illegal situation");
				}
			}
		}
	}

	private static void loadErrorBarsX(IChartSeries series, ErrBarsElement errorBarsXElement, PresentationLoadState loadState) {

		// The format is read first because its value type decides whether custom plus and minus
		// values follow.
		ErrorBarsWriter.readErrorBars(((ChartSeries) series).getErrorBarsXFormat(), errorBarsXElement, loadState);

		if (((ChartSeries) series).getErrorBarsXFormat().getValueType() == 0) // Custom Values used
		{
			if (errorBarsXElement.getMinus() != null) {
				// Custom minus values go to slot 5 and plus values to slot 4, without the
				// auto-update flag that the main values get.
				createDataSource(series, errorBarsXElement.getMinus().getDataSourceType()).writeValues(series,
						errorBarsXElement.getMinus(), 5, loadState, false);
			}

			if (errorBarsXElement.getPlus() != null) {
				createDataSource(series, errorBarsXElement.getPlus().getDataSourceType()).writeValues(series,
						errorBarsXElement.getPlus(), 4, loadState, false);
			}
		}
	}

	private static void loadErrorBarsY(IChartSeries series, ErrBarsElement errorBarsXElement, PresentationLoadState loadState) {

		ErrorBarsWriter.readErrorBars(((ChartSeries) series).getErrorBarsYFormat(), errorBarsXElement, loadState);

		if (((ChartSeries) series).getErrorBarsYFormat().getValueType() == 0) // Custom Values used
		{
			if (errorBarsXElement.getMinus() != null) {
				// The Y bars use slot 7 for minus and slot 6 for plus.
				createDataSource(series, errorBarsXElement.getMinus().getDataSourceType()).writeValues(series,
						errorBarsXElement.getMinus(), 7, loadState, false);
			}

			if (errorBarsXElement.getPlus() != null) {
				createDataSource(series, errorBarsXElement.getPlus().getDataSourceType()).writeValues(series,
						errorBarsXElement.getPlus(), 6, loadState, false);
			}
		}
	}

	private static String getValueNumberFormat(NumDataSource valueSource) {
		return (valueSource != null) ? normalizeNumberFormat(valueSource.getDataText()) : StringHelper.Empty;
	}

	private static String getXValueNumberFormat(CatElement xValueSource) {
		return (xValueSource != null) ? normalizeNumberFormat(xValueSource.getFormatCode()) : StringHelper.Empty;
	}

	/**
	 * Maps the code Standard to General and null to an empty string; any other value passes
	 * through unchanged. Example: Standard gives General, and 0.00% stays 0.00%.
	 */
	static String normalizeNumberFormat(String numberFormat) {
		if (numberFormat != null) {
			if ("Standard".equals(numberFormat)) {
				numberFormat = "General";
			}
			return numberFormat;
		}

		return StringHelper.Empty;
	}

	static boolean hasListedItems(ChildElementSet childElements, ChartSeriesData context) {
		// Counts children whose value is among the chart's axis ids; a single match makes the
		// result true.
		List axisIds = ChartAxesWriter.getAxisIds(context);
		int listedItemsNum = 0;
		for (IntParser ch : childElements.getChildArray()) {
			if (axisIds.containsItem(ch.getValue())) {
				listedItemsNum++;
			}
		}

		boolean hasListedItems = false;
		if (listedItemsNum != 0) {
			if (listedItemsNum > childElements.getChildArray().length) {
				throw new com.aspose.slides.exceptions.Exception();
			}

			hasListedItems = true;
		}
		return hasListedItems;
	}

	public static void saveSeries(IChartSeries series, ChartElementBase seriesElementData,
			ChildElementSet childElements, SaveContext saveContext) {
		SeriesState seriesState = ((ChartSeries) series).getSeriesState();
		PptxMediaExporter pptxMediaExporter = saveContext.getWriterContext().getHandler();

		// The index comes from the series state captured at load. Order is widened as an unsigned
		// 32-bit value, so -1 would be written as 4294967295.
		seriesElementData.getIdx().setValue(seriesState.getIndex());
		seriesElementData.getOrder().setValue(series.getOrder() & 0xffffffffL);

		// The series name is written through the serializer chosen by the name's own data source
		// type.
		createDataSource(series, series.getName().getDataSourceType()).writeSeriesInfo(series, seriesElementData);

		// a scatter drawn with markers only (53) saves its unset line as none, as it is drawn
		boolean noLine = series.getType() == 53 && series.getFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined;
		FormatApplier.writeFormat(series.getFormat(), seriesElementData.getSpPrFactory(), pptxMediaExporter, null,
				noLine);
		// Reuses the existing line element or creates one, then gives it a noFill child so the
		// saved series has no line.
		if (noLine) {
			ShapePropertiesData spPr = seriesElementData.getSpPr();
			(spPr.getLn() != null ? spPr.getLn() : spPr.getLnFactory().create()).getFillFactory().create("noFill");
		}
		MarkerWriter.writeMarker(series.getMarker(), seriesElementData.getMarkerFactory(), pptxMediaExporter);
		// The preserved element is written only for element kinds that expose a setter.
		if (seriesElementData.getPreservedElementSetter() != null) {
			seriesElementData.getPreservedElementSetter().set(seriesState.getPreservedElement());
		}
		// X error bars are written only when a format exists and is visible, with direction 1 as
		// on load. Custom values use the loader's slots, 5 for minus and 4 for plus, each with its
		// own stored data source type.
		if (((ChartSeries) series).getErrorBarsXFormat() != null
				&& ((ChartSeries) series).getErrorBarsXFormat().isVisible()) {
			ErrBarsElement element = seriesElementData.getErrBarsFactory().invoke();
			element.getErrDirFactory().create().setValue(1);
			ErrorBarsWriter.writeErrorBars(((ChartSeries) series).getErrorBarsXFormat(), element, pptxMediaExporter);
			// write custom values if they are used
			if (((ChartSeries) series).getErrorBarsXFormat().getValueType() == 0) {
				createDataSource(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
								.getDataSourceTypeForXMinusValues()).readSeriesValues(series,
										element.getMinusFactory().getOrCreate(),
										5);
				createDataSource(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
								.getDataSourceTypeForXPlusValues()).readSeriesValues(series,
										element.getPlusFactory().getOrCreate(),
										4);
			}
		}
		// Y error bars follow the same pattern, with direction 2 and slots 7 for minus and 6 for
		// plus.
		if (((ChartSeries) series).getErrorBarsYFormat() != null
				&& ((ChartSeries) series).getErrorBarsYFormat().isVisible()) {
			ErrBarsElement element = seriesElementData.getErrBarsFactory().invoke();
			element.getErrDirFactory().create().setValue(2);
			ErrorBarsWriter.writeErrorBars(((ChartSeries) series).getErrorBarsYFormat(), element, pptxMediaExporter);
			// write custom values if they are used
			if (((ChartSeries) series).getErrorBarsYFormat().getValueType() == 0) {
				createDataSource(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
								.getDataSourceTypeForYMinusValues()).readSeriesValues(series,
										element.getMinusFactory().getOrCreate(),
										7);

				createDataSource(series,
						((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues()
								.getDataSourceTypeForYPlusValues()).readSeriesValues(series,
										element.getPlusFactory().getOrCreate(),
										6);
			}
		}

		// A null factory means the element kind has no such field, so the flag is skipped.
		if (seriesElementData.getInvertIfNegativeFactory() != null) {
			seriesElementData.getInvertIfNegativeFactory().create().setValue(series.getInvertIfNegative());
		}

		if (seriesElementData.getSmoothFactory() != null) {
			seriesElementData.getSmoothFactory().create().setValue(series.getSmooth());
		}


		if (series.getTrendLines() != null) {
			// Each trendline gets its own new element, and the enumerator is disposed on every
			// exit.
			Iterator iterator = series.getTrendLines().iterator();
			try {
				while (iterator.hasNext()) {
					TrendlineConverter.writeTrendline((ITrendline) iterator.next(), seriesElementData.getTrendlineFactory().create(),
							pptxMediaExporter);
				}
			} finally {
				if (TypeCasts.is(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}

		// Only the first matching element kind in this chain gets its extra field written. A shape
		// code of -1 is not written.
		if (TypeCasts.isInstance2(seriesElementData, BarSerElementData.class)) {
			BarSerElementData barElement = ((BarSerElementData) ((seriesElementData instanceof BarSerElementData) ? seriesElementData : null));
			if (((ChartSeries) series).getBar3DShapeCode() != -1) {
				barElement.getShapeFactory().create()
						.setValue(((ChartSeries) series).getBar3DShapeCode());
			}
		} else if (TypeCasts.isInstance2(seriesElementData, SerElement.class)) {
			SerElement serElement = ((SerElement) ((seriesElementData instanceof SerElement) ? seriesElementData
					: null));

			// An explosion of zero is left out; other values are written as unsigned 32-bit
			// numbers.
			if (series.getExplosion() != 0) {
				serElement.getExplosionFactory().create()
						.setValue(series.getExplosion() & 0xffffffffL);
			}
		} else if (TypeCasts.isInstance2(seriesElementData, BubbleSer.class)) {
			BubbleSer lineElement = ((BubbleSer) ((seriesElementData instanceof BubbleSer) ? seriesElementData : null));

			// For a bubble element this is written every time; it is true only when the series
			// type is 69.
			lineElement.getBubble3DFactory().create()
						.setValue(series.getType() == 69);
			
		}

		DataLabelCollectionHelper2.exportDataLabels(series.getLabels(), seriesElementData.getDLblsFactory(),
				pptxMediaExporter);

		// Secondary categories are used only when the series plots on the secondary axis and the
		// chart data enables them.
		// Nothing is written for a series kind without categories or when there are none.
		IChartCategoryCollection categories = series.getPlotOnSecondAxis() && series.getChart().getChartData().getUseSecondaryCategories()
				? series.getChart().getChartData().getSecondaryCategories()
				: series.getChart().getChartData().getCategories();
		if (seriesElementData.getCatFactory() != null && categories.size() > 0) {
			CellWriter.writeCategories((ChartCategoryCollection) categories, seriesElementData.getCatFactory().getOrCreate());
		}

		// Each value array is written only when its factory exists and the serializer for its data
		// source type reports, through shouldWrite, something to write for that slot.
		if (seriesElementData.getXValFactory() != null) {
			ChartValueSerializer writer = createDataSource(series,
					series.getDataPoints().getDataSourceTypeForXValues());
			if (writer.shouldWrite(series, 0)) {
				writer.readSeriesValues(series, seriesElementData.getXValFactory().getOrCreate(),
						0);
			}
		}
		if (seriesElementData.getYValFactory() != null) {
			ChartValueSerializer writer = createDataSource(series,
					series.getDataPoints().getDataSourceTypeForYValues());
			if (writer.shouldWrite(series, 1)) {
				writer.readSeriesValues(series, seriesElementData.getYValFactory().getOrCreate(),
						1);
			}
		}
		if (seriesElementData.getBubbleSizeFactory() != null) {
			ChartValueSerializer writer = createDataSource(series,
					series.getDataPoints().getDataSourceTypeForBubbleSizes());
			if (writer.shouldWrite(series, 2)) {
				writer.readSeriesValues(series, seriesElementData.getBubbleSizeFactory().getOrCreate(),
						2);
			}
		}
		if (seriesElementData.getValFactory() != null) {
			ChartValueSerializer writer = createDataSource(series,
					series.getDataPoints().getDataSourceTypeForValues());
			if (writer.shouldWrite(series, 3)) {
				writer.readSeriesValues(series, seriesElementData.getValFactory().getOrCreate(),
						3);
			}
		}

		// Each data point is written with its position and the total count, both as unsigned
		// longs.
		for (int i = 0; i < series.getDataPoints().size(); i++) {
			ChartDataPointHelper.writeDataPoint(series.getDataPoints().get_Item(i),
					seriesElementData.getDPtFactory(), (long) i & 0xffffffffL,
					series.getDataPoints().size() & 0xffffffffL, pptxMediaExporter);
		}

		// The preserved extension list is set first. The inverted fill and data label range
		// entries below are then written into the resulting list, and one is created when none
		// exists.
		seriesElementData.getExtLstSetter().set(seriesState.getExtList());

		// Inverted fill is saved only for fill type 1 with a set color type. The color becomes six
		// uppercase hex digits with alpha dropped, so ARGB FF336699 gives 336699.
		if (series.getFormat().getFill().getFillType() == 1) {
			if (series.getInvertedSolidFillColor().getColorType() != -1) {
				String stringColor = Int32Helper.format(((ColorFormatImpl) series.getInvertedSolidFillColor())
						.getColorInternal().toArgb() & 0xffffff, "X6");
				if (seriesElementData.getExtLst() == null)
					seriesElementData.getExtLstFactory().get();

				ChartExtHelper.setInvertSolidFill(seriesElementData.getExtLst(), stringColor);
			}
		}
		
		ChartData cData = (ChartData) series.getChart().getChartData();
		List<String> _dataLabelList = new List<String>();

		// Label texts are collected only when values from cells are shown, one entry per label in
		// index order. When the workbook source type is 2, the entry is the cell value as text, or
		// null; otherwise it is the label's custom text.
		if (series.getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell())
		{
			if (seriesElementData.getExtLst() == null)
				seriesElementData.getExtLstFactory().get();

			for (int idx = 0; idx < series.getLabels().getCount(); idx++)
			{
				if (cData.getWorkbookBinding().getSourceType() == 2)
				{
					if (series.getLabels().get_Item(idx).getValueFromCell() != null && series.getLabels().get_Item(idx).getValueFromCell().getValue() != null)
					{
						_dataLabelList.addItem(series.getLabels().get_Item(idx).getValueFromCell().getValue().toString());
					}
					else
					{
						_dataLabelList.addItem(null);
					}
				}
				else
					_dataLabelList.addItem(TypeCasts.as(series.getLabels().get_Item(idx), DataLabel.class).getCustomText());
			}
		}

		// For source type 2 the cell address is rebuilt from the labels; otherwise the stored
		// address is used. The range is written even when the text list is empty.
		String range =
				(cData.getWorkbookBinding().getSourceType() == 2)
						? ((DataLabelCollection) series.getLabels()).buildCellsAddress()
						: ((DataLabelCollection) series.getLabels()).getCellsAddress();
		DataLabelRangeExt.writeDataLabelRange(seriesElementData.getExtLst(),
				series.getLabels(), range, _dataLabelList);
	}

	static boolean isLegacyAppVersion(PresentationLoadState loadState) {
		boolean legacy = false;
		// True when the major part of the app version is 12 or lower: 12.0000 gives true and
		// 16.0000 gives false. A missing version or a non-numeric major part leaves the result
		// false.
		String content = loadState.getPresentation().getDocumentProperties().getAppVersion();
		if (!StringHelper.isNullOrEmpty(content)) {
			String[] parts = StringHelper.split(content, '.');
			if (parts.length > 0) {
				try {
					if (Int32Helper.parse(parts[0]) <= 12) {
						legacy = true;
					}
				} catch (FormatException ex) {
					// ignore
				}
			}
		}
		return legacy;
	}

	/**
	 * Each call returns a new serializer. For type 0 the choice depends on the workbook binding:
	 * ChartSeriesCellWriter for source type 2 and SeriesDataSerializer otherwise. Types 1 and 2
	 * map to fixed writers, and any other value throws InvalidOperationException.
	 */
	static ChartValueSerializer createDataSource(IChartSeries series, int dataSourceType) {
		switch (dataSourceType) {
		case 0:
			if (((ChartData) series.getChart().getChartData()).getWorkbookBinding().getSourceType()
					== 2) {
				return new ChartSeriesCellWriter();
			} else {
				return new SeriesDataSerializer();
			}
		case 1:
			return new ChartSeriesDataWriter();
		case 2:
			return new ChartNumericDataWriter();
		default:
			throw new InvalidOperationException("Unknown data source type");
		}
	}
}
