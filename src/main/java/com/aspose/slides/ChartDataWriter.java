/*
 * Fills a chart's embedded workbook with cell values taken from parsed chart XML, and writes a
 * chart's current series and category data into the workbook cells its formulas name. While a
 * presentation loads, embedWorkbook or embedWorkbookFromLayout either adopts the first packaged
 * workbook part found among the load relationships or builds a new ChartDataWorkbook. A new
 * workbook is filled either from the chart space's data elements and series names, or from the
 * plot area's series references and their cached points. Each reference formula is resolved by
 * workbook.getRanges into LabelSpan ranges, and cached points are laid onto the cells of those
 * ranges in order, matched by point index. writeSeriesData pushes series, label and category
 * values into cells, and refreshChartData saves the workbook with the sorted, deduplicated formula
 * list built by collectReferencedRanges.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.odf.ChartElementBase;
import com.aspose.slides.internal.odf.DataElementData;
import com.aspose.slides.internal.odf.NumericData;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.StringDimension;
import com.aspose.slides.internal.odf.TextContentData;
import com.aspose.slides.internal.odf.TextFormulaData;
import com.aspose.slides.internal.odf.TextRunParser;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Static helpers only; the sole shared state is two constant tables, errorValues and elementNames.
 */
class ChartDataWriter {
    
    /**
     * Spreadsheet error literals that a cached numeric point may hold in place of a number;
     * findNumberPointByIndex treats a point whose value is in this list as absent, so no cell is
     * written for it.
     */
    final static String[] errorValues = new String[]{ "#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", "#NUM!", "#REF!", "#N/A", "#GETTING_DATA" };

