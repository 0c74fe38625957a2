/*
 * Keeps, for each chart data worksheet index, a list of formula entries that tie a cell and a
 * master index to a parsed rectangle of columns and rows. addEntry parses the formula and appends
 * the entry under the index of the cell's chart data worksheet. findFormulaCell and getMasterIndex
 * later look entries up under that same index. Lists keep insertion order, so each lookup answers
 * with the first match in the order the entries were added.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * A formula registry for cells inside a chart.
 */
class ChartFormulaRegistry
{
    /**
     * Keyed by chart data worksheet index; a list is created on the first addEntry for an index
     * and nothing here removes it.
     */
    private Dictionary<Integer, List<ChartFormulaEntry>> entriesByIndex;

    /**
     * Initializes a new instance of the {@link ChartFormulaRegistry} class.
     */
    public ChartFormulaRegistry()
    {
        entriesByIndex = new Dictionary<Integer, List<ChartFormulaEntry>>();
    }

    public final int getEntryCount(int chartDataWorksheetIndex)
    {
        // An index with no list counts as zero entries rather than raising.
        return entriesByIndex.containsKey(chartDataWorksheetIndex) ? entriesByIndex.get_Item(chartDataWorksheetIndex).size() : 0;
    }

    public final void addEntry(ChartDataCell cell, long masterIndex, String formula)
    {
        // The worksheet index picks the list; nothing checks for duplicates, so the same formula
        // added twice yields two entries.
        int chartDataWorksheetIndex = cell.getChartDataWorksheet().getIndex();
        List<ChartFormulaEntry> entriesList;

        if (entriesByIndex.containsKey(chartDataWorksheetIndex))
        {
            entriesList = entriesByIndex.get_Item(chartDataWorksheetIndex);
        }
        else
        {
            entriesList = new List<ChartFormulaEntry>();
            entriesByIndex.addItem(chartDataWorksheetIndex, entriesList);
        }

        ChartFormulaEntry entry = new ChartFormulaEntry();

        entry.cell = cell;
        entry.masterIndex = masterIndex;

        // A formula containing a colon is parsed as a range that fills all four bounds; otherwise
        // it is parsed as one cell.
        if (StringHelper.contains(formula, ":"))
        {
            // One-element arrays serve as out-parameters for the parser, seeded with the entry's
            // current field values and read back after the call.
            int[] refs1 = new int[] { entry.column };
            int[] refs2 = new int[] { entry.row };
            int[] refs3 = new int[] { entry.columnEnd };
            int[] refs4 = new int[] { entry.rowEnd };
            CellReferenceParser.parseCellRange(formula, refs1, refs2, refs3, refs4);

            entry.column = refs1[0];
            entry.row = refs2[0];
            entry.columnEnd = refs3[0];
            entry.rowEnd = refs4[0];
        }
        else
        {
            int[] refs1 = new int[] { entry.column };
            int[] refs2 = new int[] { entry.row };
            CellReferenceParser.parseCell(formula, refs1, refs2);

            entry.column = refs1[0];
            entry.row = refs2[0];
            // A single cell is stored as a range whose end equals its start, so containsCell
            // treats it as a one-cell rectangle.
            entry.columnEnd = entry.column;
            entry.rowEnd = entry.row;
        }

        entriesList.addItem(entry);
    }            

    public final ChartDataCell findFormulaCell(ChartDataCell cell, long masterIndex)
    {
        int index = cell.getChartDataWorksheet().getIndex();
        ChartDataCell result = null;

        if (!entriesByIndex.containsKey(index))
        {
            return result;
        }

        // Only the first entry with the given master index is checked.
        Iterator<ChartFormulaEntry> iterator = entriesByIndex.get_Item(index).iterator();
        try
        {
            ChartFormulaEntry entry;
            do
            {
                if (!iterator.hasNext())
                {
                    return result;
                }
                entry = iterator.next();
            }
            while (entry.masterIndex != masterIndex);

            // Column and row are shifted by one before the test, so a cell at column 0, row 0 is
            // checked as (1, 1) against the entry's bounds.
            if (entry.containsCell(cell.getColumn() + 1, cell.getRow() + 1))
            {
                result = entry.cell;
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // also runs on the early return inside the loop.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    public final long getMasterIndex(ChartDataCell cell)
    {
        int chartDataWorksheetIndex = cell.getChartDataWorksheet().getIndex();

        if (entriesByIndex.containsKey(chartDataWorksheetIndex))
        {
            Iterator<ChartFormulaEntry> iterator = entriesByIndex.get_Item(chartDataWorksheetIndex).iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ChartFormulaEntry entry = iterator.next();
                    // Worksheets are compared by reference, and the first entry in insertion order
                    // whose cell shares the worksheet supplies the result.
                    if (cell.getWorksheet() == entry.cell.getWorksheet())
                        return entry.masterIndex;
                }
            }
            finally
            {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Reached when the index has no list or no entry matched, so callers get an exception
        // rather than a sentinel value.
        throw new InvalidDataException(StringHelper.format("A master formula cell is not found for the cell {0}.", cell.getReference()));
    }
}
