/*
 * Stores a worksheet's chart data cells in nested sorted lists: keyed by column letters, then by a
 * row bucket equal to floor(row number / 1000), then by the row-number text. It also tracks the
 * smallest and largest row and column of all cells added. A name such as "B1234" splits into "B",
 * bucket 1 and "1234". findCellByName only searches, while getCellByName creates and adds a
 * missing cell. Cells are read from XML rows or added through addCell, and are written back sorted
 * by row, then column. Hidden row and column flags are kept in separate lists.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/** <summary>Represents sorted list.</summary> */
final class WorksheetCells implements IGenericEnumerable<KeyValuePair<String, SortedList<Long, SortedList<String, ChartDataCell>>>> {

    /** <summary>Minimum row index.</summary> */
    private int minRow;

    /**
     * The bounds only widen as cells are added, and clear resets them to sentinels, so on an empty
     * store the minimum is greater than the maximum.
     */
    final int getMinRow() {
        return minRow;
    }

    private void setMinRow(int value) {
        minRow = value;
    }

    /** <summary>Maximum row index.</summary> */
    private int maxRow;

    final int getMaxRow() {
        return maxRow;
    }

    private void setMaxRow(int value) {
        maxRow = value;
    }

    /** <summary>Minimum column index.</summary> */
    private int minColumn;

    final int getMinColumn() {
        return minColumn;
    }

    private void setMinColumn(int value) {
        minColumn = value;
    }

    /** <summary>Maximum column index.</summary> */
    private int maxColumn;

    final int getMaxColumn() {
        return maxColumn;
    }

    private void setMaxColumn(int value) {
        maxColumn = value;
    }

    /**
     * <summary>Returns cell.</summary>
     * 
     * @param rowIndex Row index.
     * @param columnIndex Column index.
     * @return Cell with <r>rowIndex</r> and <r>columnIndex</r>, or null if there is none.
     */
    final ChartDataCell findCell(int rowIndex, int columnIndex) {
        // Negative indices throw. Otherwise the 0-based indices become a name, so (4, 2) looks up
        // "C5", and a miss returns null without creating a cell.
        if (rowIndex < 0) {
            throw new ArgumentOutOfRangeException("row");
        }
        if (columnIndex < 0) {
            throw new ArgumentOutOfRangeException("column");
        }
        return findCellByName(toCellName(rowIndex, columnIndex));
    }

    /**
     * <summary>Returns cells in specified range.</summary>
     * 
     * @param startRow Minimum row index.
     * @param startColumn Minimum column index.
     * @param endRow Maximum row index.
     * @param endColumn Maximum column index.
     * @return Cells in specified range.
     */
    final IGenericList<ChartDataCell> getCellsInRange(int startRow, int startColumn, int endRow, int endColumn) {
        // Each argument must be non-negative. Start and end may come in either order, and the
        // range is clipped to the stored bounds. So (5, 3, 1, 0) over cells in rows 2..9 and
        // columns 0..9 scans rows 2 to 5 and columns 0 to 3. An empty store returns an empty list
        // because the loops never run.
        if (startRow < 0) {
            throw new ArgumentOutOfRangeException("firstRow");
        }
        if (startColumn < 0) {
            throw new ArgumentOutOfRangeException("firstColumn");
        }
        if (endRow < 0) {
            throw new ArgumentOutOfRangeException("lastRow");
        }
        if (endColumn < 0) {
            throw new ArgumentOutOfRangeException("lastColumn");
        }

        IGenericList<ChartDataCell> cells = new List<ChartDataCell>();
        int realStartRow = SystemMath.min(startRow, endRow);
        int realStartColumn = SystemMath.min(startColumn, endColumn);
        int realEndRow = SystemMath.max(startRow, endRow);
        int realEndColumn = SystemMath.max(startColumn, endColumn);
        if (getMinRow() > realStartRow) {
            realStartRow = getMinRow();
        }
        if (getMinColumn() > realStartColumn) {
            realStartColumn = getMinColumn();
        }
        if (getMaxRow() < realEndRow) {
            realEndRow = getMaxRow();
        }
        if (getMaxColumn() < realEndColumn) {
            realEndColumn = getMaxColumn();
        }
        for (int i = realStartRow; i <= realEndRow; i++) {
            for (int j = realStartColumn; j <= realEndColumn; j++) {
                ChartDataCell cl = findCell(i, j);
                // Only existing cells that are not hidden are kept; getCell then returns that same
                // stored cell, so nothing new is created here.
                if (cl != null && !cl.isHidden()) {
                    cells.addItem(getCell(i, j));
                }
            }
        }
        return cells;
    }

