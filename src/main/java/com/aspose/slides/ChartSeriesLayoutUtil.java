/*
 * Moves chart series of types 74–81 between the ChartSeries model and series element data, in both
 * directions. applySeriesLayout reads on load: format, name, extension list, point values found
 * through the series' data id, per-point formats, the type-specific layout element, the hidden
 * flag, the format index and labels. writeSeriesLayout writes on save. It adds a new data element,
 * fills it with categories and values either from workbook cells (source type 2) or from cached
 * values, then writes data points, the layout element and labels. Both directions share the
 * numeric value-kind codes, the createLayoutElement table and the type dispatch for data points.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.ChartDataParser;
import com.aspose.slides.internal.odf.ChartSpaceElementData;
import com.aspose.slides.internal.odf.DataElementData;
import com.aspose.slides.internal.odf.DataPointElement;
import com.aspose.slides.internal.odf.Direction;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumericCache;
import com.aspose.slides.internal.odf.NumericData;
import com.aspose.slides.internal.odf.NumericPoint2;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.TextContentData;
import com.aspose.slides.internal.odf.TextFormulaData;
import com.aspose.slides.internal.odf.Value;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

class ChartSeriesLayoutUtil
{
	public static void applySeriesLayout(IChartSeries series, SeriesElementData seriesElement, ChartSpaceElementData chartSpace, ChartSeriesData seriesData)
	{
		SeriesFormat seriesFormat = ((ChartSeries) series).getSeriesFormat();
		PresentationLoadState loadState = seriesData.getContext().getOwner();
		FormatApplier.readFormat(series.getFormat(), seriesElement.getShapeProperties(), loadState);
		applySeriesName(series, seriesElement);
		seriesFormat.setExtLst(seriesElement.getExtLst());
		// Null when the series has no data id; an id with no matching data element throws inside
		// findDataElements.
		NamedValue[] dataElements = findDataElements(seriesElement, chartSpace.getChartData());
		// Value kinds 0, 1, 8, 3 and 9 are applied one after another from the same dimensions,
		// matching the kinds written on save.
		CellWriter.applyDataPointValues(series, dataElements, 0);
		CellWriter.applyDataPointValues(series, dataElements, 1);
		CellWriter.applyDataPointValues(series, dataElements, 8);
		CellWriter.applyDataPointValues(series, dataElements, 3);

		CellWriter.applyDataPointValues(series, dataElements, 9);

		// The return value is discarded; only the call on the series matters here.
		if (ChartTypeCharacterizer.requiresZValues(series.getType()))
		{
			((ChartSeries) series).getZValues();
		}

		if (seriesElement.getDataPoints() != null)
		{
			for (DataPointElement dataPoint : seriesElement.getDataPoints())
			{
				applyDataPointLayout(((ChartSeries) series), dataPoint, loadState);
			}
		}

		if (seriesElement.getLayoutProperties() != null)
		{
			ChartSeriesExtensionBase layout = createLayoutElement(series.getType());
			// Every type from 74 to 81 has a layout element, so this throws only for other types
			// that carry layout properties.
			if (layout == null)
			{
				throw new NullReferenceException("LayoutElement couldn't be empty.");
			}
			layout.read(((ChartSeries) series), seriesElement.getLayoutProperties());
		}

		seriesFormat.setHidden(seriesElement.getHidden());
		seriesFormat.setFormatIndex(seriesElement.getFormatIdx());

		LabelWriter.applyDataLabelOptions(series.getLabels(), seriesElement.getDataLabels(), loadState);
	}

	/**
	 * Type 74 or 75 formats a data point level, type 76 formats a group element, and any other
	 * type gets or creates the data point at the stored index.
	 */
	private static void applyDataPointLayout(ChartSeries series, DataPointElement dataPoint, PresentationLoadState loadState)
	{
		long index = (dataPoint.getIdx());
		if (series.getType() == 74
			|| series.getType() == 75)
		{
			IChartDataPointLevel level = ((ChartDataPointCollection) series.getDataPoints()).getDataPointLevel((int) index);
			if (level != null)
			{
				FormatApplier.readFormat(level.getFormat(), dataPoint.getSpPr(), loadState);
			}
		}
		else
		{
			if (series.getType() == 76)
			{
				SeriesGroupElement group = null;
				// Bounds check before indexing: with 3 groups and index 3, 2 >= 3 fails, group
				// stays null and the point's format is dropped.
				if (((series.getGroupElements().size()) - 1) >= index)
				{
					group = series.getGroupElements().get((int) index);
				}
				if (group != null)
				{
					FormatApplier.readFormat(group.getFormat(), dataPoint.getSpPr(), loadState);
				}
			}
			else
			{
				DataPointFormats.applyPointFormat(series.getDataPoints().getOrCreateDataPointByIdx(index), dataPoint, loadState);
			}
		}
	}

	/**
	 * Shared by load and save; any type outside 74–81 yields null, and both callers turn null into
	 * a NullReferenceException.
	 */
	private static ChartSeriesExtensionBase createLayoutElement(int type)
	{
		ChartSeriesExtensionBase tempVar = null;
		switch (type)
		{
			case 74: 
				tempVar = new ParentLabelLayoutSerializer();
				break;
			case 75: 
				tempVar = new SurfaceLayoutElement();
				break;
			case 76: 
				tempVar = new HistogramBinningConverter();
				break;
			case 77: 
				tempVar = new HistogramBinningConverter();
				break;
			case 78: 
				tempVar = new BoxWhiskerSeriesConverter();
				break;

			case 79: 
				tempVar = new ChartSeriesExtensionSerializer();
				break;

			case 80: 
				tempVar = new SurfaceLayoutElement();
				break;

			case 81: 
				tempVar = new SurfaceLayoutElement();
				break;

			default:
				break;
		}
		return tempVar;
	}

	/**
	 * Linear search over the chart data for the element whose id equals the series' data id; the
	 * first match wins.
	 */
	static NamedValue[] findDataElements(SeriesElementData seriesElement, ChartDataParser chartData)
	{
		if (seriesElement.getDataId() == null)
		{
			return null;
		}
		long dataId = seriesElement.getDataId().getValue();
		for (DataElementData element : chartData.getData())
		{
			if (element.getDataId() == dataId)
			{
				return element.getDimensions();
			}
		}
		throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Can\'t find chartData.Data element with id = ",
			UInt32.toText((dataId))));
	}

	/**
	 * Returns the first dimension holding numeric data of the requested type, or null when none
	 * matches.
	 */
	static NumericData findPointFormat(NamedValue[] dimensions, int type)
	{
		for (NamedValue item : dimensions)
		{
			NumericData element = TypeCasts.cast(item.getElement(), NumericData.class);
			if (element != null && element.getType() == type)
			{
				return element;
			}
		}
		return null;
	}

	/**
	 * Only "txData" name content is understood; any other content name throws.
	 */
	private static void applySeriesName(IChartSeries series, SeriesElementData seriesElement)
	{
		TextContentData textData = seriesElement.getText();
		String textFormula = "";
		if (textData != null)
		{
			if (("txData").equals(textData.getContent().getName()))
			{
				textFormula = TypeCasts.cast(textData.getContent().getElement(), TextFormulaData.class).getFormula().getText();
			}
			else
			{
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"",
					(textData.getContent().getName()),
					"\""));
			}
		}

		// An empty formula leaves the series name untouched. A non-empty one sets source type 0,
		// stores the formula and appends the cached name value to nameValues.
		if (!("").equals(textFormula))
		{
			series.getName().setDataSourceType(0);
			TypeCasts.cast(series, ChartSeries.class).setNameFormula(textFormula);
			ChartSeries s = ((ChartSeries) series);
			s.nameValues.addItem(TypeCasts.cast(textData.getContent().getElement(), TextFormulaData.class).getValue());
		}
	}

	/**
	 * The order is type-dependent Z values, format, extension list, name, id and layout index,
	 * then data. Type 77 stops after the axis settings.
	 */
	public static void writeSeriesLayout(IChartSeries series, SeriesElementData serie, ChartSpaceElementData chartData, SaveContext saveContext)
	{
		if (ChartTypeCharacterizer.requiresZValues(series.getType()))
		{
			((ChartSeries) series).getZValues();
		}

		SeriesFormat format = ((ChartSeries) series).getSeriesFormat();
		FormatApplier.writeFormat(series.getFormat(), serie.getShapePropertiesProvider(), saveContext.getWriterContext().getHandler(), null, false);

		serie.getExtLstSetter().apply(format.getExtLst());

		writeSeriesName(series, serie);

		// Each save writes a new GUID wrapped in braces, so the id is not stable across saves.
		serie.setUniqueId(StringHelper.concatValues("{", Guid.newGuid(), "}"));
		serie.setLayoutId(getSeriesTypeIndex(series));

		// Type 77 gets owner index 0 and axis id 2 and writes no data element, data points, layout
		// or labels.
		if (series.getType() == 77)
		{
			serie.setOwnerIdx(0L);
			serie.addAxisId(2L);
		}
		else
		{
			DataElementData element = chartData.getChartData().getDataAdder().create();
			// The id is the data array's length minus one after creation. For example, with two
			// earlier elements the length becomes 3 and the id is 2.
			element.setDataId((long) chartData.getChartData().getData().length - 1);
			Value value = new Value();
			value.setValue(element.getDataId());
			serie.getDataIdSetter().invoke(value);
			ChartData data = ((ChartData) series.getChart().getChartData());

			if (series.getChart().getChartData().getCategories().size() > 0)
			{
				// Categories are written only when there are any; workbook-bound charts (source
				// type 2) go through ChartCategoryHelper, others through the cached category
				// writer.
				if (data.getWorkbookBinding().getSourceType() == 2)
				{
					ChartCategoryHelper.loadCategories(((ChartCategoryCollection) series.getChart().getChartData().getCategories()), element);
				}
				else
				{
					CellWriter.writeCategoryCache(((ChartCategoryCollection) series.getChart().getChartData().getCategories()), element);
				}
			}

			// Kinds are written in the order 8, 3, 0, 1, 9 on both paths. On the workbook path,
			// isSeriesCellRequired filters out the kinds a type does not need.
			if (data.getWorkbookBinding().getSourceType() == 2)
			{
				writeSeriesCells(series, 8, element, series.getChart().getChartData().getChartDataWorkbook());
				writeSeriesCells(series, 3, element, series.getChart().getChartData().getChartDataWorkbook());
				writeSeriesCells(series, 0, element, series.getChart().getChartData().getChartDataWorkbook());
				writeSeriesCells(series, 1, element, series.getChart().getChartData().getChartDataWorkbook());
				writeSeriesCells(series, 9, element, series.getChart().getChartData().getChartDataWorkbook());

			}
			else
			{
				CellWriter.writeSeriesValues(((ChartSeries) series), 8, element);
				CellWriter.writeSeriesValues(((ChartSeries) series), 3, element);
				CellWriter.writeSeriesValues(((ChartSeries) series), 0, element);
				CellWriter.writeSeriesValues(((ChartSeries) series), 1, element);
				CellWriter.writeSeriesValues(((ChartSeries) series), 9, element);

			}
			writeDataPoints(series, serie, saveContext.getWriterContext().getHandler());
			ChartSeriesExtensionBase writer = createLayoutElement(series.getType());
			if (writer != null)
			{
				writer.write(((ChartSeries) series), serie);
				serie.setHidden(format.getHidden());
				// an all-ones index means no format index is set
				if ((format.getFormatIndex() & 4294967295L) != 4294967295L)
				{
					serie.setFormatIdx(format.getFormatIndex());
				}
				LabelWriter.exportDataLabels(series.getLabels(), serie.getDataLabelsProvider(), saveContext.getWriterContext().getHandler());
			}
			else
			{
				throw new NullReferenceException("LayoutElement couldn't be empty.");
			}
		}
	}

	/**
	 * Maps series type to layout id (74→7, 75→6, 76→2, 77→4, 78→1, 79→8, 80→3, 81→5); any other
	 * type throws.
	 */
	private static int getSeriesTypeIndex(IChartSeries series)
	{
		int tempVar = 0;
		switch (series.getType())
		{
			case 74: 
				tempVar = 7;
				break;
			case 75: 
				tempVar = 6;
				break;
			case 76: 
				tempVar = 2;
				break;
			case 77: 
				tempVar = 4;
				break;
			case 78: 
				tempVar = 1;
				break;
			case 79: 
				tempVar = 8;
				break;
			case 80: 
				tempVar = 3;
				break;
			case 81: 
				tempVar = 5;
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception("Unknown series type");
		}
		return tempVar;
	}

	/**
	 * Mirrors the load dispatch. Types 74/75 export category levels, type 76 exports each group
	 * element with its position, and other types export each data point with its position.
	 */
	private static void writeDataPoints(IChartSeries series, SeriesElementData serie, PptxMediaExporter context)
	{
		if (series.getType() == 75 || series.getType() == 74)
		{
			assignDataPointLevels(series, serie, context);
		}
		else
		{

			if (series.getType() == 76)
			{
				for (int i = 0; i < (((ChartSeries) series).getGroupElements().size()); i++)
				{
					DataPointFormats.applyImportFormat(TypeCasts.cast(((ChartSeries) series).getGroupElements().get(i), SeriesGroupElement.class), serie.getDataPointProvider(), (long) i, context);
				}
			}
			else
			{
				for (int i = 0; i < series.getDataPoints().size(); i++)
				{
					DataPointFormats.applyPointFormatAt(series.getDataPoints().get_Item(i), serie.getDataPointProvider(), (long) i, context);
				}
			}
		}
	}

	/**
	 * Walks categories in order and, for each, the grouping levels from highest to lowest, sharing
	 * one running counter across all levels. Take levels 1 = A, A, B and 0 = x, y, z: (A,x) gives
	 * 0 and 1, (A,y) gives -1 and 2, (B,z) gives 3 and 4. A null level value, a repeat of the
	 * previous text at that level, or empty text after the first category gives -1.
	 */
	static void assignCategoryLevels(IChartSeries series)
	{
		ChartCategoryCollection categories = (ChartCategoryCollection) series.getChart().getChartData().getCategories();
		int level = -1;
		// Holds the last new text seen per level index, used to detect repeats.
		String[] lastText = new String[categories.getGroupingLevelCount()];
		for (int i = 0; i < categories.size(); i++)
		{
			// The inner loop stops once the category position passes the last data point, so
			// surplus categories leave no levels.
			for (int j = categories.getGroupingLevelCount() - 1; j >= 0 && i <= series.getDataPoints().size() - 1; j--)
			{
				ChartDataPointLevel dataLevel = TypeCasts.cast(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(j), ChartDataPointLevel.class);
				if (((ChartCategory) categories.get_Item(i)).getLevelValue(j) == null)
				{
					dataLevel.setCachedIndex(-1);
				}
				else
				{
					String text = ((ChartCategory) categories.get_Item(i)).getLevelValue(j).toString();
					if (i == 0)
					{
						lastText[j] = text;
						++level;
						dataLevel.setCachedIndex(level);
					}
					else
					{
						if (!StringHelper.equalsOrdinal(text, lastText[j]) && !StringHelper.isNullOrEmpty(text))
						{
							lastText[j] = text;
							++level;
							dataLevel.setCachedIndex(level);
						}
						else
						{
							dataLevel.setCachedIndex(-1);
						}
					}
				}
			}
		}
	}

	/**
	 * Must run assignCategoryLevels first; only levels left with a cached index other than -1 are
	 * exported.
	 */
	private static void assignDataPointLevels(IChartSeries series, SeriesElementData serie, PptxMediaExporter context)
	{

		assignCategoryLevels(series);

		ChartCategoryCollection categories = (ChartCategoryCollection) series.getChart().getChartData().getCategories();
		for (int i = 0; i < categories.size() && i < series.getDataPoints().size(); i++)
		{
			for (int j = categories.getGroupingLevelCount() - 1; j >= 0; j--)
			{
				ChartDataPointLevel dataLevel = TypeCasts.cast(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(j), ChartDataPointLevel.class);
				if (dataLevel.getCachedIndex() != -1)
				{
					DataPointFormats.applyLevelFormat(dataLevel, serie.getDataPointProvider(), context);
				}
			}
		}
	}

	/**
	 * Skips kinds the type does not need. It gathers each data point's cell for this kind into the
	 * workbook's cell collection, skipping points whose value is not a cell, then writes them as
	 * one numeric dimension.
	 */
	private static void writeSeriesCells(IChartSeries series, int type, DataElementData serie, IChartDataWorkbook workbook)
	{
		if (!isSeriesCellRequired(series.getType(), type))
		{
			return;
		}

		IChartCellCollection collection = workbook.getCellCollection("", true);
		Iterator iterator = series.getDataPoints().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ISingleCellChartValue cellvalue = ChartValueSerializer.getValueByIndex((IChartDataPoint) iterator.next(), type);
				if (cellvalue.getAsCell() != null)
				{
					collection.add(cellvalue.getAsCell());
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writeCellValues(collection, serie, type);
	}

	private static void writeCellValues(IChartCellCollection collection, DataElementData serie, int type)
	{
		NumericData data = (NumericData) serie.getDimFactory().create("numDim").getElement();
		Direction direction = new Direction();
		direction.setText(collection.getCellsAddress());
		data.getFormulaSetter().handle(direction);
		// Kind to dimension type: 8→4, 3→1, 0→2, 1→3, 9→6; any other kind leaves the type unset.
		switch (type)
		{
			case 8: data.setType(4); break;
			case 3: data.setType(1); break;
			case 0: data.setType(2); break;
			case 1: data.setType(3); break;
			case 9: data.setType(6); break;

		}

		NumericCache cache = data.getLevelAdder().create();
		// The point count starts at the number of cells, so skipped null cells still count. With
		// three cells whose middle one is null, points 0 and 2 are written and the count is 3.
		long lastCount = collection.getCount();
		for (int i = 0; i < collection.getCount(); i++)
		{
			ChartDataCell cell = (ChartDataCell) collection.get_Item(i);
			if (cell.getValue() == null)
			{
				continue;
			}
			NumericPoint2 point = cache.getPointAdder().create();
			point.setIndex(i);

			if (point.getIndex() + 1 > lastCount)
			{
				lastCount = (point.getIndex()) + 1;
			}
			String value = ByteBoxing.toText(cell.getValue(), CultureInfo.getInvariantCulture());
			double[] parsedValue = {0.0};
			// Text that does not parse as a number is stored as "0" rather than the raw text.
			boolean result = ValueHelper.parseNumber(value, parsedValue);
			if (result)
			{
				point.setValue(value);
			}
			else
			{
				point.setValue("0");
			}
		}

		cache.setPointCount(lastCount);

		// The format code comes from the first cell only, and only when its custom format is not
		// blank after trimming.
		if (collection.getCount() > 0)
		{
			if (!("").equals(StringHelper.trim(collection.get_Item(0).getCustomNumberFormat())))
			{
				cache.setFormatCode(convertNumberFormat(collection.get_Item(0).getCustomNumberFormat()));
			}
		}
	}

	/**
	 * First turns every comma and dot into the culture's group separator. If the original had a
	 * dot, it then swaps the last separator for the decimal separator. With group " " and decimal
	 * ",", "#,##0.00" becomes "# ##0 00" and then "# ##0,00"; with no dot, only the first step
	 * applies.
	 */
	private static String convertNumberFormat(String format)
	{
		String groupSeparator = ManagedThread.getCurrent().getCurrentCulture().getCompareInfo().getNumberGroupSeparator();
		String decimalSeparator = ManagedThread.getCurrent().getCurrentCulture().getCompareInfo().getNumberDecimalSeparator();
		// both separators become the group separator, then the last one is swapped for the decimal separator when the format has a decimal point
		String modifiedFormat = StringHelper.replace(StringHelper.replace(format, ",", groupSeparator), ".", groupSeparator);
		int pos = format.indexOf('.') == -1 ? -1 : StringHelper.lastIndexOf(modifiedFormat, groupSeparator);
		if (pos == -1)
		{
			return modifiedFormat;
		}
		return StringHelper.insert(StringHelper.remove(modifiedFormat, pos, groupSeparator.length()), pos, decimalSeparator);
	}

	/**
	 * Kinds 0 and 1 are never required. Kind 3 is required when the axis group kind is 7 or 1,
	 * kind 8 when it is 0 and the type is not 81, and kind 9 only for type 81.
	 */
	static boolean isSeriesCellRequired(int seriesType, int type)
	{
		switch (type)
		{
			case 0:
				break;

			case 1:
				break;

			case 3:
				if (ChartTypeCharacterizer.getAxisGroupKind(seriesType) == 7 || ChartTypeCharacterizer.getAxisGroupKind(seriesType) == 1)
				{
					return true;
				}
				break;

			case 8:
				if (ChartTypeCharacterizer.getAxisGroupKind(seriesType) == 0 && seriesType != 81)
				{
					return true;
				}
				break;

			case 9:
				if (seriesType == 81)
				{
					return true;
				}
				break;

			default:
				break;
		}
		return false;
	}

	private static void writeSeriesName(IChartSeries series, SeriesElementData serie)
	{
		// Workbook-bound charts (source type 2) take the name from cells; others take the stored
		// name text and formula. Either way nothing is written when the source is empty.
		boolean useUserName = !(((ChartData) series.getChart().getChartData()).getWorkbookBinding().getSourceType() == 2);
		if (useUserName)
		{
			if (StringHelper.isNullOrEmpty(((ChartSeries) series).getNameText()))
			{
				return;
			}
		}
		else
		{
			if (series.getName().getAsCells().getCount() == 0)
			{
				return;
			}
		}
		TextFormulaData textProvider = (TextFormulaData) serie.getTextProvider().resolveOwner().getAddContentDelegate().create("txData").getElement();
		Direction formula = new Direction();
		if (useUserName)
		{
			formula.setText(((ChartSeries) series).getNameFormula());
			textProvider.getSetFormulaDelegate().handle(formula);
			textProvider.setValue(((ChartSeries) series).getNameText());
		}
		else
		{
			IChartCellCollection cells = series.getName().getAsCells();
			formula.setText(series.getName().getCellsAddressInWorkbook());
			textProvider.getSetFormulaDelegate().handle(formula);
			// The cached value is the first cell's value rendered with the invariant culture.
			textProvider.setValue(ByteBoxing.toText((cells.get_Item(0)).getValue(), CultureInfo.getInvariantCulture()));
		}
	}
}
