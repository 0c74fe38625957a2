/*
 * Moves table cells and chart data between the object model and parsed document elements.
 * writeCell copies a parsed cell's text body, borders, fill, margins and text layout into a Cell.
 * readCell fills a cell element from a Cell, adding merge flags or spans. The remaining static
 * helpers load series names, point values with number formats, data-label texts and categories
 * from chart elements. Others write series values and categories back into cache elements.
 * Collections are padded up to stored point counts, and indices outside a collection are skipped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableCellData2;
import com.aspose.slides.internal.odf.TableCellProperties2;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.CatElement;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.ChartLvlData;
import com.aspose.slides.internal.odf.DataElementData;
import com.aspose.slides.internal.odf.DataLabelRangeExt;
import com.aspose.slides.internal.odf.SeriesName;
import com.aspose.slides.internal.odf.Direction;
import com.aspose.slides.internal.odf.MultiLvlStrDataElement;
import com.aspose.slides.internal.odf.MultiLvlStrRefElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumDataElement;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.NumericCache;
import com.aspose.slides.internal.odf.NumericData;
import com.aspose.slides.internal.odf.NumericPoint;
import com.aspose.slides.internal.odf.NumericPoint2;
import com.aspose.slides.internal.odf.StrData;
import com.aspose.slides.internal.odf.StrRef;
import com.aspose.slides.internal.odf.StrVal;
import com.aspose.slides.internal.odf.StringDimension;
import com.aspose.slides.internal.odf.StringLevel;
import com.aspose.slides.internal.odf.StringValue;
import com.aspose.slides.internal.odf.TextRunParser;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

class CellWriter
{
	/**
	 * A null source returns at once and leaves dst unchanged; text wrapping is set to 1 after
	 * every import.
	 */
	public static void writeCell(ICell dst, TableCellData2 src, int rowIndex, int columnIndex, int colSpan, int rowSpan, PresentationLoadState loadState)
	{
		if (src == null)
		{
			return;
		}

		Cell cell = (Cell) dst;

		CellTextProperties cellTextProperties = ((Cell)dst).getTextProperties();

		TextFrameSerializer.importTextFrame(dst.getTextFrame(), src.getTxBody(), loadState);
		dst.getTextFrame().getTextFrameFormat().setWrapText((byte) 1);

		TableCellProperties2 tcPr = src.getTcPr();

		// The property reads run inside beginUpdate/endUpdate, so the cell format's getVersion
		// keeps its pre-batch value until all borders and the fill are read.
		if (tcPr != null)
		{
			((CellFormatImpl)cell.getCellFormat()).beginUpdate();
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderLeft(), tcPr.getLnL());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderTop(), tcPr.getLnT());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderDiagonalDown(), tcPr.getLnTlToBr());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderDiagonalUp(), tcPr.getLnBlToTr());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderRight(), tcPr.getLnR());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderBottom(), tcPr.getLnB());

			FillFormatSerializer.readFillFormat(cell.getCellFormat().getFillFormat(), tcPr.getFillProperties(), loadState);

			dst.setMarginLeft(tcPr.getMarginLeft());
			dst.setMarginRight(tcPr.getMarginRight());
			dst.setMarginTop(tcPr.getMarginTop());
			dst.setMarginBottom(tcPr.getMarginBottom());

			// A stored -1 for the vertical type or anchor becomes 0.
			dst.setTextVerticalType(tcPr.getVert() == -1 ? (byte) 0 : tcPr.getVert());
			dst.setTextAnchorType(tcPr.getAnchor() == -1 ? (byte) 0 : tcPr.getAnchor());
			dst.setAnchorCenter(tcPr.getAnchorCtr());
			cellTextProperties.setHorzOverflow(tcPr.getHorzOverflow());
			cellTextProperties.setCell3D(tcPr.getCell3D());
			cellTextProperties.setCellExtLst(tcPr.getExtLst());
			((CellFormatImpl)cell.getCellFormat()).endUpdate();
		}

		// The text frame's vertical type is taken from the cell after the properties, so it
		// matches whether or not tcPr was present.
		dst.getTextFrame().getTextFrameFormat().setTextVerticalType(dst.getTextVerticalType());

		cellTextProperties.setExtLst(src.getExtLst());
	}

	public static void readCell(ICell dst, TableCellData2.Getter src, PptxMediaExporter mediaExporter)
	{
		TableCellData2 cellData = src.get();

		Cell cell = (Cell)dst;

		CellTextProperties cellTextProperties = cell.getTextProperties();

		TextFrameSerializer.exportTextFrameFromBuilder(dst.getTextFrame(), cellData.getTxBodyGetter(), mediaExporter);

		// origin is non-null only for merge slaves, whose spans are taken from the cell they are
		// merged into.
		final Cell origin = cell.isMergeSlave() ? cell.getMergeOrigin() : null;

		TableCellProperties2 tcPr = cellData.getTcPrGetter().create();

		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderLeft(), tcPr.getLnLFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderRight(), tcPr.getLnRFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderTop(), tcPr.getLnTFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderBottom(), tcPr.getLnBFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderDiagonalDown(), tcPr.getLnTlToBrFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderDiagonalUp(), tcPr.getLnBlToTrFactory());
		FillFormatSerializer.writeFillFormat(cell.getCellFormat().getFillFormat(), tcPr.getFillPropertiesFactory(), mediaExporter);

		tcPr.setMarginLeft(dst.getMarginLeft());
		tcPr.setMarginRight(dst.getMarginRight());
		tcPr.setMarginTop(dst.getMarginTop());
		tcPr.setMarginBottom(dst.getMarginBottom());

		tcPr.setVert(dst.getTextVerticalType());
		tcPr.setAnchor(dst.getTextAnchorType());
		tcPr.setAnchorCtr(dst.getAnchorCenter());
		tcPr.setHorzOverflow(cellTextProperties.getHorzOverflow());
		tcPr.getCell3DSetter().setElement(cellTextProperties.getCell3D());
		tcPr.getExtLstSetter().set(cellTextProperties.getCellExtLst());

		// A slave in another column than its origin gets hMerge, otherwise the origin's grid span,
		// and rows work the same way. A slave at row 2, col 2 of an origin at row 2, col 1 gets
		// hMerge plus the origin's row span.
		if (origin != null)
		{
			if (origin.getColumn().getIndex() != cell.getColumn().getIndex())
			{
				cellData.setHMerge(true);
			}
			else
			{
				cellData.setGridSpan(origin.getColSpan());
			}

			if (origin.getRow().getIndex() != cell.getRow().getIndex())
			{
				cellData.setVMerge(true);
			}
			else
			{
				cellData.setRowSpan(origin.getRowSpan());
			}
		}
		else
		{
			// Cells outside any merge write their own column and row spans.
			cellData.setGridSpan(dst.getColSpan());
			cellData.setRowSpan(dst.getRowSpan());
		}

		cellData.getExtLstSetter().set(cellTextProperties.getExtLst());
	}

    /**
     * indexOf returns the position in this list, which the switches use: strRef 0, v 1, numRef 2,
     * strLit 3.
     */
    private static final AttributeNameTable elementKinds = 
        new AttributeNameTable("strRef", "v", "numRef", "strLit");


	/**
	 * With no tx element nothing is set; a strRef sets the formula and appends any cached strings
	 * to nameValues in order, and a v sets a literal name.
	 */
	static void loadSeriesData(IChartSeries series, ChartElementBase s)
	{
		TextRunParser tr = s.getTx();
		if (tr != null)
		{
			switch (elementKinds.indexOf(tr.getText().getName()))
			{
				case 0: // strRef
				{
					series.getName().setDataSourceType(0);
					StrRef sr = (StrRef)(tr.getText().getElement());
					TypeCasts.cast(series, ChartSeries.class).setNameFormula(sr.getValue());
					if (sr.getStrCache() != null && sr.getStrCache().getPts() != null)
					{
						for (StrVal p : sr.getStrCache().getPts())
						{
							((ChartSeries) series).nameValues.addItem(p.getValue());
						}
					}
					break;
				}
				case 1: // v
				{
					series.getName().setDataSourceType(1);
					series.getName().setAsLiteralString((String)tr.getText().getValue());
					break;
				}
				// Any other element name, numRef and strLit included, throws.
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", tr.getText().getName(), "\""));
			}
		}
	}

	/**
	 * fieldIndex chooses the formula setter and the point-format kind passed to findPointFormat: 0
	 * uses 2, 1 uses 3, 3 uses 1, 8 uses 4 and 9 uses 6. Any other index leaves format null and
	 * returns.
	 */
	static void applyDataPointValues(IChartSeries series, NamedValue[] values, int fieldIndex)
    {
        if (values == null)
        {
            return;
        }
        NumericData  format = null;
        ChartDataPointCollection dataPoints = TypeCasts.cast(series.getDataPoints(), ChartDataPointCollection.class);	
        switch (fieldIndex)
        {
            case 0: // x values
            {
                format = ChartSeriesLayoutUtil.findPointFormat(values, 2);
                if (format != null && format.getFormula() != null)
                {
                    dataPoints.setXValuesFormula(format.getFormula().getText());
                }
                break;
            }
            case 1: // y values
            {
                format = ChartSeriesLayoutUtil.findPointFormat(values, 3);
                if (format != null && format.getFormula() != null)
                {
                    dataPoints.setYValuesFormula(format.getFormula().getText());
                }
                break;
            }
            case 3: // values
            {
                format = ChartSeriesLayoutUtil.findPointFormat(values, 1);
                if (format != null && format.getFormula() != null)
                {
                    dataPoints.setValuesFormula(format.getFormula().getText());
                }
                break;
            }
            case 8: // bubble sizes
            {
                format = ChartSeriesLayoutUtil.findPointFormat(values, 4);
                if (format != null && format.getFormula() != null)
                {
                    dataPoints.setBubbleSizesFormula(format.getFormula().getText());
                }
                break;
            }
            case 9: // categories
            {
                format = ChartSeriesLayoutUtil.findPointFormat(values, 6);
                if (format != null && format.getFormula() != null)
                {
                    ((ChartCategoryCollection)series.getChart().getChartData().getCategories()).setFormula(format.getFormula().getText());
                }
                break;
            }
        }
        if (format == null)
        {
            return;
        }
        // Exactly one level is handled: none returns, and more than one throws
        // NotImplementedException.
        if (format.getLevels().length == 0)
        {
            return;
        }
        if (format.getLevels().length > 1)
        {
            throw new NotImplementedException();
        }
        if (format.getLevels()[0].getFormatCode() != null)
        {
            switch (fieldIndex)
            {
                case 0: // x values
                {
                    series.setNumberFormatOfXValues(format.getLevels()[0].getFormatCode());
                    break;
                }
                case 1: // y values
                {
                    series.setNumberFormatOfYValues(format.getLevels()[0].getFormatCode());
                    break;
                }
                case 3: // values
                {
                    series.setNumberFormatOfValues(format.getLevels()[0].getFormatCode());
                    break;
                }
                case 8: // bubble sizes
                {
                    TypeCasts.cast(series, ChartSeries.class).setNumberFormatOfBubbleSizes(format.getLevels()[0].getFormatCode());
                    break;
                }
                case 9: // categories
                {
                    TypeCasts.cast(series, ChartSeries.class).setNumberFormatOfCategories(format.getLevels()[0].getFormatCode());
                    break;
                }
            }
        }
        // Creates data points for every index below the level's point count, read as unsigned, so
        // a sparse point list still gets a full set of points.
        for (int j = 0; j < (format.getLevels()[0].getPointCount() &0xffffffffL); j++)
        {
            series.getDataPoints().getOrCreateDataPointByIdx(j &0xFFFFFFFFL);
        }
        // Points whose index is not below the data point count are skipped. A value that parses as
        // a number, such as "3.5", is stored as the double 3.5; otherwise the raw string is kept,
        // always with an empty format code.
        for (NumericPoint2 point : format.getLevels()[0].getPoints())
        {
            if ((point.getIndex() &0xffffffffL) >= series.getDataPoints().size())
            {
                continue;
            }
            int pi = (int)point.getIndex();
            ChartDataPoint cdp = (ChartDataPoint)series.getDataPoints().get_Item(pi);
            Object value;
			double[] value1 = new double[1];
            double value2 = 0;
            boolean doublFlag = ValueHelper.parseNumber(point.getValue(), value1);
            value2 = value1[0];
            if (doublFlag)
            {
                value = value2;
            }
            else
            {
                value = point.getValue();
            }
            setDataPointValue(fieldIndex, cdp, value, StringHelper.EMPTY);
        }
    }

	/**
	 * getPointData picks which value slot of the point valueIndex refers to.
	 */
	static void setDataPointValue(int valueIndex, ChartDataPoint cdp, Object value, String formatCode)
    {
        DataPointValue dpv = SeriesDataSerializer.getPointData(cdp, valueIndex);
        dpv.setValue(value);
        dpv.setFormatCode(formatCode);
    }

	/**
	 * Without a range in the extension list nothing changes, and without a formula the cached
	 * texts are ignored.
	 */
	static void loadDataLabels(IChartSeries series, ChartElementBase s)
	{
		SeriesName range = DataLabelRangeExt.readDataLabelRange(s.getExtLst());
		if (range == null)
		{
			return;
		}
		if (range.getFormula() != null)
		{
			TypeCasts.cast(series.getLabels(),DataLabelCollection.class).setCellsAddress(range.getFormula());
			if (range.getDlblRangeCache() != null)
			{
				for (StrVal item : range.getDlblRangeCache().getPts())
				{
					//if there is no such label on the chart
					if (((item.getIdx() &0xffffffffL) + 1L &0xffffffffL) > series.getLabels().getCount())
					{
						continue;
					}
					TypeCasts.cast(series.getLabels().get_Item((int)item.getIdx()),DataLabel.class).setCustomText(item.getValue());
				}
			}
		}
	}

	static void loadCategories(IChartCategoryCollection categories, NamedValue catValue, boolean useXVal)
	{
		// Categories present before the call are never overwritten; only indices from
		// catCountBefore up are filled.
		int catCountBefore = categories.size();
		switch (elementKinds.indexOf(catValue.getName()))
		{
			case 0: // strRef
			{
				StrRef strRef = (StrRef)(catValue.getElement());
				TypeCasts.cast(categories, ChartCategoryCollection.class).setFormula(strRef.getValue());
				if (strRef.getStrCache() == null || strRef.getStrCache().getPts() == null)
				{
					return;
				}
				// The target count is the cache's point count, or with useXVal the last point's
				// index plus 1. With 2 existing and a count of 5, three empty categories are added
				// and a point at index 1 is ignored.
				int maxIdx = (int)strRef.getStrCache().getPtCount().getValue();
				if (useXVal && strRef.getStrCache().getPts().length > 0)
				{
					maxIdx =
									(int)strRef.getStrCache().getPts()[strRef.getStrCache().getPts().length - 1].
											getIdx() + 1;
				}
				for (int i = catCountBefore; i < maxIdx; i++)
				{
					TypeCasts.cast(categories, ChartCategoryCollection.class).addCategoryFromValue(null);
				}
				for (StrVal val : strRef.getStrCache().getPts())
				{
					int pi = (int)val.getIdx();
					// Null strings are skipped, and the literal _x000d_ sequence is removed from
					// the rest.
					if (pi >= catCountBefore && (val.getIdx() &0xffffffffL) < categories.size() && val.getValue() != null)
					{
						((ChartCategory) categories.get_Item(pi)).setStoredValue(StringHelper.replace(val.getValue(), "_x000d_", ""));
					}
				}
				break;
			}
			case 2: // numRef
			{
				NumRef numRef = (NumRef)(catValue.getElement());
				TypeCasts.cast(categories, ChartCategoryCollection.class).setFormula(numRef.getFormula());
				if (numRef.getNumCache() == null || numRef.getNumCache().getPts() == null)
				{
					return;
				}
				int maxIdx = (int)numRef.getNumCache().getPtCount().getValue();
				if (useXVal && numRef.getNumCache().getPts().length > 0)
				{
					maxIdx =
									(int)numRef.getNumCache().getPts()[numRef.getNumCache().getPts().length - 1].
											getIndex() + 1;
				}
				for (int i = catCountBefore; i < maxIdx; i++)
				{
					TypeCasts.cast(categories, ChartCategoryCollection.class).addCategoryFromValue(null);
				}
				for (NumericPoint pt : numRef.getNumCache().getPts())
				{
					int pi = (int)pt.getIndex();
					// Points whose value is in ChartDataWriter.errorValues are skipped; the others
					// become doubles parsed with the invariant culture.
					if ((pi >= catCountBefore) && (pt.getIndex() &0xffffffffL) < categories.size() && SystemArray2.findIndex(ChartDataWriter.errorValues, pt.getValue()) < 0)
					{
						((ChartCategory) categories.get_Item(pi)).setStoredValue(ByteBoxing.to_double(pt.getValue(),CultureInfo.getInvariantCulture()));
					}
				}
				break;
			}
			// A strLit throws, while v and unknown names match no case and leave the collection as
			// it was.
			case 3:
				throw new InvalidOperationException("strLit values can't be loaded into categories cache");
		}
	}

    /**
     * Fills only an empty collection, and returns early when the element is null or has neither
     * cache nor formula.
     */
    public static void fillCategories(ChartCategoryCollection categories, MultiLvlStrRefElement catsEl)
    {
        if (categories.size() > 0)
        {
            return;
        }
        if (catsEl == null)
        {
            return;
        }
        if (catsEl.getCache() == null && catsEl.getFormula() == null)
        {
            return;
        }
        categories.clear();
        int catCount = 0;
        int lvlCount = 0;
        if (!StringHelper.isNullOrEmpty(catsEl.getFormula()))
        {
            categories.setFormula(catsEl.getFormula());
        }
        if (catsEl.getCache() != null)
        {
            if (catsEl.getCache().getPtCount() != null)
            {
                catCount = (int)catsEl.getCache().getPtCount().getValue();
            }
            if (catsEl.getCache().getLvls() != null)
            {
                lvlCount = catsEl.getCache().getLvls().length;
            }
        }
        // With no cached count but a formula, the count spans the workbook ranges from the
        // smallest start to the largest end; spans 3..7 and 5..9 give 9 - 3 + 1 = 7.
        if (catCount == 0 && !StringHelper.isNullOrEmpty(categories.getFormula()))
        {
            ChartData chartData = TypeCasts.cast(TypeCasts.cast(categories, PresentationParent.class).getParent_Immediate().getParent_Immediate(), ChartData.class);
            ChartDataWorkbook workbook = new ChartDataWorkbook(chartData);
            List list = workbook.getRanges(categories.getFormula());
            if (list.size() == 0)
            {
                return;
            }
            int startPos = ((LabelSpan) list.get_Item(0)).getStartPos();
            int endPos = ((LabelSpan) list.get_Item(0)).getEndPos();
            for (int i = 1; i < list.size(); i++)
            {
                if (((LabelSpan) list.get_Item(i)).getStartPos() < startPos)
                {
                    startPos = ((LabelSpan) list.get_Item(i)).getStartPos();
                }
                if (((LabelSpan) list.get_Item(i)).getEndPos() > endPos)
                {
                    endPos = ((LabelSpan) list.get_Item(i)).getEndPos();
                }
            }
            catCount = endPos - startPos + 1;
        }
        // Each new category gets null values for levels 1 and up, and then the cached level values
        // are set by index, skipping indices past the count.
        for (int i = 0; i < catCount; i++)
        {
            ChartCategory cat = categories.addCategoryFromValue(null);
            for (int j = 1; j < lvlCount; j++)
            {
                cat.getDataCache().setLevelValue(j, null);
            }
        }
        for (int i = 0; i < lvlCount; i++)
        {
            for (StrVal val : catsEl.getCache().getLvls()[i].getPtArray())
            {
                if ((val.getIdx() &0xffffffffL) >= categories.size())
                {
                    continue;
                }
                ((ChartCategory) categories.get_Item((int)val.getIdx())).getDataCache().setLevelValue(i, val.getValue());
            }
        }
    }

    /**
     * Series types that do not need this field write nothing; the data type set on nd uses the
     * same field-to-kind mapping as applyDataPointValues.
     */
    static void writeSeriesValues(ChartSeries series, int fieldIndex, DataElementData seriesData)
    {
        if (!ChartSeriesLayoutUtil.isSeriesCellRequired(series.getType(), fieldIndex))
        {
            return;
        }
        NumericData nd = (NumericData)seriesData.getDimFactory().create("numDim").getElement();
        Direction dir = new Direction();
        NumericCache cache = nd.getLevelAdder().create();
        switch (fieldIndex)
        {
            case 0: // x values
            {
                nd.setType(2);
                dir.setText(TypeCasts.cast(series.getDataPoints(), ChartDataPointCollection.class).getXValuesFormula());
                // A number format is written only if it is non-blank after trimming.
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfXValues())))
                {
                    cache.setFormatCode(series.getNumberFormatOfXValues());
                }
                break;
            }
            case 1: // y values
            {
                nd.setType(3);
                dir.setText(TypeCasts.cast(series.getDataPoints(), ChartDataPointCollection.class).getYValuesFormula());
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfYValues())))
                {
                    cache.setFormatCode(series.getNumberFormatOfYValues());
                }
                break;
            }
            case 3: // values
            {
                nd.setType(1);
                dir.setText(TypeCasts.cast(series.getDataPoints(), ChartDataPointCollection.class).getValuesFormula());
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfValues())))
                {
                    cache.setFormatCode(series.getNumberFormatOfValues());
                }
                break;
            }
            case 8: // bubble sizes
            {
                nd.setType(4);
                dir.setText(TypeCasts.cast(series.getDataPoints(), ChartDataPointCollection.class).getBubbleSizesFormula());
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfBubbleSizes())))
                {
                    cache.setFormatCode(series.getNumberFormatOfBubbleSizes());
                }
                break;
            }
            case 9: // categories
            {
                nd.setType(6);
                dir.setText(((ChartCategoryCollection)series.getChart().getChartData().getCategories()).getFormula());
                if (!"".equals(StringHelper.trim(series.getNumberFormatOfCategories())))
                {
                    cache.setFormatCode(series.getNumberFormatOfCategories());
                }
                break;
            }
        }
        nd.getFormulaSetter().handle(dir);

        // One cache point is written per data point with a non-null value, indexed by position,
        // and the value is stored as text in the invariant culture.
        long ptCount = series.getDataPoints().size() &0xffffffffL;
        Object value = null;
        for (int i = 0; i < (ptCount &0xffffffffL); i++)
        {
            switch (fieldIndex)
            {
                case 0: // x values
                {
                    value = TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getXValueData().getValue();
                    break;
                }
                case 1: // y values
                {
                    value = TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getYValueData().getValue();
                    break;
                }
                case 3: // values
                {
                    value = TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getValue();
                    break;
                }
                case 8: // bubble sizes
                {
                    value = TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getAlternateValueData().getValue();
                    break;
                }
                case 9: // categories
                {
                    value = TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getFallbackValueData().getValue();
                    break;
                }
            }
            if (value != null)
            {
                NumericPoint2 point = cache.getPointAdder().create();
                point.setIndex(i &0xFFFFFFFFL);
                if (((point.getIndex() &0xffffffffL) + 1L &0xffffffffL) > (ptCount &0xffffffffL))
                {
                    ptCount = (point.getIndex() &0xffffffffL) + 1L &0xffffffffL;
                }
                point.setValue(ByteBoxing.toStringValue(value, CultureInfo.getInvariantCulture()));
            }
        }
        cache.setPointCount(ptCount);
    }

	static void writeCategories(ChartCategoryCollection categories, CatElement catEl)
	{
		String formula = categories.getFormula();
		// categories bound to cells of the loaded workbook name those cells
		if (categories.getUseCells() && categories.size() > 0
				&& FileUriConverter.findAncestor(ChartData.class, categories).getWorkbookBinding().getSourceType() == 2)
			formula = categories.buildCellsAddress();
		// The level count is read from the first category, so the collection must not be empty.
		int lvlCount = ((ChartCategory) categories.get_Item(0)).getDataCache().getLevelCount();
		// Single-level categories go out as a numRef when every non-null value is a Double and as
		// a strRef otherwise.
		if (lvlCount == 0)
		{
			boolean allDouble = true;
			String[] categoryValues = new String[categories.size()];
			for (int i = 0; i < categories.size(); i++)
			{
				categoryValues[i] = (TypeCasts.cast(categories.get_Item(i), ChartCategory.class).getEffectiveValue() != null) ? ByteBoxing.toStringValue(TypeCasts.cast(categories.get_Item(i), ChartCategory.class).getEffectiveValue(), CultureInfo.getInvariantCulture()) : null;
				// empty categories do not prevent numeric output
				allDouble &= (TypeCasts.cast(categories.get_Item(i), ChartCategory.class).getEffectiveValue() == null || TypeCasts.isInstance2(TypeCasts.cast(categories.get_Item(i), ChartCategory.class).getEffectiveValue(), Double.class));
			}
			// ptCount ends as the last written index plus 1, so values at 0, 1 and 3 give 4.
			long ptCount = 0;
			if (allDouble)
			{
				NumRef catNumValues = (NumRef)catEl.dataSourceFactory.create("numRef").getElement();
				catNumValues.setFormula(formula);
				NumDataElement catNumCache = catNumValues.getNumCacheFactory().create();
				catNumCache.setFormatCode(categories.getExtraData().getFormatCode());
				for (int i = 0; i < categories.size(); i++)
				{
					if (categoryValues[i] != null)
					{
						NumericPoint ptVal = catNumCache.getPtProvider().create();
						ptVal.setIndex(i &0xFFFFFFFFL);
						ptVal.setValue(categoryValues[i]);
						if (((ptVal.getIndex() &0xffffffffL) + 1L &0xffffffffL) > (ptCount &0xffffffffL))
						{
							ptCount = (ptVal.getIndex() &0xffffffffL) + 1L &0xffffffffL;
						}
					}
				}
				catNumCache.getPtCountProvider().create().setValue(ptCount);
			}
			else
			{
				StrRef catValues = (StrRef)catEl.dataSourceFactory.create("strRef").getElement();
				catValues.setValue(formula);
				StrData catCache = catValues.getAddStrCacheDelegate().get();
				for (int i = 0; i < categories.size(); i++)
				{
					// The string cache also skips empty strings, which the numeric cache does not
					// test for.
					if (categoryValues[i] != null && !StringHelper.isNullOrEmpty(categoryValues[i]))
					{
						StrVal ptVal = catCache.getAddPtDelegate().get();
						ptVal.setIdx(i &0xFFFFFFFFL);
						ptVal.setValue(categoryValues[i]);
						if (((ptVal.getIdx() &0xffffffffL) + 1L &0xffffffffL) > (ptCount &0xffffffffL))
						{
							ptCount = (ptVal.getIdx() &0xffffffffL) + 1L &0xffffffffL;
						}
					}
				}
				catCache.getAddPtCountDelegate().create().setValue(ptCount);
			}
			
		}
		else
		{
			// Multi-level categories store the category count as the point count and write one
			// level list per level, each holding only that level's non-null values.
			MultiLvlStrRefElement catMultiValues = (MultiLvlStrRefElement)catEl.dataSourceFactory.create("multiLvlStrRef").getElement();
			catMultiValues.setFormula(formula);
			MultiLvlStrDataElement p = catMultiValues.getCacheProvider().create();
			p.getPtCountProvider().create().setValue(categories.size() &0xffffffffL);
			for (int i = 0; i < lvlCount; i++)
			{
				ChartLvlData lvlCache = p.getLvlProvider().create();
				for (int j = 0; j < categories.size(); j++)
				{
					Object catVal = ((ChartCategory) categories.get_Item(j)).getDataCache().getLevelValue(i);
					if (catVal != null)
					{
						StrVal ptVal = lvlCache.getAddPtDelegate().get();
						ptVal.setIdx(j &0xFFFFFFFFL);
						ptVal.setValue(ByteBoxing.toStringValue(catVal, CultureInfo.getInvariantCulture()));
					}
				}
			}
		}
	}

	static void writeCategoryCache(ChartCategoryCollection categories, DataElementData seriesData)
	{
		StringDimension catElement = (StringDimension)seriesData.getDimFactory().create("strDim").getElement();
		writeStringCategoryCache(categories, catElement);
	}

    /**
     * Writes the cached categories into a string dimension of type 1 carrying the collection's
     * formula.
     */
    static void writeStringCategoryCache(ChartCategoryCollection categories, StringDimension catElement)
    {
        catElement.setType(1);
        Direction dir = new Direction();
        dir.setText(categories.getFormula());
        catElement.getSetFormula().handle(dir);
        int lvlCount = ((ChartCategory) categories.get_Item(0)).getDataCache().getLevelCount();
        // A single level writes stored values, not the effective values used by writeCategories,
        // and its point count is the full size even when some values are null.
        if (lvlCount == 0)
        {
                StringLevel catCache = catElement.getAddLevel().create();
                catCache.setPtCount(categories.size() &0xffffffffL);
                for (int i = 0; i < categories.size(); i++)
                {
                    Object catVal = ((ChartCategory) categories.get_Item(i)).getStoredValue();
                    if (catVal != null)
                    {
                        StringValue ptVal = catCache.getAddPoint().create();
                        ptVal.setIdx(i &0xFFFFFFFFL);
                        ptVal.setVal(ByteBoxing.toStringValue(catVal, CultureInfo.getInvariantCulture()));
                    }
                }
        }
        else
        {
            for (int i = 0; i < lvlCount; i++)
            {
                StringLevel lvlCache = catElement.getAddLevel().create();
                lvlCache.setPtCount(categories.size() &0xffffffffL);
                for (int j = 0; j < categories.size(); j++)
                {
                    Object catVal = ((ChartCategory) categories.get_Item(j)).getDataCache().getLevelValue(i);
                    if (catVal != null)
                    {
                        StringValue ptVal = lvlCache.getAddPoint().create();
                        ptVal.setIdx(j &0xFFFFFFFFL);
                        ptVal.setVal(ByteBoxing.toStringValue(catVal, CultureInfo.getInvariantCulture()));
                    }
                }
            }
        }
    }
}
