/*
 * Keeps an ordered list of chart data cells, each held in a CellReference2 wrapper, beside a map
 * from each cell's reference string to the wrappers at that reference, and turns those cells into
 * worksheet address text. add, addCells and removeAt update both structures together.
 * getCellsAddress and getRangeAddress read the cells' rows, columns and sheet names to build
 * '$'-anchored references. Iteration copies the current cells into a new list first. The owning
 * chart is found lazily through the parent chain and cached until setParent_Immediate clears it;
 * add(Object) needs that chart to create a cell in its workbook.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ChartCellCollection implements IChartCellCollection, PresentationParent {
    /**
     * Cached result of getChart; null means the parent chain has not been searched yet, or the
     * search found nothing.
     */
    private Chart chart;
    /**
     * Cells in insertion order; a position can hold the same wrapper as other positions after add
     * replaces entries at a repeated address.
     */
    private final List<CellReference2> cells;
    /**
     * Keyed by the reference string exactly as the cell reports it, with no case change; each list
     * keeps its wrappers in the same order as their positions in cells, which add relies on.
     */
    private final Dictionary<String, List<CellReference2>> cellsByAddress;
    private PresentationParent parentImmediate;

    ChartCellCollection(PresentationParent parentImmediate) {
        this.parentImmediate = parentImmediate;
        cells = new List<CellReference2>();
        cellsByAddress = new Dictionary<String, List<CellReference2>>();
    }

    /** A collection whose owner is set later, by the value that takes it. */
    ChartCellCollection() {
        this(null);
    }

    /** Moves the collection under a new owner; the chart is looked up again from there. */
    final void setParent_Immediate(PresentationParent value) {
        parentImmediate = value;
        // Clearing the cache makes the next getChart search from the new owner instead of
        // returning the chart of the old one.
        chart = null;
    }


    /// <summary>
    /// Gets the absolute address of cells which are in the collection.
    /// </summary>
    @Override
    public final String getCellsAddress() {
        // An empty collection yields an empty string rather than an address.
        if (cells.size() == 0) {
            return "";
        }
        ChartDataCell minRow, maxRow, minCol, maxCol;
        String address;
        ChartDataCell cell = (ChartDataCell) cells.get_Item(0).getCell();
        // One cell: a reference "b3" is upper-cased to "B3", '$' goes before its first digit to
        // give "B$3", then a leading '$' gives "$B$3", so sheet Sheet1 yields "Sheet1!$B$3".
        if (cells.size() == 1) {
            String rawAddress = cell.getReference();
            address = StringHelper.toUpper(rawAddress);
            // mark the row number as absolute by inserting '$' before its first digit
            for (int i = 0; i < address.length(); i++) {
                if (CharClass.isDigit(rawAddress.charAt(i))) {
                    address = StringHelper.insert(address, i, "$");
                    break;
                }
            }
            return StringHelper.concat(quoteSheetName(cell.getChartDataWorksheet().getName()), "!") + StringHelper.insert(address, 0, "$");
        }
        // The first cell seeds all four extremes; the strict comparisons below keep the earliest
        // cell when several share an extreme row or column.
        minRow = maxRow = minCol = maxCol = cell;
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell dataCell = (ChartDataCell) cells.get_Item(i).getCell();
            if (dataCell.getColumn() < minCol.getColumn()) {
                minCol = dataCell;
            }
            if (dataCell.getColumn() > maxCol.getColumn()) {
                maxCol = dataCell;
            }
            if (dataCell.getRow() < minRow.getRow()) {
                minRow = dataCell;
            }
            if (dataCell.getRow() > maxRow.getRow()) {
                maxRow = dataCell;
            }
        }
        // Vertical case: all cells sit in one column and the row span equals the count, e.g. four
        // cells in column B from row 2 to row 5 give "Sheet1!$B$2:$B$5"; the sheet name is taken
        // from the top cell only.
        if (minCol.getColumn() == maxCol.getColumn() && maxRow.getRow() - minRow.getRow() + 1 == cells.size()) {
            String rawAddress = minRow.getReference();
            address = StringHelper.toUpper(rawAddress);
            for (int i = 0; i < address.length(); i++) {
                if (CharClass.isDigit(rawAddress.charAt(i))) {
                    address = StringHelper.insert(address, i, "$");
                    break;
                }
            }

            String rawAddress2 = maxRow.getReference();
            String address2 = StringHelper.toUpper(rawAddress2);
            for (int i = 0; i < address2.length(); i++) {
                if (CharClass.isDigit(rawAddress2.charAt(i))) {
                    address2 = StringHelper.insert(address2, i, "$");
                    break;
                }
            }

            return StringHelper.concat(quoteSheetName(minRow.getChartDataWorksheet().getName()), "!", StringHelper.insert(address, 0, "$"), ":") + StringHelper.insert(address2, 0, "$");
        }
        // Horizontal case: the top-most cell shares the bottom-most cell's row and the column span
        // equals the count. The range runs from minCol to maxCol.
        if (minRow.getRow() == maxRow.getRow() && maxCol.getColumn() - minCol.getColumn() + 1 == cells.size()) {
            String rawAddress = minCol.getReference();
            address = StringHelper.toUpper(rawAddress);
            for (int i = 0; i < address.length(); i++) {
                if (CharClass.isDigit(rawAddress.charAt(i))) {
                    address = StringHelper.insert(address, i, "$");
                    break;
                }
            }

            String rawAddress2 = maxCol.getReference();
            String address2 = StringHelper.toUpper(rawAddress2);
            for (int i = 0; i < address2.length(); i++) {
                if (CharClass.isDigit(rawAddress2.charAt(i))) {
                    address2 = StringHelper.insert(address2, i, "$");
                    break;
                }
            }

            return StringHelper.concat(quoteSheetName(minCol.getChartDataWorksheet().getName()), "!", StringHelper.insert(address, 0, "$"), ":") + StringHelper.insert(address2, 0, "$");
        }
        // Neither a single column nor a single row: fall back to the order-based check below.
        String result = "";
        if (isContiguous()) {
            if (cells.size() == 0) {
                return result;
            }
            if (cells.size() == 1) {
                ChartDataCell dc = (ChartDataCell) cells.get_Item(0).getCell();
                String rawAddress = dc.getReference();
                address = StringHelper.toUpper(rawAddress);
                for (int i = 0; i < address.length(); i++) {
                    if (CharClass.isDigit(rawAddress.charAt(i))) {
                        address = StringHelper.insert(address, i, "$");
                        break;
                    }
                }
                return StringHelper.concat(quoteSheetName(dc.getChartDataWorksheet().getName()), "!") + StringHelper.insert(address, 0, "$");
            }
            // The contiguous range is written from the first to the last cell in list order, not
            // from the extremes; cells B2, C2, C3 pass isContiguous and give "Sheet1!$B$2:$C$3".
            ChartDataCell first = (ChartDataCell) cells.get_Item(0).getCell();
            ChartDataCell lastFirst = (ChartDataCell) cells.get_Item(cells.size() - 1).getCell();
            String rawAddress = first.getReference();
            address = StringHelper.toUpper(rawAddress);
            for (int i = 0; i < address.length(); i++) {
                if (CharClass.isDigit(rawAddress.charAt(i))) {
                    address = StringHelper.insert(address, i, "$");
                    break;
                }
            }

            String rawAddress2 = lastFirst.getReference();
            String address2 = StringHelper.toUpper(rawAddress2);
            for (int i = 0; i < address2.length(); i++) {
                if (CharClass.isDigit(rawAddress2.charAt(i))) {
                    address2 = StringHelper.insert(address2, i, "$");
                    break;
                }
            }

            return StringHelper.concat(quoteSheetName(first.getChartDataWorksheet().getName()), "!", StringHelper.insert(address, 0, "$"), ":") + StringHelper.insert(address2, 0, "$");
        }

        // Otherwise each cell is written separately, each with its own quoted sheet name.
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell dataCell = (ChartDataCell) cells.get_Item(i).getCell();
            String rawAddress = dataCell.getReference();

            address = StringHelper.toUpper(rawAddress);
            for (int j = 0; j < address.length(); j++) {
                if (CharClass.isDigit(rawAddress.charAt(j))) {
                    address = StringHelper.insert(address, j, "$");
                    break;
                }
            }
            result = StringHelper.append(result, StringHelper.concat(quoteSheetName(dataCell.getChartDataWorksheet().getName()), "!") + StringHelper.insert(address, 0, "$"));
            // The separator is the current UI culture's list separator and is written between
            // cells only, so with "," two cells give "Sheet1!$A$1,Sheet1!$C$5".
            if (cells.size() > 1 && i < cells.size() - 1) {
                result = StringHelper.append(result, CultureInfo.getCurrentUICulture().getTextInfo().getListSeparator());
            }
        }
        return result;
    }


    /// <summary>
    /// Gets all values of cells which are in the collection that converted to string type and have concatenated.
    /// </summary>
    @Override
    public final String getConcatenatedValuesFromCells() {
        // Each value's string form is appended with a trailing space, so values 1 and "x" build "1
        // x " before the last space is cut.
        String result = "";
        Iterator<IChartDataCell> TempenumeratorCell = iterator();
        try {
            while (TempenumeratorCell.hasNext()) {
                ChartDataCell cell = (ChartDataCell) TempenumeratorCell.next();
                result = StringHelper.append(result, StringHelper.concatObjects(cell.getStringValue(), ' '));
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, even if the loop
            // throws.
            if (TypeCasts.isDisposableIterator(TempenumeratorCell, IDisposable.class)) {
                ((IDisposable) TempenumeratorCell).dispose();
            }
        }
        if (!"".equals(result)) {
            // Drops the one trailing space; an empty collection skips this and returns "".
            result = StringHelper.remove(result, result.length() - 1);
        }
        return result;
    }


    /// <summary>
    /// Gets an IChartDataCell by index value.
    /// </summary>
    /// <param name="index">The index value of the IChartDataCell to get.</param>
    @Override
    public final IChartDataCell get_Item(int index) {
        // Returns the cell inside the wrapper at that position; range checking is left to the
        // list.
        return cells.get_Item(index).getCell();
    }

    /// <summary>
    /// Adds an IChartDataCell to the collection.
    /// </summary>
    /// <param name="cell">the IChartDataCell to add.</param>
    @Override
    public final void add(IChartDataCell cell) {
        // A null cell is rejected before anything is changed.
        if (cell == null) {
            throw new ArgumentNullException();
        }
        String address = ((ChartDataCell) cell).getReference();
        // The new wrapper will take the place of every existing entry at this address.
        CellReference2 reference = new CellReference2(cell, this);
        if (!cellsByAddress.containsKey(address)) {
            cellsByAddress.addItem(address, new List<CellReference2>());
        }
        // For each wrapper already stored at this address, find its position in cells, searching
        // on from the last match, and point that position and the map entry at the new wrapper.
        // With [A1(x), B1, A1(y)], adding A1(z) gives [z, B1, z] plus the appended z, so every A1
        // position now reads the new cell.
        List<CellReference2> list = cellsByAddress.get_Item(address);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            index = cells.indexOf(list.get_Item(i), index + 1);
            if (index != -1) {
                cells.set_Item(index, reference);
            }
            list.set_Item(i, reference);
        }
        // The new cell is also appended, so the count always grows by one even when the address
        // repeats.
        cells.addItem(reference);
        list.addItem(reference);
    }

    /// <summary>
    /// Creates a new cell holding the specified value and adds it to the collection.
    /// </summary>
    /// <param name="value">The value of the new cell.</param>
    @Override
    public final void add(Object value) {
        // Needs the owning chart, so this fails without a Chart ancestor; the cell is created in
        // that chart's workbook, given the value, then added like any other cell.
        IChartDataCell cell = ((ChartDataWorkbook) getChart().getChartData().getChartDataWorkbook()).createCell();
        cell.setValue(value);
        add(cell);
    }


    /// <summary>
    /// Removes an IChartDataCell for a specified index.
    /// </summary>
    /// <param name="index">The index value of the IChartDataCell to remove.</param>
    @Override
    public final void removeAt(int index) {
        // The wrapper at this position is taken out of its address list before the position itself
        // is removed, so the map never keeps a wrapper that was removed from cells.
        ChartDataCell cell = (ChartDataCell) cells.get_Item(index).getCell();
        if (cell != null) {
            if (cellsByAddress.containsKey(cell.getReference())) {
                cellsByAddress.get_Item(cell.getReference()).removeItem(cells.get_Item(index));
            }
        }

        cells.removeAt(index);
    }


    /// <summary>
    /// Gets a number of ChartDataCells into the collection of this chart series.
    /// </summary>
    @Override
    public final int getCount() {
        return cells.size();
    }

    /** The same as getCount. */
    @Override
    public final int size() {
        return cells.size();
    }


    /// <summary>
    /// Returns an enumerator that iterates through the cells of ChartCellCollection collection.
    /// </summary>
    @Override
    public final IGenericEnumerator<IChartDataCell> iterator() {
        // Copies the current cells into a fresh list, so adds or removals made while enumerating
        // do not change what the returned enumerator yields.
        List<ChartDataCell> list = new List<ChartDataCell>();
        Iterator<CellReference2> tempenumerator = cells.iterator();
        try {
            while (tempenumerator.hasNext()) {
                CellReference2 reference = tempenumerator.next();
                list.addItem((ChartDataCell) reference.getCell());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(tempenumerator, IDisposable.class)) {
                ((IDisposable) tempenumerator).dispose();
            }
        }
        return new CellEnumerator(list);
    }

    /**
     * <summary>
     * Returns an enumerator that iterates through the cells of ChartCellCollection collection.
     * </summary>
     */
    public final IGenericEnumerator<IChartDataCell> iteratorJava() {
        // Builds the same snapshot enumerator as iterator.
        List<ChartDataCell> list = new List<ChartDataCell>();
        Iterator<CellReference2> tempenumerator = cells.iterator();
        try {
            while (tempenumerator.hasNext()) {
                CellReference2 reference = tempenumerator.next();
                list.addItem((ChartDataCell) reference.getCell());
            }
        } finally {
            if (TypeCasts.isDisposableIterator(tempenumerator, IDisposable.class)) {
                ((IDisposable) tempenumerator).dispose();
            }
        }
        return new CellEnumerator(list);
    }

    /**
     * Wraps every incoming cell first, appends all wrappers to cells in one range, then indexes
     * each by address. Unlike add, existing entries at a repeated address are left as they are,
     * and the new wrapper is only appended to that address's list. The parameter hides the field,
     * hence this.cells below.
     */
    final void addCells(IGenericEnumerable<ChartDataCell> cells) {
        List<CellReference2> list = new List<CellReference2>();
        Iterator<ChartDataCell> TempenumeratorReference = cells.iterator();
        try {
            while (TempenumeratorReference.hasNext()) {
                ChartDataCell reference = TempenumeratorReference.next();
                CellReference2 item = new CellReference2(reference, this);
                list.addItem(item);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(TempenumeratorReference, IDisposable.class)) {
                ((IDisposable) TempenumeratorReference).dispose();
            }
        }
        this.cells.addRange(list);
        Iterator<CellReference2> TempenumeratorReference2 = list.iterator();
        try {
            while (TempenumeratorReference2.hasNext()) {
                CellReference2 reference = TempenumeratorReference2.next();
                String address = ((ChartDataCell) reference.getCell()).getReference();
                if (!cellsByAddress.containsKey(address)) {
                    cellsByAddress.addItem(address, new List<CellReference2>());
                }
                cellsByAddress.get_Item(address).addItem(reference);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(TempenumeratorReference2, IDisposable.class)) {
                ((IDisposable) TempenumeratorReference2).dispose();
            }
        }
    }

    /**
     * Writes the bounding box of all cells as one range; unlike getCellsAddress, the sheet name is
     * not quoted and letter case is kept.
     */
    final String getRangeAddress() {
        if (cells.size() == 0) {
            return "";
        }
        ChartDataCell first = (ChartDataCell) cells.get_Item(0).getCell();
        if (cells.size() == 1) {
            String rawAddress = first.getReference();
            String address = StringHelper.toUpper(rawAddress);
            for (int i = 0; i < address.length(); i++) {
                if (CharClass.isDigit(rawAddress.charAt(i))) {
                    address = StringHelper.insert(address, i, "$");
                    break;
                }
            }
            // One cell gives the same "$B$3"-style form as getCellsAddress, without quoting the
            // sheet name.
            return StringHelper.concat(first.getChartDataWorksheet().getName(), "!") + StringHelper.insert(address, 0, "$");
        }
        // Every cell must be on a sheet with the same name, compared ordinally, or an
        // ArgumentException is thrown.
        String compare = first.getChartDataWorksheet().getName();
        for (int i = 1; i < cells.size(); i++) {
            if (!StringHelper.equalsOrdinal(compare, ((ChartDataCell) cells.get_Item(i).getCell()).getChartDataWorksheet().getName())) {
                throw new ArgumentException("Cells must be on the same worksheet");
            }
        }
        ChartDataCell minRow, maxRow, minCol, maxCol;
        minRow = maxRow = minCol = maxCol = first;
        // The extremes are tracked independently, so gaps inside the box are ignored.
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell dataCell = (ChartDataCell) cells.get_Item(i).getCell();
            if (dataCell.getColumn() < minCol.getColumn()) {
                minCol = dataCell;
            }

            if (dataCell.getColumn() > maxCol.getColumn()) {
                maxCol = dataCell;
            }

            if (dataCell.getRow() < minRow.getRow()) {
                minRow = dataCell;
            }

            if (dataCell.getRow() > maxRow.getRow()) {
                maxRow = dataCell;
            }

        }
        // Each reference is split at its first digit: letters before it are the column and the
        // rest is the row. Cells B3, D2 and C5 give columns B to D and rows 2 to 5, i.e.
        // "Sheet1!$B$2:$D$5".
        String address2 = StringHelper.concat(compare, "!");
        char[] t = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
        int index = StringHelper.indexOfAny(minCol.getReference(), t);
        String key = StringHelper.substring(minCol.getReference(), 0, index);
        address2 = StringHelper.append(address2, StringHelper.concat("$", key));
        index = StringHelper.indexOfAny(minRow.getReference(), t);
        String key2 = StringHelper.substring(minRow.getReference(), index);
        address2 = StringHelper.append(address2, StringHelper.concat("$", key2));
        index = StringHelper.indexOfAny(maxCol.getReference(), t);
        key = StringHelper.substring(maxCol.getReference(), 0, index);
        address2 = StringHelper.append(address2, StringHelper.concat(":", "$", key));
        index = StringHelper.indexOfAny(maxRow.getReference(), t);
        key2 = StringHelper.substring(maxRow.getReference(), index);
        address2 = StringHelper.append(address2, StringHelper.concat("$", key2));
        return address2;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final PresentationParent getParent_Immediate() {
        return parentImmediate;
    }

    /**
     * True when each cell after the first lies exactly one column right of, or one row below, the
     * cell before it in list order, on a sheet with the same name; an empty or one-cell list is
     * true.
     */
    private boolean isContiguous() {
        int prevColumn = -1, prevRow = -1;
        String prevName = null;
        ChartDataCell currentCell;
        for (int i = 0; i < cells.size(); i++) {
            currentCell = (ChartDataCell) cells.get_Item(i).getCell();
            // The -1 and null start values make this guard false only for the first cell, which
            // has no predecessor to compare against.
            if ((prevColumn != -1 || prevName != null) && ((prevRow != -1 || prevName != null))) {

                // Only the step in one coordinate is tested, so A1 followed by B1 passes and so
                // does A1 followed by B7, while A1 followed by C1 fails.
                if ((currentCell.getColumn() - prevColumn) == 1
                        && StringHelper.equalsOrdinal(prevName, currentCell.getChartDataWorksheet().getName())
                        || (currentCell.getRow() - prevRow) == 1
                        && StringHelper.equalsOrdinal(prevName, currentCell.getChartDataWorksheet().getName())) {
                    // current element is not first, but it is contiguous - skip and continue loop
                } else {
                    return false;
                }

            }
            // The current cell becomes the predecessor for the next comparison.
            prevColumn = currentCell.getColumn();
            prevRow = currentCell.getRow();
            prevName = currentCell.getChartDataWorksheet().getName();
        }
        return true;
    }

    private String quoteSheetName(String sheetName) {
        // Word characters and dots are stripped, and anything left means the name needs quoting:
        // "Sheet1" stays as it is, while "My Sheet" becomes "'My Sheet'".
        if (Regex.replace(sheetName, "[\\w.]", "").length() > 0) {
            return StringHelper.concat("'", sheetName, "'");
        }
        return sheetName;
    }

    private Chart getChart() {
        if (this.chart == null) {
            // The one-element array receives the ancestor found by ParentLookup; a null result
            // leaves the cache empty, so the next call searches again.
            Chart[] tempOut_chart = new Chart[]{this.chart};
            ParentLookup.findAncestor(Chart.class, parentImmediate, tempOut_chart);
            this.chart = tempOut_chart[0];
        }
        return this.chart;
    }

}