    /**
     * Attaches workbook data to the chart's ChartData during load. Nothing happens when the data
     * source type is 1. Otherwise the first relationship of the package type, if any, supplies the
     * workbook bytes; without one a new workbook is generated from chartSpace.
     */
    public static void embedWorkbook(IChart chart, PresentationLoadState loadState, com.aspose.slides.internal.odf.ChartSpaceElementData chartSpace)
    {
        // Stays null when the load state carries no relationships, which sends control to the
        // generate branch below.
        Relationship[] relationships = null;
        if (loadState.getRelationships() != null)
        {
            relationships = loadState.getRelationships().getByType(com.aspose.slides.internal.opc.PackagePart.packageRelationshipType);
        }
        ChartData chartData = (ChartData)chart.getChartData();
        if(chart.getChartData().getDataSourceType() != 1) 
        {
            if(relationships != null && relationships.length > 0)
            { //exist embed data
                // Only the first matching relationship is used: its part data becomes the embedded
                // workbook stream, and the part is flagged as loaded.
                chartData.getEmbeddedWorkbook().setStream(new MemoryStream(relationships[0].getTargetPart().getData()));
                relationships[0].getTargetPart().setLoaded(true);

                // The workbook type follows the part name's extension: ".xlsm" gives 1, ".xlsb"
                // gives 4, and any other extension gives 0. String.equals is case-sensitive, so
                // ".XLSM" also falls to 0.
                String extension = Path.getExtension(relationships[0].getTargetPart().getPartName());
                if(".xlsm".equals(extension))
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(1);
                }
                else if(".xlsb".equals(extension))
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(4);
                }
                else
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(0);
                }
            }
            else
            {
                //generate
                ChartDataWorkbook workbook = new ChartDataWorkbook(((ChartData)chart.getChartData()));
                // Cells are filled first; only then is the embedded workbook's stream reset and
                // its bytes handed to workbook.setData. This branch runs only when no packaged
                // workbook part was found.
                fillWorkbook(workbook, chartSpace);                
                chartData.getEmbeddedWorkbook().setStream(new MemoryStream());
                workbook.setData(chartData.getEmbeddedWorkbook().getBytes());
            }
        }
    }

    /**
     * Same flow as embedWorkbook, except that a generated workbook is filled by writeDataSources
     * from the plot area's series references and cached points, not from chart space data
     * elements.
     */
    public static void embedWorkbookFromLayout(IChart chart, PresentationLoadState loadState, com.aspose.slides.internal.odf.PlotAreaElementData layout)
    {
        Relationship[] relationships = null;
        if (loadState.getRelationships() != null)
        {
            relationships = loadState.getRelationships().getByType(com.aspose.slides.internal.opc.PackagePart.packageRelationshipType);
        }
        ChartData chartData = (ChartData)chart.getChartData();
        if(chart.getChartData().getDataSourceType() != 1)
        {
            if(relationships != null && relationships.length > 0)
            { //exist embed data
                chartData.getEmbeddedWorkbook().setStream(new MemoryStream(relationships[0].getTargetPart().getData()));
                relationships[0].getTargetPart().setLoaded(true);

                String extension = Path.getExtension(relationships[0].getTargetPart().getPartName());
                if(".xlsm".equals(extension))
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(1);
                }
                else if(".xlsb".equals(extension))
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(4);
                }
                else
                {
                    chartData.getEmbeddedWorkbook().setWorkbookType(0);
                }
            }
            else
            {
                //generate
                ChartDataWorkbook workbook = new ChartDataWorkbook(((ChartData)chart.getChartData()));
                // Fills cells from each series' cached reference values before the embedded stream
                // is reset and its bytes passed to setData.
                writeDataSources(workbook, layout);
                chartData.getEmbeddedWorkbook().setStream(new MemoryStream());
                workbook.setData(chartData.getEmbeddedWorkbook().getBytes());
            }
        }
    }

    /**
     * Saves the embedded workbook into packet together with every non-empty formula the chart's
     * series, labels and categories refer to. A null packet makes the call a no-op. Both the load
     * context and the save receive InterruptionToken.getNone().
     */
    public static void refreshChartData(IChart chart, MemoryStream packet)
    {
        if (packet != null)
        {
            PresentationLoadContext context = new PresentationLoadContext(chart.getPresentation(), InterruptionToken.getNone());
            // Sorted and free of repeats; see collectReferencedRanges.
            List<String> references = collectReferencedRanges(((ChartData)chart.getChartData()));
            ((ChartData)chart.getChartData()).getEmbeddedWorkbook().save(packet, references, context, InterruptionToken.getNone());
        }
    }
    
    /**
     * Writes every dimension of every data element, then each series name. A NumericData dimension
     * goes to writeCategoryValues and a StringDimension to writeNumericValues; a dimension holding
     * any other element type is ignored.
     */
    private static void fillWorkbook(ChartDataWorkbook workbook, com.aspose.slides.internal.odf.ChartSpaceElementData chartSpace)
    {
        for(DataElementData dataElement : chartSpace.getChartData().getData())
        {
            for(com.aspose.slides.internal.odf.NamedValue namedValue : dataElement.getDimensions())
            {
                // Two separate type tests rather than else-if; each dimension is handed to the
                // writer that matches its element class.
                if(TypeCasts.isInstance2(namedValue.getElement(), NumericData.class))
                {
                    writeCategoryValues(dataElement, workbook, TypeCasts.cast(namedValue.getElement(), NumericData.class));
                }
                if(TypeCasts.isInstance2(namedValue.getElement(), StringDimension.class))
                {
                    writeNumericValues(dataElement, workbook, TypeCasts.cast(namedValue.getElement(), StringDimension.class));
                }
            }
        }
        // Series names are written after all dimension values, so a name cell that overlaps a
        // value range ends up holding the name.
        SeriesElementData[] seriesElements = chartSpace.getChart().getPlotArea().getPlotRegion().getSeries();
        for (SeriesElementData seriesElement : seriesElements)
        {
            //replace series names
            writeSeriesName(seriesElement, workbook);
        }
    }

    /**
     * Builds an absolute single-row Sheet1 reference for a NumericData dimension whose formula
     * resolves to nothing. The row is the data element's id plus one, the columns start at 1, and
     * the width is the last point's index plus one. Returns an empty string when there are no
     * levels or the first level has no points.
     */
    private static String buildCategoryRange(DataElementData dataElement, NumericData numericData, ChartDataWorkbook workbook)
    {
        if(numericData.getLevels().length == 0)
        {
            return "";
        }
        if(numericData.getLevels()[0].getPoints().length == 0)
        {
            return "";
        }        
        com.aspose.slides.internal.odf.NumericPoint2[] points = numericData.getLevels()[0].getPoints();
        // Example: data id 2 gives row index 3.
        int rowIdx = (int)(dataElement.getDataId()) + 1; //add caption
        int colIdx = 1;
        // The width comes from the last point's index, not the point count, so points at indexes
        // 0, 1 and 4 give a width of 5 and an end column of colIdx + count - 1 = 5.
        int count = (int)points[points.length - 1].getIndex() + 1;
        if(count == 1)
        {
            //one point
            String cellName0 = WorksheetCells.toCellName(colIdx, rowIdx);
            String cellNameR = StringHelper.toUpper(cellName0);
            // The digit test reads cellName0 while inserting into cellNameR; for letter-and-digit
            // cell names upper-casing keeps positions unchanged, and the break stops after the
            // first insert, so the grown string is not rescanned.
            for(int i = 0; i < cellNameR.length(); i++)
            {
                if(CharClass.isDigit(cellName0.charAt(i)))
                {
                    cellNameR = StringHelper.insert2(cellNameR, i, "$");
                    break;
                }
            }
            return StringHelper.format("Sheet1!{0}", StringHelper.insert2(cellNameR, 0, "$"));
        }
        else
        {
            // Column 1 is passed directly; it equals colIdx.
            String cellName0 = WorksheetCells.toCellName(1, rowIdx);
            String cellNameR = StringHelper.toUpper(cellName0);
            for(int i = 0; i < cellNameR.length(); i++)
            {
                if(CharClass.isDigit(cellName0.charAt(i)))
                {
                    cellNameR = StringHelper.insert2(cellNameR, i, "$");
                    break;
                }
            }
            // The end cell gets the same "$" treatment as the start, and the result has the form
            // "Sheet1!{start}:{end}".
            String cellName1 = WorksheetCells.toCellName(colIdx + count - 1, rowIdx);
            String cellNameC = StringHelper.toUpper(cellName1);
            for(int i = 0; i < cellNameC.length(); i++)
            {
                if(CharClass.isDigit(cellName1.charAt(i)))
                {
                    cellNameC = StringHelper.insert2(cellNameC, i, "$");
                    break;
                }
            }
            return StringHelper.format("Sheet1!{0}:{1}", StringHelper.insert2(cellNameR, 0, "$"), StringHelper.insert2(cellNameC, 0, "$"));
        }
    }
    /**
     * Counterpart of buildCategoryRange for a StringDimension. The row index is fixed at 0 instead
     * of being derived from the data element, the columns start at 1, and the width is the last
     * point's idx plus one. Returns an empty string when there are no levels or the first level
     * has no points.
     */
    private static String buildValueRange(DataElementData dataElement, StringDimension stringDimension, ChartDataWorkbook workbook)
    {
        if(stringDimension.getLevels().length == 0)
        {
            return "";
        }
        if(stringDimension.getLevels()[0].getPoints().length == 0)
        {
            return "";
        }
        com.aspose.slides.internal.odf.StringValue[] points = stringDimension.getLevels()[0].getPoints();
        int rowIdx = 0;
        int colIdx = 1;
        int count = (int)points[points.length - 1].getIdx() + 1;
        if(count == 1)
        {
            //one point
            String cellName0 = WorksheetCells.toCellName(1, rowIdx);
            String cellNameR = StringHelper.toUpper(cellName0);
            for(int i = 0; i < cellNameR.length(); i++)
            {
                if(CharClass.isDigit(cellName0.charAt(i)))
                {
                    cellNameR = StringHelper.insert2(cellNameR, i, "$");
                    break;
                }
            }
            return StringHelper.format("Sheet1!{0}", StringHelper.insert2(cellNameR, 0, "$"));
        }
        else
        {
            String cellName0 = WorksheetCells.toCellName(colIdx, rowIdx);
            String cellNameR = StringHelper.toUpper(cellName0);
            for(int i = 0; i < cellNameR.length(); i++)
            {
                if(CharClass.isDigit(cellName0.charAt(i)))
                {
                    cellNameR = StringHelper.insert2(cellNameR, i, "$");
                    break;
                }
            }
            String cellName1 = WorksheetCells.toCellName(colIdx + count - 1, rowIdx);
            String cellNameC = StringHelper.toUpper(cellName1);
            for(int i = 0; i < cellNameC.length(); i++)
            {
                if(CharClass.isDigit(cellName1.charAt(i)))
                {
                    cellNameC = StringHelper.insert2(cellNameC, i, "$");
                    break;
                }
            }
            return StringHelper.format("Sheet1!{0}:{1}", StringHelper.insert2(cellNameR, 0, "$"), StringHelper.insert2(cellNameC, 0, "$"));
        }
    }

    /**
     * Writes a series' text into a workbook cell. A series without text is skipped. Only "txData"
     * content is handled; any other content name throws. The value goes into the start cell of the
     * first range the formula resolves to.
     */
    private static void writeSeriesName(SeriesElementData seriesElement, ChartDataWorkbook workbook)
    {
        TextContentData textContent = seriesElement.getText();
        if(textContent == null)
        {
            return;
        }

        String reference = "";
        if("txData".equals(textContent.getContent().getName()))
        {
            List<LabelSpan> currSpans = workbook.getRanges(TypeCasts.cast(textContent.getContent().getElement(), TextFormulaData.class).getFormula().getText());
            // When the formula resolves to nothing, a fallback one-cell reference at column 0, row
            // data id plus one, is built on Sheet1 and resolved instead. For example, data id 0
            // gives row index 1.
            if(currSpans.size() == 0)
            {
                String cellName0 = WorksheetCells.toCellName(0, (int)seriesElement.getDataId().getValue() + 1);
                String cellNameR = StringHelper.toUpper(cellName0);
                for(int i = 0; i < cellNameR.length(); i++)
                {
                    if(CharClass.isDigit(cellName0.charAt(i)))
                    {
                        cellNameR = StringHelper.insert2(cellNameR, i, "$");
                        break;
                    }
                }                    
                reference = StringHelper.format("Sheet1!{0}", StringHelper.insert2(cellNameR, 0, "$"));
                currSpans = workbook.getRanges(reference);
            }
            // Only the first span's start cell is written, even when the formula covers more
            // cells.
            ChartDataCell cell = workbook.getWorksheet(currSpans.get_Item(0).getLabel()).getCells().getCell(currSpans.get_Item(0).getStartPos(), currSpans.get_Item(0).getStartIndex());
            cell.setValue(TypeCasts.cast(textContent.getContent().getElement(), TextFormulaData.class).getValue());
        }
        else
        {
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"", textContent.getContent().getName(), "\""));
        }
    }
    /**
     * Writes a NumericData dimension's points into the cells of its formula range. If the formula
     * resolves to no ranges, the Sheet1 range from buildCategoryRange is stored in the formula and
     * resolved again.
     */
    private static void writeCategoryValues(DataElementData dataElement, ChartDataWorkbook workbook, NumericData numericData)
    {
        if(numericData == null)
        {
            return;
        }
        if(numericData.getFormula() == null)
        {
            // Ensures getFormula below returns an element whose text can be read and replaced.
            numericData.getFormulaAdder().create().setText(StringHelper.EMPTY);
        }
        List<LabelSpan> currSpans = workbook.getRanges(numericData.getFormula().getText());
        if(currSpans.size() == 0)
        {
            // The built range is written into the formula itself, so the dimension afterwards
            // refers to the cells filled below.
            numericData.getFormula().setText(buildCategoryRange(dataElement, numericData, workbook));
            currSpans = workbook.getRanges(numericData.getFormula().getText());
        }
        // idx counts cells visited across all ranges in order and advances whether or not a point
        // exists. The k-th cell therefore receives the point whose index is k; cells past the
        // point count, or without a matching point, keep their content.
        int idx = 0;
        long ptCount = numericData.getLevels()[0].getPointCount();
        com.aspose.slides.internal.odf.NumericPoint2[] points = numericData.getLevels()[0].getPoints();
        Iterator iterator = currSpans.iterator();
        try
        {
            while(iterator.hasNext())
            {
                LabelSpan cRage = (LabelSpan)iterator.next();
                ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                // startPos varies in the outer loop and startIndex in the inner one. A span over
                // positions 4..5 and indexes 1..3 fills (4,1), (4,2), (4,3), (5,1), (5,2), (5,3)
                // with idx 0 through 5.
                for(int i = cRage.getStartPos(); i <= cRage.getEndPos(); i++)
                {
                    for(int j = cRage.getStartIndex(); j <= cRage.getEndIndex(); j++)
                    {
                        // the point count is an unsigned 32-bit value
                        if(idx < (ptCount & 0xffffffffL))
                        {
                            com.aspose.slides.internal.odf.NumericPoint2 currentPoint = findNumericPointByIndex(points, idx);
                            if(currentPoint != null)
                            {
                                ChartDataCell cell = currSheet.getCells().getCell(i, j);
                                // With the invariant culture, "2.5" parses as 2.5 whatever the
                                // default locale is.
                                cell.setValue(DoubleHelper.parse(currentPoint.getValue(), CultureInfo.getInvariantCulture()));
                            }
                        }
                        idx++;
                    }
                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable. Doing this in finally means it
            // also runs when a lookup or parse throws.
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    /**
     * Writes a StringDimension's text points into cells. Formula creation and the empty-range
     * fallback mirror writeCategoryValues, using buildValueRange instead. With several levels,
     * each step along a range writes one value per level; with one level, points are written cell
     * by cell up to the level's point count.
     */
    private static void writeNumericValues(DataElementData dataElement, ChartDataWorkbook workbook, StringDimension stringDimension)
    {
        if(stringDimension == null)
        {
            return;
        }
        // A formula is created only when at least one level exists.
        if(stringDimension.getFormula() == null && stringDimension.getLevels().length > 0)
        {
            stringDimension.getAddFormula().create();
            stringDimension.getFormula().setText(StringHelper.EMPTY);
        }
        List<LabelSpan> currSpans = workbook.getRanges(stringDimension.getFormula().getText());
        if(currSpans.size() == 0)
        {
            stringDimension.getFormula().setText(buildValueRange(dataElement, stringDimension, workbook));
            currSpans = workbook.getRanges(stringDimension.getFormula().getText());
        }
        int idx = 0;
        // The points of every level are gathered first, so each step along the range can read the
        // same index from every level.
        if(stringDimension.getLevels().length > 1)
        {
            com.aspose.slides.internal.odf.StringLevel[] dimensionLevels = stringDimension.getLevels();
            com.aspose.slides.internal.odf.StringValue[][] dimensionPoints = new com.aspose.slides.internal.odf.StringValue[dimensionLevels.length][];
            for(int i = 0; i < dimensionPoints.length; i++)
            {
                dimensionPoints[i] = dimensionLevels[i].getPoints();
            }
            Iterator iterator = currSpans.iterator();
            try
            {
                while(iterator.hasNext())
                {
                    LabelSpan cRage = (LabelSpan)iterator.next();
                    ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                    // A range counts as vertical when its length equals the level count. Vertical
                    // ranges walk positions and place level j at index endIndex - j; other ranges
                    // walk indexes and place level j at position endPos - j. With 2 levels and
                    // endIndex 3, level 0 lands at index 3 and level 1 at index 2.
                    boolean vertical = cRage.getLength() == dimensionLevels.length;
                    int start = vertical ? cRage.getStartPos() : cRage.getStartIndex();
                    int end = vertical ? cRage.getEndPos() : cRage.getEndIndex();
                    for(int i = start; i <= end; i++)
                    {
                        for(int j = 0; j < dimensionPoints.length; j++)
                        {
                            com.aspose.slides.internal.odf.StringValue currentPoint = findStringValueByIndex(dimensionPoints[j], idx);
                            if(currentPoint != null)
                            {
                                ChartDataCell cell = vertical ? currSheet.getCells().getCell(i, cRage.getEndIndex() - j) :  currSheet.getCells().getCell(cRage.getEndPos() - j, i);
                                cell.setValue(currentPoint.getVal());
                            }
                        }
                        // idx advances once per step along the range, not once per cell, because
                        // all levels at one step share a point index. This branch has no
                        // point-count limit; a missing point simply leaves its cell untouched.
                        idx++;
                    }
                }
            }
            finally
            {
                if(TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        else
        {
            // Single level: same traversal and unsigned point-count limit as writeCategoryValues,
            // but values are stored as text without parsing.
            com.aspose.slides.internal.odf.StringValue[] points = stringDimension.getLevels()[0].getPoints();
            long ptCount = stringDimension.getLevels()[0].getPtCount();
            Iterator iterator = currSpans.iterator();
            try
            {
                while(iterator.hasNext())
                {
                    LabelSpan cRage = (LabelSpan)iterator.next();
                    ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                    for(int i = cRage.getStartPos(); i <= cRage.getEndPos(); i++)
                    {
                        for(int j = cRage.getStartIndex(); j <= cRage.getEndIndex(); j++)
                        {
                            if(idx < (ptCount & 0xffffffffL))
                            {
                                com.aspose.slides.internal.odf.StringValue currentPoint = findStringValueByIndex(points, idx);
                                if(currentPoint != null)
                                {
                                    ChartDataCell cell = currSheet.getCells().getCell(i, j);
                                    cell.setValue(currentPoint.getVal());
                                }
                            }
                            idx++;
                        }
                    }
                }
            }
            finally
            {
                if(TypeCasts.isInstance(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
    }

    /**
     * Linear scan for the first point whose idx, read as unsigned 32-bit, equals idx; returns null
     * when none matches. The points need not be sorted.
     */
    private static com.aspose.slides.internal.odf.StringValue findStringValueByIndex(com.aspose.slides.internal.odf.StringValue[] points, int idx)
    {
        for(com.aspose.slides.internal.odf.StringValue point : points)
        {
            if((point.getIdx() & 0xffffffffL) == idx)
            {
                return point;
            }
        }
        return null;
    }

    /**
     * Same scan over numeric points; a null result makes the caller leave the cell untouched.
     */
    private static com.aspose.slides.internal.odf.NumericPoint2 findNumericPointByIndex(com.aspose.slides.internal.odf.NumericPoint2[] points, int idx)
    {
        for(com.aspose.slides.internal.odf.NumericPoint2 point : points)
        {
            if((point.getIndex() & 0xffffffffL) == idx)
            {
                return point;
            }
        }
        return null;
    }

    /**
     * Writes the chart's current series and category data into the workbook cells named by their
     * formulas. For each series the name, each data-point value kind and the label values are
     * written. A data-point kind is written only when the points' data source type for values is 0
     * and that kind's formula is non-empty, and only for the first min(cell count, point count)
     * points. Primary categories follow; secondary categories are bound to their cells.
     */
    static void writeSeriesData(ChartDataWorkbook workbook, IChartData chartData)
    {
        Iterator iterator = chartData.getSeries().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ChartSeries series = (ChartSeries)iterator.next();
                ChartDataPointCollection points = (ChartDataPointCollection)series.getDataPoints();

                // Name cells are written only when both the chart data and the series name have
                // data source type 0 and a name formula exists.
                if (series.getChartData().getDataSourceType() == 0)
                {
                    if (series.getName().getDataSourceType() == 0)
                    {
                        if (!StringHelper.isNullOrEmpty(series.getNameFormula()))
                        {
                            IChartCellCollection cells = workbook.getCellCollection(series.getNameFormula(), false);
                            if (cells.getCount() > 0)
                            {
                                // When the name formula covers exactly as many cells as nameValues
                                // holds, each cell gets its own part; otherwise only the first
                                // cell gets the whole name text. Two cells and two values write
                                // both; three cells and two values write the name text into cell 0
                                // only.
                                if (cells.getCount() == series.nameValues.size())
                                {
                                    for (int i = 0; i < cells.getCount(); i++)
                                    {
                                        cells.get_Item(i).setValue(series.nameValues.get_Item(i));
                                    }
                                }
                                else
                                {
                                    cells.get_Item(0).setValue(series.getNameText());
                                }
                            }
                        }
                    }
                }
                if(series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getXValuesFormula()))
                {
                    IChartCellCollection xCollection = workbook.getCellCollection(points.getXValuesFormula(), false);
                    // Only as many cells as both sides have are written: 10 cells and 7 points
                    // fill cells 0..6, while 5 cells and 7 points fill cells 0..4.
                    int min = SystemMath.min(xCollection.getCount(), series.getDataPoints().size());
                    for(int i = 0; i < min; i++)
                    {
                        xCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getXValueData().getValue());
                    }
                }
                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getYValuesFormula()))
                {
                    IChartCellCollection yCollection = workbook.getCellCollection(points.getYValuesFormula(), false);
                    int min = SystemMath.min(yCollection.getCount(), series.getDataPoints().size());
                    for(int i = 0; i < min; i++)
                    {
                        yCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getYValueData().getValue());
                    } 
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getBubbleSizesFormula()))
                {
                    IChartCellCollection sizeCollection = workbook.getCellCollection(points.getBubbleSizesFormula(), false);
                    int min = SystemMath.min(sizeCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        sizeCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getBubbleSizeData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getValuesFormula()))
                {
                    IChartCellCollection vCollection = workbook.getCellCollection(points.getValuesFormula(), false);
                    int min = SystemMath.min(vCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        vCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getSizeValuesFormula()))
                {
                    IChartCellCollection lCollection = workbook.getCellCollection(points.getSizeValuesFormula(), false);
                    int min = SystemMath.min(lCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        lCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getSizeValueData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getColorValuesFormula()))
                {
                    IChartCellCollection cCollection = workbook.getCellCollection(points.getColorValuesFormula(), false);
                    int min = SystemMath.min(cCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        cCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getColorValueData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getExtraValuesFormula()))
                {
                    // This is the only value kind resolved with true as the second argument to
                    // getCellCollection.
                    IChartCellCollection cCollection = workbook.getCellCollection(points.getExtraValuesFormula(), true);
                    int min = SystemMath.min(cCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        cCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getExtraValueData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getCustomValuesFormula()))
                {
                    IChartCellCollection cCollection = workbook.getCellCollection(points.getCustomValuesFormula(), false);
                    int min = SystemMath.min(cCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        cCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getCustomValueData().getValue());
                    }
                }

                if (series.getDataPoints().getDataSourceTypeForValues() == 0 && !StringHelper.isNullOrEmpty(points.getAlternateValuesFormula()))
                {
                    IChartCellCollection cCollection = workbook.getCellCollection(points.getAlternateValuesFormula(), false);
                    int min = SystemMath.min(cCollection.getCount(), series.getDataPoints().size());
                    for (int i = 0; i < min; i++)
                    {
                        cCollection.get_Item(i).setValue(TypeCasts.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class).getAlternateValueData().getValue());
                    }
                }

                // Label values taken from cells are written back to the label cell range, bounded
                // by min(resolved cells, label count). Unlike the value kinds, this does not
                // depend on a data source type.
                if(!StringHelper.isNullOrEmpty(TypeCasts.cast(series.getLabels(), DataLabelCollection.class).getCellsAddress()))
                {
                    List<ChartDataCell> cells = workbook.resolveCells(TypeCasts.cast(series.getLabels(), DataLabelCollection.class).getCellsAddress());
                    int min2 = series.getLabels().getCount();
                    int min = SystemMath.min(cells.size(), min2);
                    for(int i = 0; i < min; i++)
                    {
                        cells.get_Item(i).setValue(series.getLabels().get_Item(i).getValueFromCell().getValue());
                    }
                }
            }
        }
        finally
        {
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Categories are written only when a non-empty collection exists.
        if(chartData.getCategories() != null && chartData.getCategories().size() > 0)
        {
            IChartCategoryCollection catCollection = chartData.getCategories();
            String formula = ((ChartCategoryCollection)catCollection).getFormula();
            int levelCount = catCollection.getGroupingLevelCount();
            IChartCellCollection cells = workbook.getCellCollection(formula, true);
            // Multi-level categories fill cells in one flat run: for each category, levels go from
            // the highest down to 0. With 3 categories and 2 levels, h runs 0..5, and category 0
            // writes level 1 into cell 0 and level 0 into cell 1. No min bound is applied, so the
            // collection must hold at least categories × levels cells.
            if(levelCount > 1)
            {
                int h = 0;
                for(int i = 0; i < chartData.getCategories().size(); i++)
                {
                    for(int j = levelCount - 1; j >= 0; j--)
                    {
                        ChartCategory cat = TypeCasts.cast(chartData.getCategories().get_Item(i), ChartCategory.class);
                        IChartCell cell = cells.get_Item(h);
                        cell.setValue(cat.getDataCache().getLevelValue(j));
                        h++;
                    }
                }
            }
            else
            {
                // Single level: stored values are written, bounded by the smaller of the two
                // counts.
                int min = SystemMath.min(cells.getCount(), chartData.getCategories().size());
                for(int i = 0; i < min; i++)
                {
                    cells.get_Item(i).setValue(TypeCasts.cast(chartData.getCategories().get_Item(i), ChartCategory.class).getStoredValue());
                }
            }
        }
        if(chartData.getSecondaryCategories() != null && chartData.getSecondaryCategories().size() > 0)
        {
            // Secondary categories are handled only when they use cells. The grouping branch
            // assigns cells to grouping items, level 0 first, with h running across all
            // categories; it does not write values. Its threshold is levelCount > 0, where primary
            // categories use > 1.
            if(chartData.getSecondaryCategories().getUseCells())
            {
                String formula = ((ChartCategoryCollection)chartData.getSecondaryCategories()).getFormula();
                int levelCount = chartData.getSecondaryCategories().getGroupingLevelCount();
                IChartCellCollection cells = workbook.getCellCollection(formula, true);
                if(levelCount > 0)
                {
                    int h = 0;
                    for(int i = 0; i < chartData.getSecondaryCategories().size(); i++)
                    {
                        for(int j = 0; j < levelCount; j++)
                        {
                            chartData.getSecondaryCategories().get_Item(i).getGroupingLevels().setGroupingItem(j, cells.get_Item(h));
                            h++;
                        }
                    }
                }
                else
                {
                    // Each stored value is written into its cell, and the category is then bound
                    // to that same cell through setAsCell.
                    int min = SystemMath.min(cells.getCount(), chartData.getSecondaryCategories().size());
                    for(int i = 0; i < min; i++)
                    {
                        cells.get_Item(i).setValue(TypeCasts.cast(chartData.getSecondaryCategories().get_Item(i), ChartCategory.class).getStoredValue());
                        chartData.getSecondaryCategories().get_Item(i).setAsCell(cells.get_Item(i));
                    }
                }
            }
        }
    }

    /**
     * Walks every chart item of the plot area. Each item's element is taken as a ChildElementSet,
     * and its children are passed to writeSeriesGroups as series elements.
     */
    static void writeDataSources(ChartDataWorkbook workbook, com.aspose.slides.internal.odf.PlotAreaElementData layout)
    {
        com.aspose.slides.internal.odf.NamedValue[] chartContainers = layout.getChartItems();
        for(com.aspose.slides.internal.odf.NamedValue container : chartContainers)
        {
            writeSeriesGroups(((com.aspose.slides.internal.odf.ChildElementSet)container.getElement()).getChildren(), workbook);
        }
    }
    /**
     * For each series element, this writes the name, category, x value, value, y value and bubble size
     * references, then the error bar values.
     */
    private static void writeSeriesGroups(ChartElementBase[] currentArray, ChartDataWorkbook workbook)
    {
        for (ChartElementBase element : currentArray)
        {
            writeTextRef(element.getTx(), workbook);
            writeCategoryRef(element.getCat(), workbook);
            writeCategoryRef(element.getXVal(), workbook);
            writeValueRef(element.getVal(), workbook);
            writeValueRef(element.getBubbleSize(), workbook);
            writeValueRef(element.getYVal(), workbook);

            // A list of error bars takes precedence. A single error bar element is wrapped in a
            // one-element array, so both cases go through writeErrorBarsList.
            if (element.getErrBarsList() != null)
            {
                writeErrorBarsList(element.getErrBarsList(), workbook);
            }
            else if (element.getErrBars() != null)
            {
                writeErrorBarsList(new com.aspose.slides.internal.odf.ErrBarsElement[]{ element.getErrBars() }, workbook);
            }
        }

    }
    /**
     * Writes a series text reference. A null reference is skipped, strRef content goes to
     * writeStringCache, a literal "v" writes nothing, and any other name throws
     * ArgumentOutOfRangeException. The case numbers are positions in elementNames.
     */
    private static void writeTextRef(TextRunParser textRef, ChartDataWorkbook workbook)
    { 
        if(textRef == null)
        {
            return;
        }
        switch(elementNames.getIndex(textRef.getText().getName()))
        {
            case 0: // StrRef
                writeStringCache((com.aspose.slides.internal.odf.StrRef)textRef.getText().getElement(), workbook);
                break;
            case 1: // v
                break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.concat4("Unknown element \"", textRef.getText().getName(), "\""));
        }
    }

    /**
     * Writes the minus and then the plus value reference of each error bar; writeValueRef skips
     * whichever is null.
     */
    private static void writeErrorBarsList(com.aspose.slides.internal.odf.ErrBarsElement[] errBarsList, ChartDataWorkbook workbook)
    {
        if(errBarsList == null)
        {
            return;
        }

        for(com.aspose.slides.internal.odf.ErrBarsElement errorBar : errBarsList)
        {
            writeValueRef(errorBar.getMinus(), workbook);
            writeValueRef(errorBar.getPlus(), workbook);
        }
    }
    /**
     * Handles category and x-value sources. strRef, multiLvlStrRef and numRef write their cached
     * points; numLit and strLit write nothing. Index 1 ("v") has no case here, so it throws like
     * an unknown name.
     */
    private static void writeCategoryRef(com.aspose.slides.internal.odf.CatElement catElement, ChartDataWorkbook workbook) 
    {
        if(catElement == null)
        {
            return;
        }

        switch(elementNames.getIndex(catElement.getChoice().getName()))
        {
            case 0: // StrRef
                writeStringCache((com.aspose.slides.internal.odf.StrRef)catElement.getChoice().getElement(), workbook);
                break;
            case 2: // MultiLvlStrRef
              writeMultiLevelRef((com.aspose.slides.internal.odf.MultiLvlStrRefElement)catElement.getChoice().getElement(), workbook);
                break;
            case 3: // NumRef
              writeNumberRef((com.aspose.slides.internal.odf.NumRef)catElement.getChoice().getElement(), workbook);
                break;
            case 4: //numLit
            case 5: //strLit
              break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.concat4("Unknown element \"", catElement.getChoice().getName(), "\""));
        }
    }
    /**
     * Only numRef writes cells, and numLit is accepted and ignored. strRef, v, multiLvlStrRef and
     * strLit all reach the default and throw ArgumentOutOfRangeException.
     */
    private static void writeValueRef(com.aspose.slides.internal.odf.NumDataSource valueRef, ChartDataWorkbook workbook) 
    {
        if(valueRef == null)
        {
            return;
        }

        switch(elementNames.getIndex(valueRef.getDataSource().getName()))
        {
            case 3: // NumRef
              writeNumberRef((com.aspose.slides.internal.odf.NumRef)valueRef.getDataSource().getElement(), workbook);
                break;
            case 4: // NumLit
                break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.concat4("Unknown element \"", valueRef.getDataSource().getName(), "\""));
        }
    }

    /**
     * Lays a strRef's string cache onto the cells its formula resolves to. The k-th cell, counted
     * across all ranges, receives the point with index k, up to the point count.
     */
    private static void writeStringCache(com.aspose.slides.internal.odf.StrRef strRef, ChartDataWorkbook workbook)
    {
        com.aspose.slides.internal.odf.StrData strCache = strRef.getStrCache();
        if(strCache == null || strCache.getPtCount() == null)
        {
            return;
        }
        com.aspose.slides.internal.odf.StrVal[] values = strCache.getPts();
        long ptCount = strCache.getPtCount().getValue();
        // The mask reads the count as unsigned 32-bit, so the <= 0 test is true only when the low
        // 32 bits are zero, as for a count of 0.
        if((ptCount & 0xffffffffL) <= 0L || values.length <= 0)
        {
            return;
        }

        List<LabelSpan> ranges = workbook.getRanges(strRef.getValue());
        int idx = 0;
        Iterator iterator = ranges.iterator();
        try
        {
            while(iterator.hasNext())
            {
                LabelSpan cRage = (LabelSpan)iterator.next();
                ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                for(int i = cRage.getStartPos(); i <= cRage.getEndPos(); i++)
                {
                    for(int j = cRage.getStartIndex(); j <= cRage.getEndIndex(); j++)
                    {
                        if(idx < (ptCount & 0xffffffffL))
                        {
                            com.aspose.slides.internal.odf.StrVal currentPoint = findStringPointByIndex(values, idx);
                            if(currentPoint != null)
                            {
                                ChartDataCell cell = currSheet.getCells().getCell(i, j);
                                cell.setValue(currentPoint.getValue());
                            }
                        }
                        idx++;
                    }
                }
            }
        }
        finally
        {
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Numeric counterpart of writeStringCache. Values are parsed with the invariant culture.
     * Points that are empty or hold a spreadsheet error literal are skipped. A point's own format
     * code is applied to its cell when it differs from the cache-wide code.
     */
    private static void writeNumberRef(com.aspose.slides.internal.odf.NumRef numRef, ChartDataWorkbook workbook)
    {
        com.aspose.slides.internal.odf.NumDataElement numCache = numRef.getNumCache();
        if(numCache == null || numCache.getPtCount() == null)
        {
            return;
        }
        com.aspose.slides.internal.odf.NumericPoint[] values = numCache.getPts();
        long ptCount = numCache.getPtCount().getValue();
        if((ptCount & 0xffffffffL) <= 0L || values.length <= 0)
        {
            return;
        }

        // Cache-wide format code. The ordinal comparison below means a point whose code matches
        // exactly leaves the cell's number format as it is.
        String formatCode = numCache.getFormatCode();
        List<LabelSpan> ranges = workbook.getRanges(numRef.getFormula());
        int idx = 0;
        Iterator iterator = ranges.iterator();
        try
        {
            while(iterator.hasNext())
            {
                LabelSpan cRage = (LabelSpan)iterator.next();
                ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                for(int i = cRage.getStartPos(); i <= cRage.getEndPos(); i++)
                {
                    for (int j = cRage.getStartIndex(); j <= cRage.getEndIndex(); j++)
                    {
                        if(idx < (ptCount & 0xffffffffL))
                        {
                            com.aspose.slides.internal.odf.NumericPoint currentPoint = findNumberPointByIndex(values, idx);
                            // An empty value leaves the cell untouched.
                            if(currentPoint != null && !StringHelper.isNullOrEmpty(currentPoint.getValue()))
                            {
                                ChartDataCell cell = currSheet.getCells().getCell(i, j);
                                cell.setValue(DoubleHelper.parse(currentPoint.getValue(), CultureInfo.getInvariantCulture()));
                                if(!StringHelper.isNullOrEmpty(currentPoint.getFormatCode()) && !StringHelper.equalsOrdinal(currentPoint.getFormatCode(), formatCode))
                                {
                                    cell.setCustomNumberFormat(currentPoint.getFormatCode());
                                }
                            }
                        }
                        idx++;
                    }
                }
            }
        }
        finally
        {
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    /**
     * Writes a multi-level string cache. Returns early on a null reference, a missing cache or
     * count, a zero unsigned count or no levels. Only ranges whose span or length equals the level
     * count are written; other ranges are skipped without advancing idx.
     */
    private static void writeMultiLevelRef(com.aspose.slides.internal.odf.MultiLvlStrRefElement multiRef, ChartDataWorkbook workbook) 
    {
        if(multiRef == null)
        {
            return;
        }
        com.aspose.slides.internal.odf.MultiLvlStrDataElement cacheElement = multiRef.getCache();
        if(cacheElement == null || cacheElement.getPtCount() == null)
        {
            return;
        }
        com.aspose.slides.internal.odf.ChartLvlData[] levels = cacheElement.getLvls();
        if((cacheElement.getPtCount().getValue() & 0xffffffffL) <= 0L || levels.length <= 0)
        {
            return;
        }

        com.aspose.slides.internal.odf.StrVal[][] points = new com.aspose.slides.internal.odf.StrVal[levels.length][];
        for(int i = 0; i < points.length; i++)
        {
            points[i] = levels[i].getPtArray();
        }
        List<LabelSpan> ranges = workbook.getRanges(multiRef.getFormula());
        int idx = 0;
        Iterator iterator = ranges.iterator();
        try
        {
            while(iterator.hasNext())
            {
                LabelSpan cRage = (LabelSpan)iterator.next();
                // With 2 levels, a range whose span or length is 2 qualifies; a range whose span
                // and length are both 3 is skipped.
                if(cRage.getSpan() == levels.length ||
                        cRage.getLength() == levels.length)
                {
                    ChartDataWorksheet currSheet = workbook.getWorksheet(cRage.getLabel());
                    boolean vertical = cRage.getLength() == levels.length;
                    int start = vertical ? cRage.getStartPos() : cRage.getStartIndex();
                    int end = vertical ? cRage.getEndPos() : cRage.getEndIndex();
                    for(int i = start; i <= end; i++)
                    {
                        for(int j = 0; j < points.length; j++)
                        {
                            com.aspose.slides.internal.odf.StrVal currentPoint = findStringPointByIndex(points[j], idx);
                            if(currentPoint != null)
                            {
                                // Placement matches the multi-level branch of writeNumericValues:
                                // level j goes to endIndex - j or endPos - j, so level 0 sits at
                                // the far end of the cross direction.
                                ChartDataCell cell = vertical ? currSheet.getCells().getCell(i, cRage.getEndIndex() - j) :  currSheet.getCells().getCell(cRage.getEndPos() - j, i);
                                cell.setValue(currentPoint.getValue());
                            }
                        }
                        idx++;
                    }
                }
            }
        }
        finally
        {
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Returns the first point with a matching unsigned index whose value is not in errorValues. A
     * matching error point is passed over and the scan continues; null results when only error
     * points match.
     */
    private static com.aspose.slides.internal.odf.NumericPoint findNumberPointByIndex(com.aspose.slides.internal.odf.NumericPoint[] points, int idx)
    {
        for(com.aspose.slides.internal.odf.NumericPoint point : points)
        {
            if((point.getIndex() & 0xffffffffL) == idx)
            {
                // cached error values such as #N/A are skipped
                if(SystemArray2.findIndex(errorValues, point.getValue()) < 0)
                {
                    return point;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan by unsigned idx; returns the first match or null.
     */
    private static com.aspose.slides.internal.odf.StrVal findStringPointByIndex(com.aspose.slides.internal.odf.StrVal[] points, int idx)
    {
        for(com.aspose.slides.internal.odf.StrVal point : points)
        {
            if((point.getIdx() & 0xffffffffL) == idx)
            {
                return point;
            }
        }
        return null;
    }

    /**
     * Gathers every non-empty formula of each series (name, each data-point kind and label cells)
     * and of the primary and secondary categories, then sorts the list and removes repeats.
     */
    private static List<String> collectReferencedRanges(ChartData chartData)
    {
        List<String> references = new List<String>();
        Iterator iterator = chartData.getSeries().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ChartSeries series = (ChartSeries)iterator.next();
                if(!StringHelper.isNullOrEmpty(series.getNameFormula()))
                {
                    references.addItem(series.getNameFormula());
                }
            
                ChartDataPointCollection points = (ChartDataPointCollection)series.getDataPoints();
                if(!StringHelper.isNullOrEmpty(points.getXValuesFormula()))
                {
                    references.addItem(points.getXValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getYValuesFormula()))
                {
                    references.addItem(points.getYValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getBubbleSizesFormula()))
                {
                    references.addItem(points.getBubbleSizesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getValuesFormula()))
                {
                    references.addItem(points.getValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getSizeValuesFormula()))
                {
                    references.addItem(points.getSizeValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getColorValuesFormula()))
                {
                    references.addItem(points.getColorValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getExtraValuesFormula()))
                {
                    references.addItem(points.getExtraValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getCustomValuesFormula()))
                {
                    references.addItem(points.getCustomValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(points.getAlternateValuesFormula()))
                {
                    references.addItem(points.getAlternateValuesFormula());
                }
                if(!StringHelper.isNullOrEmpty(TypeCasts.cast(series.getLabels(), DataLabelCollection.class).getCellsAddress()))
                {
                    references.addItem(TypeCasts.cast(series.getLabels(), DataLabelCollection.class).getCellsAddress());
                }
            }
        }
        finally
        {
            if(TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // A category collection adds its formula only when the collection exists and its formula
        // is non-empty.
        if(chartData.getCategories() != null && !StringHelper.isNullOrEmpty(TypeCasts.cast(chartData.getCategories(), ChartCategoryCollection.class).getFormula()))
        {
            references.addItem(TypeCasts.cast(chartData.getCategories(), ChartCategoryCollection.class).getFormula());
        }
        if(chartData.getSecondaryCategories() != null && !StringHelper.isNullOrEmpty(TypeCasts.cast(chartData.getSecondaryCategories(), ChartCategoryCollection.class).getFormula()))
        {
            references.addItem(TypeCasts.cast(chartData.getSecondaryCategories(), ChartCategoryCollection.class).getFormula());
        }

        // Sorting places equal formulas next to each other, which the pairwise scan below depends
        // on.
        references.sort();
        // drop duplicates from the sorted list
        for (int i = 0; i < references.size()-1; i++)
        {
            // After item i is removed, i steps back so the new neighbour is compared at the same
            // position. "A","A","A","B" loses two "A" entries at position 0 and ends as "A","B".
            // The comparison is ordinal.
            if(StringHelper.equalsOrdinal(references.get_Item(i), references.get_Item(i + 1)))
            {
                references.removeAt(i);
                i--;
            }
        }
        return references;
    }
    /**
     * The positions in this table are the case numbers used by writeTextRef, writeCategoryRef and
     * writeValueRef: strRef 0, v 1, multiLvlStrRef 2, numRef 3, numLit 4, strLit 5. Reordering
     * these names changes which branch each element takes.
     */
    private final static AttributeNameTable elementNames = new AttributeNameTable("strRef", "v", "multiLvlStrRef", "numRef", "numLit", "strLit");
}