    /**
     * <summary>Returns cell.</summary>
     * 
     * @param cellName Cell name in format like <r>A1,B12,...</r>.
     * @return Cell with <r>cellName</r> name, or null if there is none.
     */
    final ChartDataCell findCellByName(String cellName) {
        // A null, empty or digit-free name throws. Unlike getCellByName, the column part is not
        // upper-cased, and any missing level returns null.
        if (cellName == null) {
            throw new ArgumentNullException("cellName");
        }
        if (StringHelper.equals(cellName, StringHelper.EMPTY)) {
            throw new ArgumentException("The argument is empty string.", "cellName");
        }

        int ind = indexOfDigit(cellName);
        if (ind == -1) {
            throw new ArgumentException("The argument has not correct format.", "cellName");
        }

        String colIndex = StringHelper.substring(cellName, 0, ind);
        String localName = StringHelper.substring(cellName, ind);
        // Row text "1234" selects bucket 1, and the full text "1234" is then the key inside that
        // bucket.
        long rowIndex = TypeCasts.toUInt32(SystemMath.floor(ByteBoxing.toInt32(localName) / 1000.0), 14);

        SortedList[] tmpColumn = new SortedList[] { null };
        boolean tmp1 = rows.tryGetValue(colIndex, tmpColumn);
        SortedList column = tmpColumn[0];
        if (!tmp1) {
            return null;
        }
        SortedList[] tmpRow = new SortedList[] { null };
        boolean tmp2 = column.tryGetValue(Long.valueOf(rowIndex), tmpRow);
        SortedList row = tmpRow[0];
        if (!tmp2) {
            return null;
        }
        ChartDataCell[] tmpCell = new ChartDataCell[] { null };
        row.tryGetValue(localName, tmpCell);
        return tmpCell[0];
    }

    /**
     * <summary>Gets cell.</summary>
     * 
     * @param rowIndex Row index.
     * @param columnIndex Column index.
     * @return Cell with <r>rowIndex</r> and <r>columnIndex</r>.
     */
    public final ChartDataCell getCell(int rowIndex, int columnIndex) {
        String cellName = toCellName(rowIndex, columnIndex);
        return getCellByName(cellName);
    }

    /**
     * Builds an A1-style name from 0-based indices: column 0 is "A", 25 is "Z", 26 is "AA" (mul
     * 1), 701 is "ZZ" (mul 26), and from 702 (mul 27) the name has three letters. The row is
     * written 1-based, so (0, 27) gives "AB1".
     */
    static String toCellName(int rowIndex, int columnIndex) {
        String colRef;
        int mul = columnIndex / "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
        if (mul > 26) {
            // Three letters: the first from ((col / 26 - 1) / 26 - 1) mod 26, the second from (col
            // / 26 - 1) mod 26, the last from col mod 26; for 702 all three are 0, which gives
            // "AAA".
            colRef = StringHelper.concatObjects(
                    CharClass.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt(((columnIndex / "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length() - 1)
                                    / "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length() - 1) % "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())),
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                            .charAt((columnIndex / "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length() - 1)
                                    % "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()),
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((columnIndex % "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
        } else {
            if (mul > 0) {
                colRef = StringHelper.concatObjects(CharClass.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(mul - 1)),
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                                .charAt((columnIndex - mul * "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
            } else {
                colRef = CharClass.toString("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(columnIndex));
            }
        }
        return StringHelper.concat4(colRef, Int32Helper.toString(rowIndex + 1));
    }

    /**
     * <summary>Gets cell by name.</summary>
     * 
     * @param cellName Cell name in format like <r>A1,B12,...</r>.
     * @return Cell with <r>cellName</r> name.
     */
    public final ChartDataCell getCellByName(String cellName) {
        // Splits the name at its first digit and upper-cases the column part for the lookup. If
        // any level is missing, a new cell named by the upper-cased name is created, added and
        // marked linked, so a well-formed name never yields null.
        int ind = StringHelper.indexOfAny(cellName, new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' });
        String colIndex = StringHelper.toUpper(StringHelper.substring(cellName, 0, ind));
        String localName = StringHelper.substring(cellName, ind);

        long rowIndex = TypeCasts.toUInt32(SystemMath.floor(ByteBoxing.toInt32(localName) / 1000.0), 14);
        SortedList[] tmpColumn = new SortedList[] { null };
        boolean tmp1 = rows.tryGetValue(colIndex, tmpColumn);
        SortedList column = tmpColumn[0];
        if (tmp1) {
            SortedList[] tmpRow = new SortedList[] { null };
            boolean tmp2 = column.tryGetValue(rowIndex, tmpRow);
            SortedList row = tmpRow[0];
            if (tmp2) {
                ChartDataCell[] tmpCell = new ChartDataCell[] { null };
                boolean tmp3 = row.tryGetValue(localName, tmpCell);
                ChartDataCell cell = tmpCell[0];
                if (tmp3) {
                    return cell;
                }
            }
        }
        ChartDataCell cl1 = new ChartDataCell(this, StringHelper.toUpper(cellName));
        addCell(cl1);
        cl1.linked = true;

        return cl1;
    }

    /**
     * <summary>Cells keyed by column name, then by row bucket, then by row number.</summary>
     */
    SortedList<String, SortedList<Long, SortedList<String, ChartDataCell>>> rows;

    /**
     * <summary>Chart data worksheet.</summary>
     */
    ChartDataWorksheet worksheet;

    /** <summary>Hidden rows.</summary> */
    SortedList<Long, Boolean> rowHidden = new SortedList<Long, Boolean>();

    /** <summary>Hidden columns.</summary> */
    SortedList<Long, Boolean> columnHidden = new SortedList<Long, Boolean>();

    /**
     * <summary>Initializes new instance of this class.</summary>
     * 
     * @param worksheet Worksheet to which this instance relates.
     */
    WorksheetCells(ChartDataWorksheet worksheet) {
        rows = new SortedList<String, SortedList<Long, SortedList<String, ChartDataCell>>>();
        this.worksheet = worksheet;
        // The sentinels set here are replaced by the first cell that addCell stores.
        resetBounds();
    }

    /**
     * <summary>Clears all cells in the worksheet.</summary>
     */
    final void clear() {
        // Only the cells and the bounds are reset; the hidden row and column flags stay as they
        // are.
        rows.clear();
        resetBounds();
    }

    /**
     * Reads every "row" child of sheetData in the spreadsheetml main namespace and each "c"
     * element inside it, used as a CellXmlElement, then builds a cell from it and adds the cell.
     */
    final void readRows(PresetPositionElement sheetData, List<String> sharedStrings, ChartPartContext context) {
        PresetPositionElement row;
        CellXmlElement cell;

        PresetPositionElement[] rowList = sheetData.getElements("row", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        for (int i = 0; i < rowList.length; i++) {
            row = rowList[i];
            PresetPositionElement[] cellList = row.getElements("c",
                    "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            for (int i1 = 0; i1 < cellList.length; i1++) {
                cell = (CellXmlElement) cellList[i1];
                ChartDataCell cl = new ChartDataCell(this, cell, context);
                addCell(cl);
            }
        }
    }

    /**
     * Writes the cells into the sheetData element, which is emptied first: one row element per
     * row in use, the rows and the cells of each row in order.
     */
    final void writeRows(PresetPositionElement sheetData) {
        // All three levels are gathered and re-sorted numerically, because the lists are keyed by
        // text and key order need not match row and column order ("10" against "9", "AA" against
        // "B").
        java.util.ArrayList<ChartDataCell> cells = new java.util.ArrayList<ChartDataCell>();
        for (SortedList<Long, SortedList<String, ChartDataCell>> column : rows.getValues()) {
            for (SortedList<String, ChartDataCell> bucket : column.getValues()) {
                for (ChartDataCell cell : bucket.getValues()) {
                    cells.add(cell);
                }
            }
        }
        cells.sort(new java.util.Comparator<ChartDataCell>() {
            @Override
            public int compare(ChartDataCell a, ChartDataCell b) {
                return a.getRow() != b.getRow() ? Integer.compare(a.getRow(), b.getRow()) : Integer.compare(a.getColumn(), b.getColumn());
            }
        });
        // Existing children are removed first. A new row element with a 1-based r attribute, the
        // parent's namespace and its prefix starts whenever the row changes, so cells in rows 0, 0
        // and 2 produce r=1 and r=3.
        sheetData.removeChildElements();
        String ns = sheetData.getNamespaceURI();
        PresetPositionElement row = null;
        int rowIndex = -1;
        for (ChartDataCell cell : cells) {
            if (row == null || cell.getRow() != rowIndex) {
                rowIndex = cell.getRow();
                row = sheetData.appendElement("row", ns);
                row.setPrefix(sheetData.getPrefix());
                row.setIntAttribute("r", "", rowIndex + 1);
            }
            cell.writeTo(row);
        }
    }

    /**
     * <summary>Adds new cell.</summary>
     * 
     * @param item Cell to add.
     */
    final void addCell(ChartDataCell item) {
        // A reference such as "AB1500" gives column key "AB", bucket 1 and row key "1500"; missing
        // column and bucket lists are created on demand. The bounds then widen to take in the
        // cell's row and column.
        int ind = indexOfDigit(item.getReference());
        String colIndex = StringHelper.substring(item.getReference(), 0, ind);
        String localName = StringHelper.substring(item.getReference(), ind);
        // Rows are grouped into buckets of a thousand.
        long rowIndex = TypeCasts.toUInt32(SystemMath.floor(ByteBoxing.toInt32(localName) / 1000.0), 14);
        SortedList[] tmpColumn = new SortedList[] { null };
        boolean tmp1 = rows.tryGetValue(colIndex, tmpColumn);
        SortedList column = tmpColumn[0];
        if (!tmp1) {
            column = new SortedList<Long, SortedList<String, ChartDataCell>>();
            SortedList row = new SortedList<String, ChartDataCell>();
            row.addItem(localName, item);
            column.addItem(Long.valueOf(rowIndex), row);
            rows.addItem(colIndex, column);
        } else {
            SortedList[] tmpRow = new SortedList[] { null };
            boolean tmp2 = column.tryGetValue(Long.valueOf(rowIndex), tmpRow);
            SortedList row = tmpRow[0];
            if (!tmp2) {
                row = new SortedList<String, ChartDataCell>();
                row.addItem(localName, item);
                column.addItem(Long.valueOf(rowIndex), row);
            } else {
                row.addItem(localName, item);
            }
        }
        if (item.getRow() < getMinRow()) {
            setMinRow(item.getRow());
        }
        if (item.getRow() > getMaxRow()) {
            setMaxRow(item.getRow());
        }
        if (item.getColumn() < getMinColumn()) {
            setMinColumn(item.getColumn());
        }
        if (item.getColumn() > getMaxColumn()) {
            setMaxColumn(item.getColumn());
        }
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<String, SortedList<Long, SortedList<String, ChartDataCell>>>> iterator() {
        // Enumerates the top level, one entry per column name, each holding that column's buckets.
        return rows.iterator();
    }

    /**
     * <summary>Returns the number of column groups.</summary>
     * 
     * @return Column groups count.
     */
    final public int getRowCount() {
        // Counts the top-level entries, one per column name in use.
        return rows.size();
    }

    private void resetBounds() {
        // A minimum of Integer.MAX_VALUE and a maximum of Integer.MIN_VALUE let the first cell
        // become both minimum and maximum in addCell.
        setMinRow(Integer.MAX_VALUE);
        setMinColumn(Integer.MAX_VALUE);
        setMaxRow(Integer.MIN_VALUE);
        setMaxColumn(Integer.MIN_VALUE);
    }

    /**
     * Returns the position of the first ASCII digit, or -1 if there is none; "AB12" gives 2.
     */
    private int indexOfDigit(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                return i;
            }
        }
        return -1;
    }
}
